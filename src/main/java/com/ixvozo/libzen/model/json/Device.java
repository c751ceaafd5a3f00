/*
 * Holds one device as parsed from JSON, plus an in-memory map of its applications keyed by id.
 * After parsing, addApp fills the map, and postProcessing copies each apps_actions entry's lists
 * onto the matching Application before each application post-processes itself. The static
 * findCompletedActions compares two snapshots of a device to build ErrorInfo notifications, while
 * equals and equalsActionsStatus let callers detect changes and replaceApps merges in new
 * applications by id.
 */
package com.ixvozo.libzen.model.json;

import com.ixvozo.libzen.appsupport.FormatUtils;
import com.ixvozo.libzen.catalog.DeviceState2;
import com.ixvozo.libzen.catalog.DeviceType2;
import com.ixvozo.libzen.catalog.Platform2;
import com.ixvozo.libzen.model.json.application.Application;
import com.ixvozo.libzen.model.json.component.android.av.ThreatScanner;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.state.ErrorInfo;
import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class Device {
	public String id;
	public String hw_id;

	public CloudData cloud_data;
	public SharedData shared_data;
	/**
	 * Entries whose id has no matching application in hashApps are ignored by postProcessing.
	 */
	public List<AppAction> apps_actions = null;

	public static class CloudData {
		public String state;
		public String last_contact_time;
		public String invitation_time;
		public String invitation_type;
		public String invitee;
		public String platform;
	}

	public static class SharedData {
		public String name;
		public String device_type;

	}

	public static class AppAction {
		public String id;
		public List<RemoteAction.PendingAction> pending;
		public List<RemoteAction.ActionResult> results;

	}

	private ConcurrentHashMap<String, Application> hashApps = new ConcurrentHashMap<String, Application>();

	public void addApp(Application app){
			hashApps.put(app.getId(), app);
	}

	public ConcurrentHashMap<String, Application> getApps() {
		return hashApps;
	}

	public Platform2 getPlatform() {
		// mac is the fallback: a cloud platform other than windows or android, or a device type
		// other than the four listed, leaves it unchanged.
		Platform2 result = Platform2.mac;

		String os = cloud_data.platform;
		// A literal unknown is treated like a missing value, so platform unknown with device_type
		// phone resolves to android.
		if ((os != null) && !os.equals("unknown"))
		{
			switch (os){
				case "windows": result = Platform2.windows; break;
				case "android": result = Platform2.android; break;
			}
		}
		else { // no cloud_data.platform value, so assume the platform from the device type
			String type = shared_data.device_type;
			switch (type) {
				case "desktop":
				case "laptop": result = Platform2.windows; break;
				case "tablet":
				case "phone": result = Platform2.android; break;
			}
		}
		return result;
	}

	/**
	 * Any device_type other than desktop, laptop or tablet, such as watch, maps to phone.
	 */
	public DeviceType2 getDeviceType() {
		DeviceType2 result;
		switch (shared_data.device_type){
			case "desktop": result = DeviceType2.desktop; break;
			case "laptop": result = DeviceType2.laptop; break;
			case "tablet": result = DeviceType2.tablet; break;
			default: result = DeviceType2.phone; break;
		}
		return result;
	}

	/**
	 * The first phase stops and logs at any exception, but the loop over applications still runs
	 * afterwards, so applications are post-processed even if copying failed partway.
	 */
	public void postProcessing() {
		//Store in memory the Apps Actions status
		try{
			if (apps_actions != null) {
				for (AppAction app : apps_actions) {
					if (getApps().containsKey(app.id)) {
						getApps().get(app.id).setPendingActions(app.pending);
						getApps().get(app.id).setActionResults(app.results);
					}
				}
			}
		}
		catch (Exception exception){
			Logger.error("Device->postProcessing: "+exception.getMessage());
		}

		//Process each App actions status separately
		for(Application app : getApps().values()){
			app.postProcessing();
		}
	}

	/** Tells whether the state of the devices means that it's active (true) or not(false)
	 *
	 * @return active status
	 */
	public boolean isActiveDevice() {
		boolean isActive=false;
		try {
			// States active, accepted and pending count as active; any NullPointerException here,
			// for instance from a null cloud_data, is logged and yields false.
			DeviceState2 state=DeviceState2.fromName(cloud_data.state);
			switch (state) {
				case active:
				case accepted:
				case pending:
					isActive=true;
			}
		}catch (NullPointerException exception){
			Logger.warn("isActiveDevice: "+exception.getMessage());
		}
		return isActive;
	 }

	/**
	 * Compares devices values, but not including applications status
	 */
	public boolean equals(Device device){
		// Checks device type, name, cloud state, application count and then each application by
		// id; the first mismatch breaks out of the do-while(false) block with isEqual still false.
		boolean isEqual=false;
		do {
			if (device == null){
				break;
			}
			if (!FormatUtils.equalsNullSafe (this.shared_data.device_type, device.shared_data.device_type)){
				break;
			}
			if (!FormatUtils.equalsNullSafe (this.shared_data.name, device.shared_data.name)){
				break;
			}
			if (!FormatUtils.equalsNullSafe (this.cloud_data.state, device.cloud_data.state)){
				break;
			}

			// Equal counts plus every id of this device being present in the other means both hold
			// the same id set, since map keys are unique.
			if (this.getApps().size()!=device.getApps().size()){
				break;
			}
			boolean areEqualApps=true;
			for (String appId : hashApps.keySet()) {
				Application app = hashApps.get(appId);
				if (device.hashApps.containsKey(appId)) {
					if (!app.equals(device.hashApps.get(appId))) {
						areEqualApps=false;
						break;
					}
				}
				else{ //someApp doesn't exist
					areEqualApps=false;
					break;
				}
			}
			if (!areEqualApps){
				break;
			}
			isEqual=true;
		}while(false);
		return isEqual;
	}
	/**
	 * Compares only the actions status of the apps present in both devices
	 */
	public boolean equalsActionsStatus(Device device){
		// Applications present in only one device are skipped, so two devices with no shared
		// application ids compare equal.
		boolean isEqual=true;

			for (String appId : hashApps.keySet()) {
				Application app = hashApps.get(appId);
				if (device.hashApps.containsKey(appId)) {
					if (!app.equalsActionsStatus(device.hashApps.get(appId))) {
						isEqual=false;
						break;
					}
				}
			}
		return isEqual;
	}

	/**
	 * Compares the two devices to get all the actions completed
	 */
	public static List<ErrorInfo> findCompletedActions(Device previousDevice, Device currentDevice) {

		List<ErrorInfo> futureNotifications = new ArrayList<ErrorInfo>();

		if ((null==previousDevice) || (null==currentDevice))
			return futureNotifications; //no results

		ConcurrentHashMap<String,Application> latestApps = currentDevice.getApps();
		ConcurrentHashMap<String,Application> previousApps = previousDevice.getApps();
		// The label lets a notification built from a possible action skip that application's
		// remaining in-progress actions and go on to the next application.
		appLoop:
		for (String appId:latestApps.keySet()) {
			if (previousApps.containsKey(appId)) {

				Application latestApp=latestApps.get(appId);
				Application previousApp=previousApps.get(appId);
				HashMap<String, RemoteAction.InProgressAction> latestInProgressActions = latestApp.getInProgressActions();
				HashMap<String, RemoteAction.InProgressAction> inProgressActions = previousApp.getInProgressActions();
				List<RemoteAction.ActionResult> latestActionResults = latestApp.getActionResults();
				Logger.debug("Device.findCompletedActions -> Device id "+previousDevice.id+", app id "+appId);
				// Reports actions that are in progress in previousDevice's app but absent from
				// currentDevice's in-progress map.
				for (String previousActionId:inProgressActions.keySet()) {
					Logger.debug("Device.findCompletedActions -> actionId in prev is "+previousActionId);
					// Completed means in progress in the previous snapshot but not the current
					// one; one with no matching result and no possible action yields no
					// notification.
					if (!latestInProgressActions.containsKey(previousActionId)) {
						//actionId no longer in progress,add it to notifications to notify user about operation completed, retrieving operation result
						Logger.debug("Device.findCompletedActions -> actionId "+previousActionId+" is finished");
						ErrorInfo notification=null;
						// Results come from currentDevice's app, and only the first result with a
						// matching id is used.
						for (RemoteAction.ActionResult actionResult:latestActionResults) {
							// url receives the action id, detail the content id, title the device
							// id, code the device name and extras the non-null ActionParam fields.
							if (actionResult.id.equals(previousActionId)) {
								notification=new ErrorInfo();
								notification.setUrl(actionResult.id);
								notification.setDetail(actionResult.contentId);
								notification.setTitle(currentDevice.id);
								notification.setCode(currentDevice.shared_data.name);
								notification.setExtras(actionResult.getParams());
								futureNotifications.add(notification);
								break;
							}
						}
						if((notification==null) && latestApp.getPossibleActions().containsKey(previousActionId)){
							RemoteAction.PossibleAction action=latestApp.getPossibleActions().get(previousActionId);
							notification=new ErrorInfo();
							notification.setUrl(action.id);
							notification.setDetail(action.contentId);
							notification.setTitle(currentDevice.id);
							notification.setCode(currentDevice.shared_data.name);
							HashMap<String,String> params=new HashMap<String,String>();
							params.put("result","100"); //no action result available, so the action is assumed to be successful
							if (latestApp.getId().equals("android_AV")){
								if (previousActionId.equals("scan")) {
									// For the android_AV scan action the threat count comes from
									// the threatsState badge, so a badge with 3 notifications adds
									// threatsFound 3 next to result 100.
									if (latestApp.getComponents().containsKey("threatScanner")) {
										ThreatScanner item = (ThreatScanner)latestApp.getComponents().get("threatScanner");
										if (item.getItems().containsKey("threatsState")) {
											BadgeComponentItem badgeComponentItem = (BadgeComponentItem) item.getItems().get("threatsState");
											params.put("threatsFound", Integer.toString(badgeComponentItem.getNumNotifications()));
										}
									}
								}
							}
							notification.setExtras(params);
							futureNotifications.add(notification);
							// Unlike the result path, this jumps straight to the next application,
							// so at most one possible-action notification is produced per
							// application per call.
							continue appLoop;
						}
					}
				}
			}
		}
		return futureNotifications;
	}

	/**
	 * 
	 * @param newApps new apps' status
	 */
	public void replaceApps(Collection<Application> newApps) {
		// Existing entries are replaced by new ones with the same id and new ids are added, so
		// existing a and b merged with new b2 (id b) and c gives a, b2 and c.
		List<Application> outPutApps=new ArrayList<Application>();
		HashMap<String, Application> hashNewApps=new HashMap<String, Application>();
		for(Application app2 : newApps){
			hashNewApps.put(app2.getId(),app2);
		}
		for(String appId : getApps().keySet()) {
			if(hashNewApps.containsKey(appId)){
				outPutApps.add(hashNewApps.get(appId));
			}
			else{
				outPutApps.add(getApps().get(appId));
			}
		}
		for(String appId : hashNewApps.keySet()) {
			if(!getApps().containsKey(appId)){
				outPutApps.add(hashNewApps.get(appId));
			}
		}
		// The map is cleared and refilled in place, so holders of the instance returned by getApps
		// see the merged result.
		hashApps.clear();
		for(Application app2 : outPutApps){
			hashApps.put(app2.getId(), app2);
		}
	}
}
