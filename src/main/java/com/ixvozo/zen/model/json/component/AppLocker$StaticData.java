/*
 * Holds the app locker's raw state code, read by AppLocker.
 */
package com.ixvozo.zen.model.json.component;

public class AppLocker$StaticData {
    public int state;
}
