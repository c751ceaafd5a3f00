package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps {@code LatLng} (Google Play services is not served by any registry;
 * maps are a renderer, not rebuilt): a latitude and longitude pair.
 */
public final class LatLng {
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
