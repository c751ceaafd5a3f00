/*
 * Shows the account name of the logged-in device and offers leaving the network. Both buttons
 * share one ButtonClickListener holding this fragment. leaveNetwork runs a VerificationTask with a
 * SignOutCallback built from this fragment. Each onResume calls refreshView, which posts an
 * ActivityBackPressRunnable when the device is no longer logged in and otherwise shows the login
 * name.
 */
package com.ixvozo.ui.general.components;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvozo.toolkit.zen.ZenSettings;
import com.ixvozo.toolkit.zen.client.VerificationTask;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.StringResources;
import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.fragments.BaseUiFragment;

/**
 * The network page: the account the device is connected as, and leaving the network. Once the
 * device is no longer logged in, the page closes.
 */
public class ZenLoginFragment extends BaseUiFragment {

	public static ZenLoginFragment newInstance(Bundle data) {
		ZenLoginFragment fragment = new ZenLoginFragment();
		// The Bundle is used as given and may be null; refreshView then falls back to an empty
		// one.
		fragment.setArguments(data);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutResources.manage_devices_layout, container, false);
		ButtonClickListener listener = new ButtonClickListener(this);
		view.findViewById(ViewIdResources.buttonOk).setOnClickListener(listener);
		view.findViewById(ViewIdResources.textViewLeaveNetwork).setOnClickListener(listener);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshView();
	}

	@Override
	public int getTitleResId() {
		return StringResources.my_zen_network;
	}

	void refreshView() {
		Activity activity = getActivity();
		// Returns early when the fragment is detached or has no view yet.
		if (activity == null || getView() == null) {
			return;
		}
		if (!ZenSettings.isLoggedIn(activity)) {
			// Posted to the view rather than run directly, so it runs after the current callback
			// returns.
			getView().post(new ActivityBackPressRunnable(this, activity));
			return;
		}
		// A joined device's login comes as joined_login_name.
		Bundle args = getArguments() != null ? getArguments() : new Bundle();
		// Lookup order is login_name, then joined_login_name, then the stored login name.
		String loginName = args.getString("login_name", args.getString("joined_login_name", ZenSettings.getLoginName(activity)));
		((TextView) getView().findViewById(ViewIdResources.textViewMail)).setText(loginName);
	}

	void leaveNetwork(Activity activity) {
		// The callback gets the application context, which outlives this fragment and its
		// activity.
		new VerificationTask(activity, null, new SignOutCallback(this, activity.getApplicationContext()), "leaveNetwork").execute();
	}
}
