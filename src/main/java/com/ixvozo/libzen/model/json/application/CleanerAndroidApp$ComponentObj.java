/*
 * Holds the five Android cleaner components; CleanerAndroidApp.getComponents maps four of them,
 * exposing global under the key cleanerFrequency and leaving appUninstaller out.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.component.android.cleaner.AppUninstaller;
import com.ixvozo.libzen.model.json.component.android.cleaner.CNMCleaner;
import com.ixvozo.libzen.model.json.component.android.cleaner.CacheCleaner;
import com.ixvozo.libzen.model.json.component.android.cleaner.Global;
import com.ixvozo.libzen.model.json.component.android.cleaner.HistoryCleaner;

public class CleanerAndroidApp$ComponentObj
{
	public Global global;
	public AppUninstaller appUninstaller;
	public HistoryCleaner historyCleaner;
	public CNMCleaner cnmCleaner;
	public CacheCleaner cacheCleaner;
}
