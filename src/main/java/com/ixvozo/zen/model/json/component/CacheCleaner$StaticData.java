/*
 * Holds the cache cleaner's threshold flag, state, autoclean flag and megabyte amounts.
 */
package com.ixvozo.zen.model.json.component;

public class CacheCleaner$StaticData {
    public int thresholdExceeded, state;
    public boolean autoClean;
    public float lastCleanedMB, availableMB;
}
