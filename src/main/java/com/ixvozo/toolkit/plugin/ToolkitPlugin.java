/*
 * Registers the app with the toolkit as feature 1000 and reacts only to commands: every other
 * callback is empty, and the one command it knows just writes a log line.
 */
package com.ixvozo.toolkit.plugin;

import android.os.Bundle;

import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.config.ConfigReader;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.task.Task;

import java.util.List;

/**
 * The app's own feature (1000): it hears the app's events, such as 1002, the licence agreement
 * accepted.
 */
public class ToolkitPlugin implements Feature {

	@Override
	public int getId() {
		return 1000;
	}

	@Override
	public void onStart(boolean justUpdatedFromOlderVersions) {
	}

	@Override
	public void onCommand(Bundle params) {
		// The sub-command under "__SAC2"; a missing one reads as -1 and, like any code but 1002,
		// is logged as unexpected naming this method.
		if (params.getInt("__SAC2", -1) == 1002) {
			Logger.log("licence agreement accepted");
		} else {
			Logger.unexpected();
		}
	}

	@Override
	public void onScheduledEvent(Bundle params) {
	}

	@Override
	public void onLicenseChecked(LicenseInfo licenseInfo) {
	}

	@Override
	public void onLicenseChanged(LicenseInfo licenseInfo, boolean isNew) {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void registerTasks(List<Class<? extends Task>> taskList) {
	}

	@Override
	public void onConfigUpdated(ConfigReader configReader) {
	}
}
