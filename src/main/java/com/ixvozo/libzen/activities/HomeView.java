package com.ixvozo.libzen.activities;

public interface HomeView {
	void hideProgress();

	/**
	 * Shows a coordinate pair with the minutes since it was taken.
	 */
	void showLocation(double lat, double lng, int accuracy);

	/**
	 * Shows a message given by string resource id, or as ready text.
	 */
	void showMessageRes(int errorResId);

	void showMessage(String message);

	void setStatus(boolean success, int responseId);

	void showErrorRes(int errorResId);

	void onDataLoaded();

	void showDialog();

	void onDataRefreshed();

	void clearView();

	void setDeviceLocked(boolean locked);
}
