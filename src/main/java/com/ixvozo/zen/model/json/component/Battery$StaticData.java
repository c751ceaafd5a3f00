/*
 * Both codes default to -1 so Battery can tell which one was sent.
 */
package com.ixvozo.zen.model.json.component;

public class Battery$StaticData {
    public int state=-1, batteryHealth=-1;
}
