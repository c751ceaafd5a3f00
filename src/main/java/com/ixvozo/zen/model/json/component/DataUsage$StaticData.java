/*
 * Both codes default to -1 so DataUsage can tell which one was sent.
 */
package com.ixvozo.zen.model.json.component;

public class DataUsage$StaticData {
    public int quotaState=-1, state=-1;
    public float MBOver, MBLeft;
}
