/*
 * Groups the two cleaner components that CleanerMacApp publishes by name.
 */
package com.ixvozo.zen.model.json.application;

public class CleanerMacApp$ComponentObj {
    public CleanerMacApp$ComponentObj$DiskCleaner diskCleaner;
    public CleanerMacApp$ComponentObj$DuplicateFinder duplicateFinder;
}
