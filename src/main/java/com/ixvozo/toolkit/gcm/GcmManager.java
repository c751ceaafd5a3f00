package com.ixvozo.toolkit.gcm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gcm.GCMRegistrar;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.config.ConfigReader;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.task.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * The push feature (24000): asks the push service for a registration id when it starts without one,
 * and hands the registration id (24001) and each push (24002) that TKGCMIntentService sends to the
 * features registered with it. A push's data, which comes nested under "extra", is handed on at the
 * top level of the command.
 */
public class GcmManager implements Feature {

	private final List<Feature> features = new ArrayList<Feature>();
	private final Context context;

	public GcmManager(Context context) {
		this.context = context;
	}

	public void register(Feature feature) {
		features.add(feature);
	}

	@Override
	public int getId() {
		return 24000;
	}

	@Override
	public void onCommand(Bundle params) {
		Bundle command = new Bundle(params);
		Bundle extra = params.getBundle("extra");
		if (extra != null) {
			command.remove("extra");
			command.putAll(extra);
			command.putInt("__SAC2", params.getInt("__SAC2"));
		}
		for (Feature feature : features) {
			feature.onCommand(new Bundle(command));
		}
	}

	@Override
	public void onStart(boolean justUpdatedFromOlderVersions) {
		if (TextUtils.isEmpty(GCMRegistrar.getRegistrationId(context))) {
			GCMRegistrar.register(context, TKGCMIntentService.SENDER_ID);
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
