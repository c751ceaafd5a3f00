/*
 * Models an Android cleaner application whose deserialized components are exposed to the base
 * class under fixed keys, with the id "android_cleaner".
 */
package com.ixvozo.zen.model.json.application;

import com.ixvozo.zen.model.json.component.AppUninstaller;
import com.ixvozo.zen.model.json.component.CNMCleaner;
import com.ixvozo.zen.model.json.component.CacheCleaner;
import com.ixvozo.zen.model.json.component.Component;
import com.ixvozo.zen.model.json.component.GlobalComponent;
import com.ixvozo.zen.model.json.component.HistoryCleaner;

import java.util.HashMap;

public class CleanerAndroidApp extends Application {
	public static class ComponentObj {
		public AppUninstaller appUninstaller;
		public CacheCleaner cacheCleaner;
		public HistoryCleaner historyCleaner;
		public CNMCleaner cnmCleaner;
		public GlobalComponent global;

	}

	protected static final String id = "android_cleaner";
	public ComponentObj components;

	public CleanerAndroidApp() {
		super(id);
	}

	@Override
	public HashMap<String, Component> getComponents() {
		// Only four of the five fields are mapped: appUninstaller is left out, and global appears
		// under "cleanerFrequency". components must be non-null, since nothing here catches the
		// resulting exception.
		HashMap<String, Component> result = new HashMap<String, Component>();
		result.put("cacheCleaner", components.cacheCleaner);
		result.put("historyCleaner", components.historyCleaner);
		result.put("cnmCleaner", components.cnmCleaner);
		result.put("cleanerFrequency", components.global);
		return result;
	}

	@Override
	public String getId() {
		return id;
	}
}
