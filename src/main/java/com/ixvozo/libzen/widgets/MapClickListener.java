/*
 * Opens the full device state when the small anti-theft map is tapped, using the location captured
 * when the map was drawn.
 */
package com.ixvozo.libzen.widgets;

import com.ixvozo.libzen.model.json.DeviceState;
import com.ixvozo.toolkit.analytics.Analytics;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

class MapClickListener implements GoogleMap.OnMapClickListener {

	final double latitude;
	final double longitude;
	final int deltaMinutes;
	final AntiTheftView antiTheftView;

	MapClickListener(AntiTheftView antiTheftView, double latitude, double longitude, int deltaMinutes) {
		this.antiTheftView = antiTheftView;
		this.latitude = latitude;
		this.longitude = longitude;
		this.deltaMinutes = deltaMinutes;
	}

	@Override
	public void onMapClick(LatLng position) {
		// The tapped position is ignored; the captured fix is used instead.
		Analytics.trackEvent(antiTheftView.getContext(), "Anti-theft_actions", "Full_screen_map", "Tap", null);

		// A new state replaces the view's deviceState, taking the lock status from the view's
		// current flag with shouting always false, before the listener shows it.
		antiTheftView.deviceState = new DeviceState();
		antiTheftView.deviceState.setRegistered(true);
		antiTheftView.deviceState.setName(antiTheftView.deviceName);
		antiTheftView.deviceState.setLatitude(latitude);
		antiTheftView.deviceState.setLongitude(longitude);
		antiTheftView.deviceState.setDeltaMin(deltaMinutes);
		antiTheftView.deviceState.setLocked(antiTheftView.locked);
		antiTheftView.deviceState.setShouting(false);
		antiTheftView.listener.showDeviceState(antiTheftView.deviceState);

	}
}
