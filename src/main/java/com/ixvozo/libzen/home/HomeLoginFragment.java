/*
 * Inflates the login layout and, once the view exists, attaches a LoginClickListener to its login
 * button. That listener reads this fragment's listener field at tap time, so the field can be set
 * or replaced after the view is created, and taps do nothing while it is null.
 */
package com.ixvozo.libzen.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;

/**
 * Presents the login screen.
 *
 * The listener is notified when login is requested.
 */
public class HomeLoginFragment extends Fragment {
	public LoginListener listener = null;

	public HomeLoginFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.home_login_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		((Button)getView().findViewById(ViewIds.btnLogin)).setOnClickListener(new LoginClickListener(this));
	}
}
