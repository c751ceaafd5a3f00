package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps {@code GoogleMap} (Google Play services is not served by any
 * registry; maps are a renderer, not rebuilt). It draws nothing: it keeps the markers, the camera
 * and the click listener it is given, so that they can be read back.
 */
public final class GoogleMap {

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	private final UiSettings uiSettings = new UiSettings();
	private CameraUpdate camera;
	private OnMapClickListener onMapClickListener;

	public void clear() {
		markers.clear();
	}

	public void moveCamera(CameraUpdate update) {
		camera = update;
	}

	public void addMarker(MarkerOptions options) {
		markers.add(options);
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		onMapClickListener = listener;
	}

	/** The markers added since the last clear (stand-in only). */
	public List<MarkerOptions> getMarkers() {
		return markers;
	}

	/** The last camera move (stand-in only). */
	public CameraUpdate getCamera() {
		return camera;
	}

	/** The click listener set on the map (stand-in only). */
	public OnMapClickListener getOnMapClickListener() {
		return onMapClickListener;
	}
}
