/*
 * Connects the ads module to the toolkit's feature callbacks. It registers AdsTask with the task
 * runner, and when the license changes it reports event 20001 with the adma flag set to 1 or 0.
 * Every other callback does nothing, and the context from the constructor is used only for that
 * report.
 */
package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.config.ConfigReader;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.task.Task;

import java.util.List;

public class AdsBridge implements Feature{

	private Context context;
	
	public AdsBridge(Context context){
		this.context = context;
	}

	@Override
	public void onStart(boolean visible) {
	}

	@Override
	public void onCommand(Bundle state) {
	}

	@Override
	public void onScheduledEvent(Bundle state) {
	}

	@Override
	public void onLicenseChecked(LicenseInfo licenseInfo) {
	}

	@Override
	public void onLicenseChanged(LicenseInfo licenseInfo,
			boolean isAdmaSupported) {
		Bundle params = new Bundle();
		// Reported from the isAdmaSupported argument.
		params.putInt("adma", isAdmaSupported ? 1 : 0);
		//report event
		EventReporter.report(context, EventReporter.TASK_RUNNER, 20001, params);
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void registerTasks(List<Class<? extends Task>> pageList) {
		// Adds AdsTask to the caller's list, so the runner can create the task that loads ads.
		pageList.add(com.ixvozo.toolkit.ads.AdsTask.class);
	}

	@Override
	public void onConfigUpdated(ConfigReader event) {
	}

	@Override
	public int getId() {
		// Fixed id that identifies this feature.
		return 20000;
	}
}
