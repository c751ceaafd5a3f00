/*
 * Runs the join-by-PIN page. The join button gets a JoinClickListener holding this fragment, and
 * showNameError and showJoinError put their messages on the PIN field. joinAccount shows a
 * WaitDialog, wraps the typed PIN in a JSON body and posts it in the background to the UA join
 * endpoint, with a JoinDeviceHandler built from this fragment and the activity's Zen session as
 * the reply handler. hideProgress closes the dialog.
 */
package com.ixvozo.ui.general.components;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.task.ServerUrls;
import com.ixvozo.toolkit.zen.client.UaClient;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.StringResources;
import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.fragments.BaseUiFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The join page: the invitation PIN is sent to the account (UA) server, whose reply goes to
 * JoinDeviceHandler, which then joins the device in Zen.
 */
public class JoinFragment extends BaseUiFragment {

	/**
	 * Holds the PIN that joinAccount reads; both error messages are shown on this field.
	 */
	EditText nameField;
	private WaitDialog progress;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutResources.join_network_layout, container, false);
		nameField = (EditText) view.findViewById(ViewIdResources.editTextPin);
		view.findViewById(ViewIdResources.buttonJoin).setOnClickListener(new JoinClickListener(this));
		return view;
	}

	@Override
	public int getTitleResId() {
		return StringResources.join_network;
	}

	void showNameError() {
		nameField.setError(getString(StringResources.join_network_enter_pin));
	}

	void showJoinError() {
		nameField.setError(getString(StringResources.join_network_incorrent_pin));
	}

	void hideProgress() {
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
		// Cleared even when the dialog was not showing, so a repeated call does nothing.
		progress = null;
	}

	void joinAccount() {
		Activity activity = getActivity();
		progress = new WaitDialog(activity);
		progress.show();
		Context context = activity.getApplicationContext();
		String pin = nameField.getText().toString();
		// When the activity is not a ZenSessionProvider, the handler gets a null session.
		ZenSessionProvider sessionProvider = activity instanceof ZenSessionProvider ? (ZenSessionProvider) activity : null;
		JoinDeviceHandler handler = new JoinDeviceHandler(context, this, context.getPackageName(),
				sessionProvider == null ? null : sessionProvider.getZenSession());
		JSONObject request = new JSONObject();
		try {
			request.put("pin", pin);
		} catch (JSONException e) {
			Logger.logException(e);
		}
		// For example, PIN 1234 is sent as {"pin":"1234"} to ServerUrls.UA_URL followed by
		// /ua/join, with "ua-join" as the last argument.
		UaClient.postInBackground(context, ServerUrls.UA_URL + "/ua/join", request, handler, "ua-join");
	}
}
