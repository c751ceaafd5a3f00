/*
 * Holds the disk cleaner's state code, last run time and megabytes cleaned in that run.
 */
package com.ixvozo.zen.model.json.application;

public class CleanerMacApp$ComponentObj$DiskCleaner$StaticData {
    public int state;
    public String lastRunTime;
    public float lastRunCleanedMBs;
}
