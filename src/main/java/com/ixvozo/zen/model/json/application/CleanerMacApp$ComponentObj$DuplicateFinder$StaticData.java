/*
 * Holds the duplicate finder's state code, last run time and megabyte totals.
 */
package com.ixvozo.zen.model.json.application;

public class CleanerMacApp$ComponentObj$DuplicateFinder$StaticData {
    public int state;
    public String lastRunTime;
    public float totalCleanedMBs;
    public float lastRunCleanedMBs;
}
