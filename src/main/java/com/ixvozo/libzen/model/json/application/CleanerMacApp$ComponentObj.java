/*
 * Holds the two macOS cleaner components that CleanerMacApp.getComponents maps under the same
 * names.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.component.mac.cleaner.DiskCleaner;
import com.ixvozo.libzen.model.json.component.mac.cleaner.DuplicateFinder;

public class CleanerMacApp$ComponentObj
{

	public DiskCleaner diskCleaner;
	public DuplicateFinder duplicateFinder;
}
