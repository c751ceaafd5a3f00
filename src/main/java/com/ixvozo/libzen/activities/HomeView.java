package com.ixvozo.libzen.activities;

public interface HomeView {
	void hideProgress();

	/**
	 * The overloads take a coordinate pair with an accuracy, a string resource id, or ready text.
	 */
	void showMessage(double lat, double lng, int accuracy);

	void showMessage(int errorResId);

	void showMessage(String message);

	void setStatus(boolean success, int responseId);

	void showErrorRes(int errorResId);

	void onDataLoaded();

	void showDialog();

	void onDataRefreshed();

	void clearView();

	void setDeviceLocked(boolean locked);
}
