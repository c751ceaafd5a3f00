/*
 * Builds a lookup of the parsed apps list by application id on the first getApps call and reuses
 * it afterwards.
 */
package com.ixvozo.libzen.model.json;

import com.ixvozo.libzen.model.json.application.Application;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Local (and adapted) data from the zen
 */
public class LocalZenData {
    public List<Application> apps;
    private ConcurrentHashMap<String, Application> hashApps=null;

    public ConcurrentHashMap<String, Application> getApps(){
        if (hashApps==null){
            hashApps=new ConcurrentHashMap<String, Application>();
            for (Application app : apps){
                // Null entries are skipped; once built, the map ignores later changes to apps.
                if (app!=null){
                    hashApps.put(app.getId(), app);
                }
            }
        }
        return hashApps;
    }
}
