package com.ixvozo.ui.general.components;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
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

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * The join page: the invitation PIN is sent to the account (UA) server, whose reply goes to
 * JoinDeviceHandler, which then joins the device in Zen.
 */
public class JoinFragment extends BaseUiFragment {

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
		progress = null;
	}

	void joinAccount() {
		Activity activity = getActivity();
		progress = new WaitDialog(activity);
		progress.show();
		final Context context = activity.getApplicationContext();
		final String pin = nameField.getText().toString();
		ZenSessionProvider sessionProvider = activity instanceof ZenSessionProvider ? (ZenSessionProvider) activity : null;
		final JoinDeviceHandler handler = new JoinDeviceHandler(context, this, context.getPackageName(),
				sessionProvider == null ? null : sessionProvider.getZenSession());
		new Thread(new JoinRequest(context, handler, pin), "ua-join").start();
	}

	/**
	 * Sends the PIN to the UA server; the reply goes to the handler as a Message whose what is the
	 * HTTP status (-1 when the server could not be reached) and obj the body.
	 */
	static class JoinRequest implements Runnable {

		final Context context;
		final JoinDeviceHandler handler;
		final String pin;

		JoinRequest(Context context, JoinDeviceHandler handler, String pin) {
			this.context = context;
			this.handler = handler;
			this.pin = pin;
		}

		@Override
		public void run() {
			int status = -1;
			String body = "";
			try {
				JSONObject request = new JSONObject();
				request.put("pin", pin);
				HttpResponse response = UaClient.post(context, ServerUrls.UA_URL + "/ua/join", request);
				if (response != null) {
					status = response.getStatusLine().getStatusCode();
					body = EntityUtils.toString(response.getEntity(), "UTF-8");
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
			handler.sendMessage(Message.obtain(handler, status, body));
		}
	}
}
