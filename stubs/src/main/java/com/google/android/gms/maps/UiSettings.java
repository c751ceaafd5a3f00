package com.google.android.gms.maps;

/**
 * Stand-in for the Google Maps {@code UiSettings} (Google Play services is not served by any
 * registry; maps are a renderer, not rebuilt): keeps the toolbar switch.
 */
public final class UiSettings {
	private boolean mapToolbarEnabled = true;

	public void setMapToolbarEnabled(boolean enabled) {
		mapToolbarEnabled = enabled;
	}

	public boolean isMapToolbarEnabled() {
		return mapToolbarEnabled;
	}
}
