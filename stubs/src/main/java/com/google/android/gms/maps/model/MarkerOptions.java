package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps {@code MarkerOptions} (Google Play services is not served by any
 * registry; maps are a renderer, not rebuilt): keeps the position it is given.
 */
public final class MarkerOptions {
	private LatLng position;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public LatLng getPosition() {
		return position;
	}
}
