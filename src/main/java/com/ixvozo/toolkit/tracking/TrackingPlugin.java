package com.ixvozo.toolkit.tracking;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.config.ConfigReader;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.task.Task;

import java.util.List;

/**
 * The feature of the vendor's install tracking, known by an API key and a product code. No
 * tracking service is joined to this app, so it tells the app's analytics when it starts.
 */
public class TrackingPlugin implements Feature {

	private final Context context;
	private final String apiKey;
	private final String productCode;
	private final TrackingMode mode;

	public TrackingPlugin(Context context, String apiKey, String productCode, TrackingMode mode) {
		this.context = context.getApplicationContext();
		this.apiKey = apiKey;
		this.productCode = productCode;
		this.mode = mode;
	}

	@Override
	public int getId() {
		return 31000;
	}

	@Override
	public void onStart(boolean justUpdatedFromOlderVersions) {
		Analytics.trackEvent(context, "Tracking", mode.name(), productCode, null);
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
	}
}
