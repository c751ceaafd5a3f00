package com.ixvozo.zen.model.json;

import com.ixvozo.toolkit.logging.ToolkitLog;
import com.ixvozo.zen.types.DeviceKind;
import com.ixvozo.zen.types.DeviceOrigin;
import com.ixvozo.zen.model.json.application.Application;
import com.ixvozo.zen.model.json.component.ThreatScanner;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.items.CompletedAction;
import com.ixvozo.zen.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Device
{
	public SharedData shared_data;
	public CloudData cloud_data;
	public String id;
	public List<Application> apps = new ArrayList<Application>();
	public List<AppAction> apps_actions = null;
	
	private HashMap<String, Application> hashApps = null;
	
	public static class SharedData
	{
		public String device_type;
		public String name;
	}
	
	public static class CloudData
	{
		public String state;
		public String platform;
		public String invitation_time;
		public String invitation_type;
		public String last_contact_time;
		public String invitee;
	}
	
	public static class AppAction
	{
		public String id;
		public List<RemoteAction.PendingAction> pending;
		public List<RemoteAction.ActionResult> results;
	}
	
	/**
	 * Compares an older snapshot (deviceA) with a newer one (deviceB), only for app ids present in
	 * both. An action in progress in A but not in B counts as finished. B's matching result is
	 * used if present; otherwise a possible action with that id gets a made-up result of 100, and
	 * the rest of that app's actions are skipped.
	 */
	public static List<CompletedAction> findCompletedActions(Device deviceA, Device deviceB) {
		List<CompletedAction> actions = new ArrayList<CompletedAction>();
		
		// go over apps
		appLoop:
		for (String appId : deviceB.getAppsById().keySet()) {
			
			if (!deviceA.getAppsById().containsKey(appId)) {
				// application not present in the previous data - no action completion here
				continue;
			}
			
			Application appB = deviceB.getAppsById().get(appId);
			Application appA = deviceA.getAppsById().get(appId);
			
			HashMap<String, RemoteAction.InProgressAction> actionsInProgressB = appB.actions.getInProgressActions();
			HashMap<String, RemoteAction.InProgressAction> actionsInProgressA = appA.actions.getInProgressActions();
			List<RemoteAction.ActionResult> results = appB.actions.getActionResults();
			
			ToolkitLog.debug("Device.findCompletedActions -> Device id " + deviceA.id + ", app id " + appId); 
			
			// go over A's actions in progress
			for (String actionInProgessId : actionsInProgressA.keySet()) {
				ToolkitLog.debug("Device.findCompletedActions -> actionId in prev is " + actionInProgessId);
				if (!actionsInProgressB.containsKey(actionInProgessId)) {
					ToolkitLog.debug("Device.findCompletedActions -> actionId " + actionInProgessId + " is finished");
					// this action is no longer in progress in B's data
					// so search for this action's result and create a CompletedAction object (if result doesn't exist, create one using the possible action object with result = 100)
					CompletedAction finishedAction = null;
					
					// Only the first result with this id is used.
					for (RemoteAction.ActionResult res : results) {
						if (res.id.equals(actionInProgessId)) {
							// we found a result object for this completed action 
							finishedAction = new CompletedAction();
							finishedAction.setActionId(res.id);
							finishedAction.setContentId(res.contentId);
							finishedAction.setDeviceId(deviceB.id);
							finishedAction.setDeviceName(deviceB.shared_data.name);
							finishedAction.setParams(res.toParamMap());
							
							actions.add(finishedAction);
							break;
						}
					}
										
					// make sure there really was no finished action
					if (finishedAction == null) {
						// now search the possible actions of this application - if one matches the current actionId, create a CompletedAction object
						if (appB.actions.getPossibleActions().containsKey(actionInProgessId)) {
							RemoteAction.PossibleAction possibleActionObject = appB.actions.getPossibleActions().get(actionInProgessId);
							finishedAction = new CompletedAction();
							finishedAction.setActionId(possibleActionObject.id);
							finishedAction.setContentId(possibleActionObject.contentId);
							finishedAction.setDeviceId(deviceB.id);
							finishedAction.setDeviceName(deviceB.shared_data.name);
							
							HashMap<String, String> additionalData = new HashMap<String, String>();
							// set result to 100
							additionalData.put("result", "100");
							// Only android_AV scans get threatsFound, taken from the threatsState
							// badge count; the key is left out when that component or item is
							// missing.
							if (appB.getId().equals("android_AV") && actionInProgessId.equals("scan")) {
								// android scan: add threat data
								if (appB.getComponents().containsKey("threatScanner")) {
									ThreatScanner threatComponent = (ThreatScanner) appB.getComponents().get("threatScanner");
									if (threatComponent.getItems().containsKey("threatsState")) {
										// add threats found to additionalParams in case they exist. if not, don't even put the field in the params at all
										additionalData.put("threatsFound", Integer.toString(((BadgeComponentItem)threatComponent.getItems().get("threatsState")).getNumNotifications()));
									}
								}
							}
							
							// add the additional params data to the message
							finishedAction.setParams(additionalData);
							
							// now add the message to the list
							actions.add(finishedAction);
							
							// move on to the next application
							continue appLoop;
						} // otherwise, just ignore this action
					}
				}
			}
		}
		
		return actions;
	}
	
	/**
	 * Clearing or adding through these methods drops the by-id cache; changing apps directly does
	 * not.
	 */
	public void clearApplications()
	{
		hashApps = null;
		apps.clear();
	}
	
	public void addApplication(Application app)
	{
		hashApps = null;
		apps.add(app);
	}

	public HashMap<String, Application> getAppsById()
	{
		// Built lazily from apps; null entries are skipped and a repeated id keeps the last app.
		if (hashApps == null)
		{
			hashApps = new HashMap<String, Application>();
			for (Application app : apps)
			{
				if (app != null)
				{
					hashApps.put(app.getId(), app);
				}
			}
		}
		return hashApps;
	}

	public DeviceOrigin getPlatform()
	{
		// Defaults to mac: a platform other than android or windows, or an unmatched device_type,
		// yields mac. device_type must be non-null when platform is null.
		DeviceOrigin platform = DeviceOrigin.mac;
		String platformString = cloud_data.platform;

		if (null != platformString)
		{
			if (platformString.equals("android"))
			{
				platform = DeviceOrigin.android;
			}
			else if (platformString.equals("windows"))
			{
				platform = DeviceOrigin.windows;
			}
		}
		else
		{
			// platform is NULL, let's try to guess using the device_type
			String deviceType = shared_data.device_type;
			if (deviceType.equals("desktop") || deviceType.equals("laptop"))
			{
				platform = DeviceOrigin.windows;
			}
			else if (deviceType.equals("tablet") || deviceType.equals("phone"))
			{
				platform = DeviceOrigin.android;
			}
		}

		return platform;
	}

	public DeviceKind getDeviceType()
	{
		// Anything other than desktop, laptop or tablet maps to phone; device_type must be
		// non-null.
		DeviceKind deviceType = DeviceKind.desktop;
		String type = shared_data.device_type;

		if (type.equals("desktop"))
		{
			deviceType = DeviceKind.desktop; 
		}
		else if (type.equals("laptop"))
		{
			deviceType = DeviceKind.laptop; 
		}
		else if (type.equals("tablet"))
		{
			deviceType = DeviceKind.tablet; 
		}
		else
		{
			deviceType = DeviceKind.phone; 
		}
		

		return deviceType;
	}
	
	public void processActions()
	{
		// A null apps_actions ends this loop silently; an entry whose id matches no app is
		// skipped; postProcessing still runs for every app.
		try
		{
			for (AppAction appActions : apps_actions)
			{
				Application targetApp = getAppsById().get(appActions.id);
				if (targetApp == null)
				{
					continue;
				}
				targetApp.actions.setPendingActions(appActions.pending);
				targetApp.actions.setActionResults(appActions.results);
			}
		}
		catch (NullPointerException npe)
		{
		}

		for (Application app : getAppsById().values())
		{
			app.postProcessing();
		}
	}
	
	/**
	 * Takes a Device, so it overloads Object.equals rather than overriding it. Compares type,
	 * name, state, then the apps by id.
	 */
	public boolean equals(Device d)
	{
		if (StringUtils.areEqual(shared_data.device_type, d.shared_data.device_type) == false)
		{
			return false;
		}
		else if (StringUtils.areEqual(shared_data.name, d.shared_data.name) == false)
		{
			return false;
		}
		else if (StringUtils.areEqual(cloud_data.state, d.cloud_data.state) == false)
		{
			return false;
		}
		else
		{
			if (getAppsById().size() == d.getAppsById().size())
			{
				// The getAppsById calls above build both caches, so hashApps and d.hashApps are
				// non-null here.
				for (String key : hashApps.keySet())
				{
					Application appA = hashApps.get(key);
					if (d.hashApps.containsKey(key))
					{
						Application appB = d.hashApps.get(key);
						if (!appA.equals(appB))
						{
							return false;
						}
					}
					else
					{
						return false;
					}
				}

				return true;
			}
		}

		return false;
	}
}
