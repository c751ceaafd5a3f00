/*
 * Models an Android antivirus application whose JSON body carries a components object, and
 * getComponents flattens that object into a name-to-component map for the shared Application
 * logic. The constructor passes the fixed id "android_AV" to the base class. Base-class percentage
 * and equality checks then iterate over that map.
 */
package com.ixvozo.zen.model.json.application;

import com.ixvozo.zen.model.json.component.AppBackup;
import com.ixvozo.zen.model.json.component.Antitheft;
import com.ixvozo.zen.model.json.component.AppLocker;
import com.ixvozo.zen.model.json.component.Battery;
import com.ixvozo.zen.model.json.component.CallBlocker;
import com.ixvozo.zen.model.json.component.Component;
import com.ixvozo.zen.model.json.component.DataUsage;
import com.ixvozo.zen.model.json.component.SmsScanner;
import com.ixvozo.zen.model.json.component.Storage;
import com.ixvozo.zen.model.json.component.TaskKiller;
import com.ixvozo.zen.model.json.component.ThreatScanner;
import com.ixvozo.zen.model.json.component.WebScanner;

import java.util.HashMap;

public class AntivirusAndroidApp extends Application {
	/**
	 * Deserialized holder with one slot per component. A slot stays null when the JSON lacks that
	 * component, and a null slot still gets its key in the map.
	 */
	public static class ComponentObj {
		public Antitheft antitheft;
		public AppBackup appBackup;
		public AppLocker appLocker;
		public CallBlocker callBlocker;
		public Battery battery;
		public DataUsage dataUsage;
		public SmsScanner smsScanner;
		public Storage storage;
		public ThreatScanner threatScanner;
		public WebScanner webScanner;
		public TaskKiller taskKiller;
	}
	
	protected static final String id = "android_AV";
	public ComponentObj components;

	public AntivirusAndroidApp() {
		super(id);
	}

	@Override
	public HashMap<String, Component> getComponents() {
		HashMap<String, Component> result = new HashMap<String, Component>();
		// Only a null components object can throw here, and it does so on the first put, so the
		// method returns an empty map instead of failing. HashMap accepts the null values of
		// missing slots.
		try{
		result.put("antiTheft", components.antitheft);
		result.put("appBackup", components.appBackup);
		result.put("appLocker", components.appLocker);
		result.put("callBlocker", components.callBlocker);
		result.put("battery", components.battery);
		result.put("dataUsage", components.dataUsage);
		result.put("smsScanner", components.smsScanner);
		result.put("storage", components.storage);
		result.put("threatScanner", components.threatScanner);
		result.put("webScanner", components.webScanner);
		result.put("taskKiller", components.taskKiller);
		
		} catch (Exception e){}

		return result;
	}
	

}
