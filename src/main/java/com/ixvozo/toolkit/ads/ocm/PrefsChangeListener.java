package com.ixvozo.toolkit.ads.ocm;

import android.content.SharedPreferences;

/**
 * Keeps the campaign manager's kill switch in step with prefs "OCM_CAMPAIGN".
 */
class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	private final OverlayCampaignManager manager;

	PrefsChangeListener(OverlayCampaignManager manager) {
		this.manager = manager;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		if ("OCM_KILL_SWITCH".equals(key)) {
			manager.killSwitch = prefs.getBoolean(key, false);
		}
	}
}
