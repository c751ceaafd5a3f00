/*
 * Triggers a remote action on another device in the background. It finds the action in the loaded
 * ZenData by device, app and action id and replaces it in the app's action map with a
 * PendingAction wrapper. It then asks the MessagesFragment to reload its messages and sends a
 * trigger request carrying the action's id, content id and parameters. TriggerRemoteActionListener
 * handles the reply.
 */
package com.ixvozo.libzen.activities.devices;

import android.os.AsyncTask;

import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.libzen.model.json.Device;
import com.ixvozo.libzen.model.json.RemoteAction;
import com.ixvozo.libzen.model.json.ZenData;
import com.ixvozo.libzen.request.RemoteAction2;
import com.ixvozo.libzen.request.TriggerRemoteActionRequest;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class StartActionTask extends AsyncTask<String, Void, Boolean> {
	final MessagesFragment fragment;
	
	public StartActionTask(MessagesFragment messagesFragment) {
		fragment = messagesFragment;
	}
	
	@Override
	protected Boolean doInBackground(String... conOptionalParams) {
		return startAction(conOptionalParams);
	}
	
	protected Boolean startAction(String... conOptionalParams) {
		if (conOptionalParams.length != 3) {
			Logger.error("TriggerActionTask -> Wrong number of parameters");
		}
		
		String deviceId = conOptionalParams[0];
		String appId = conOptionalParams[1];
		String actionId = conOptionalParams[2];
		RemoteAction action;

		List<RemoteAction2> actions = new ArrayList<RemoteAction2>();

		ZenData data = ZenDataManager.getInstance().getZenData();
		if (data == null) {
			return false;
		}
		
		if (!data.getDevices().containsKey(deviceId)) {
			return false;
		}
		Device device = data.getDevices().get(deviceId);


		action = data.getDevices().get(deviceId).getApps().get(appId).getHashActions().get(actionId);
		// The map entry is swapped for the pending wrapper before the request is sent, so the
		// reload below already reads the wrapper. The original action object is still used
		// afterwards for the content id and params.
		RemoteAction.PendingAction pendingAction = new RemoteAction.PendingAction(action);
		data.getDevices().get(deviceId).getApps().get(appId).getHashActions().put(actionId, pendingAction);
		fragment.loadMessages();


		RemoteAction2 actionTrigger = new RemoteAction2();
		actionTrigger.id = actionId;
		actionTrigger.contentId = action.contentId;
		actionTrigger.params.putAll(action.getParams());
		actions.add(actionTrigger);

		TriggerRemoteActionRequest triggerRemoteActionRequest = new TriggerRemoteActionRequest(deviceId, appId, actions);
		fragment.spiceManager.execute(triggerRemoteActionRequest, new TriggerRemoteActionListener(fragment));

		Analytics.trackEvent(fragment.getActivity(), "Remote_device", "Start_action", device.getDeviceType() + "_" + actionId, null);
		
		// True means only that the trigger request was queued, not that the remote device carried
		// out the action.
		return true;
	}
}
