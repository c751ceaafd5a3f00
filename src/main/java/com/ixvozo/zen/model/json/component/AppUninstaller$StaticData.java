/*
 * Holds the number of apps the uninstaller removed.
 */
package com.ixvozo.zen.model.json.component;

public class AppUninstaller$StaticData {
    public int appsRemoved;
}
