/*
 * Holds devices keyed by string; postProcessZenData runs each device's postProcessing, so callers
 * fill the map through getDevices before calling it.
 */
package com.ixvozo.libzen.model.json;

import java.util.concurrent.ConcurrentHashMap;

public class ZenData {

    private ConcurrentHashMap<String, Device> hashDevices=new ConcurrentHashMap<String, Device>();
    
    public ConcurrentHashMap<String, Device> getDevices() {
        return hashDevices;
    }

    public void postProcessZenData() {
        for (Device device : hashDevices.values()) {
            device.postProcessing();
        }
    }
}
