/*
 * Handles the activate button on the EULA screen. It records EULA acceptance, marks the fragment's
 * result as OK and sets a just-activated flag in app settings. It then starts the main activity
 * and finishes the hosting activity.
 */
package com.ixvozo.libzen.activities.devices;

import android.content.Intent;
import android.view.View;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.activities.MainActivity;

class ActivateClickListener implements View.OnClickListener {
	final EulaFragment fragment;

	ActivateClickListener(EulaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {

		AVGZenApplication.getAppSettings().acceptEula();
		fragment.setResultOk();
		
		AVGZenApplication.getAppSettings().setFlag("AVG_JUST_ACTIVATED", true);
		Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
		fragment.startActivity(intent);
		// Finishing after the start takes the EULA screen off the back stack, so Back from the
		// main activity does not return here.
		fragment.getActivity().finish();
	}
}
