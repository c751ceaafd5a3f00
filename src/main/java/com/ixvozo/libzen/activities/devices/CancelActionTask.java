/*
 * Cancels a remote action on another device in the background. It finds the device and app in the
 * loaded ZenData and asks the MessagesFragment to mark the action possible and reload its
 * messages. It then looks up the action and sends a cancel request through the fragment's spice
 * manager, and CancelRemoteActionListener handles the reply. Parameters come in the order device
 * id, app id, action id.
 */
package com.ixvozo.libzen.activities.devices;

import android.os.AsyncTask;

import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.libzen.model.json.Device;
import com.ixvozo.libzen.model.json.RemoteAction;
import com.ixvozo.libzen.model.json.ZenData;
import com.ixvozo.libzen.request.CancelRemoteActionRequest;
import com.ixvozo.libzen.request.RemoteAction2;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class CancelActionTask extends AsyncTask<String, Void, Boolean> {
	final MessagesFragment fragment;
	
	public CancelActionTask(MessagesFragment messagesFragment) {
		fragment = messagesFragment;
	}
	
	@Override
	protected Boolean doInBackground(String... conOptionalParams) {
		return cancelAction(conOptionalParams);
	}
	
	/**
	 * Returns false when no ZenData is loaded or the device, app or action id is unknown. Otherwise it queues the
	 * cancel request and returns true without waiting for the server's answer.
	 */
	protected Boolean cancelAction(String... conOptionalParams) {
		if (conOptionalParams.length != 3) {
			Logger.error("TriggerActionTask -> Wrong number of parameters");
		}
		
		String deviceId = conOptionalParams[0];
		String appId = conOptionalParams[1];
		String actionId = conOptionalParams[2];
		
		ZenData data = ZenDataManager.getInstance().getZenData();
		if (data == null) {
			return false;
		}
		
		if (!data.getDevices().containsKey(deviceId)) {
			return false;
		}
		
		Device device = data.getDevices().get(deviceId);
		if (device.getApps().get(appId) == null) {
			return false;
		}
		RemoteAction action;
		// The fragment is updated before the action lookup below. It therefore still runs when the
		// action id turns out to be unknown and the method returns false.
		fragment.markActionPossible(device, appId, actionId);
		fragment.loadMessages();
		action = data.getDevices().get(deviceId).getApps().get(appId).getHashActions().get(actionId);
		if (action == null) {
			return false;
		}

		String contentId = action.contentId;

		List<RemoteAction2> actions = new ArrayList<RemoteAction2>();
		RemoteAction2 actionCancel = new RemoteAction2();
		actionCancel.id = actionId;
		actionCancel.contentId = contentId;
		actions.add(actionCancel);

		String[] cancelIds = { actionId };
		CancelRemoteActionRequest cancelRemoteActionRequest = new CancelRemoteActionRequest(deviceId, appId, cancelIds);
		fragment.spiceManager.execute(cancelRemoteActionRequest, new CancelRemoteActionListener(fragment));

		// The event label joins the device type and the action id with an underscore, so a type X
		// and action Y give X_Y.
		Analytics.trackEvent(fragment.getActivity(), "Remote_device", "Cancel_action", device.getDeviceType() + "_" + actionId, null);
		
		// True means only that the cancel request was queued, not that the remote device has
		// cancelled anything.
		return true;
	}
}
