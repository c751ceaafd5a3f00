/*
 * Holds the cleaner's raw integer fields and an automatic-cleaning flag.
 */
package com.ixvozo.zen.model.json.component;

public class CNMCleaner$StaticData {
    public int thresholdExceeded, state, available, lastCleaned;
    public boolean autoClean;
}
