/*
 * Holds the eleven component objects of the Android antivirus app as public fields, one per
 * feature. AntivirusAndroidApp.getComponents reads every field and puts it into a map under its
 * own key, so a field left null appears there as a null value.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.component.android.av.Antitheft;
import com.ixvozo.libzen.model.json.component.android.av.AppBackup;
import com.ixvozo.libzen.model.json.component.android.av.AppLocker;
import com.ixvozo.libzen.model.json.component.android.av.Battery;
import com.ixvozo.libzen.model.json.component.android.av.CallBlocker;
import com.ixvozo.libzen.model.json.component.android.av.DataUsage;
import com.ixvozo.libzen.model.json.component.android.av.SmsScanner;
import com.ixvozo.libzen.model.json.component.android.av.Storage;
import com.ixvozo.libzen.model.json.component.android.av.TaskKiller;
import com.ixvozo.libzen.model.json.component.android.av.ThreatScanner;
import com.ixvozo.libzen.model.json.component.android.av.WebScanner;

public class AntivirusAndroidApp$ComponentObj
{
	/**
	 * The map key for this field is spelled antiTheft, with a capital T, unlike the field;
	 * renaming either side changes what callers find.
	 */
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
