package com.ixvozo.ui.general.rateus;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.config.ConfigReader;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.task.Task;

import java.util.List;

/**
 * Feature that loads the rate-us config module into RateUsManager's preferences, where the
 * manager reads its launch count and cooldowns before falling back to its resources.
 */
public class RateUsFeature implements Feature {

	static final int FEATURE_ID = 30000;

	private Context appContext;

	public RateUsFeature(Context context, ConfigReader configReader) {
		appContext = context.getApplicationContext();
		configReader.loadConfig(FEATURE_ID, RateUsManager.getPrefs(appContext));
	}

	@Override
	public int getId() {
		return FEATURE_ID;
	}

	@Override
	public void onStart(boolean justUpdatedFromOlderVersions) {
	}

	@Override
	public void onCommand(Bundle params) {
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
		configReader.loadConfig(FEATURE_ID, RateUsManager.getPrefs(appContext));
	}
}
