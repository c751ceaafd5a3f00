/*
 * Holds the backup feature's raw state code, which is 0 by int default.
 */
package com.ixvozo.zen.model.json.component;

public class AppBackup$StaticData {
    public int state;
}
