/*
 * Handles a push message off the main thread by storing the JSON it carries and telling the UI to
 * refresh. The constructor puts the id into deviceId or addedDeviceId depending on the task type.
 * doInBackground then runs runAllDataTask for whole, local or added-device data, or runDeviceTask
 * for one device. runDeviceTask compares the stored device with the newly parsed one and saves the
 * new data. From the differences it raises device notifications, completed-action notices,
 * broadcasts and a pending sharing prompt. sendUpdateSignal is the shared step that broadcasts an
 * update and marks the application busy.
 */
package com.ixvozo.libzen.task;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.Pair;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.ConnectionState;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.catalog.DeviceChange;
import com.ixvozo.libzen.catalog.DeviceState2;
import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.libzen.catalog.ZenRepository;
import com.ixvozo.libzen.model.json.Device;
import com.ixvozo.libzen.services.DownloadResourceService;
import com.ixvozo.libzen.source.ZenDatabaseHelper;
import com.ixvozo.libzen.source.action.ActionResource;
import com.ixvozo.libzen.state.ErrorInfo;
import com.ixvozo.libzen.state.Notice;
import com.ixvozo.libzen.state.Section;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.client.VerificationTask;

import java.util.List;
import java.util.Locale;

/**
 * AsyncTask for dealing with messages received through Google Cloud Messaging
 *
 */
public class GcmTask extends AsyncTask<Void, Void, Boolean> {
	/**
	 * Package-private so LogoutListener can hand it to the forced logout; also used for
	 * broadcasts, resources and starting the download service.
	 */
	Context context;
	
    /**
     * Set only in doInBackground, so it stays null until the task runs.
     */
    private String accountId;
		
	private String deviceId;
	/**
	 * Set only for TaskType.deviceAdded; runAllDataTask then raises an ADDED device notification
	 * for it.
	 */
	private String addedDeviceId;
	/**
	 * Holds the JSON payload itself: it is parsed by parseDevice and passed to the save methods.
	 */
	private String deviceKey;
	private TaskType taskType;
	
	/**
	 * For deviceAdded the id goes to addedDeviceId and deviceId stays null; every other type keeps
	 * it in deviceId.
	 */
	public GcmTask(String deviceKey, Context context, String deviceId, TaskType type) {
		Logger.debug("GCMTask");
		this.context = context;
		this.deviceKey = deviceKey;
		this.taskType = type;
		if (taskType==TaskType.deviceAdded) {
			this.addedDeviceId = deviceId;
		} else {
			this.deviceId = deviceId;
		}
	}
	
	@Override
    protected Boolean doInBackground(Void... urls) {		
		Logger.debug("GCMTask->doInBackground, device id is " + deviceId);
		
		// Id of this device, used to recognise updates that concern it
        accountId = AVGZenApplication.getInstance().getZenDeviceId();

		// local and all both reload the whole data set, and deviceAdded takes the same path,
		// differing only in addedDeviceId being set. A null type matches no branch and returns
		// TRUE.
		if (((taskType==TaskType.local) || (taskType==TaskType.all))) {
			return runAllDataTask();
		} else if (taskType==TaskType.deviceAdded) {
			return runAllDataTask();
		} else if (taskType==TaskType.device) {
			return runDeviceTask();
		} 
		
		return Boolean.TRUE;
		
    }
	
	
	private Boolean runDeviceTask() {
		Logger.trace();
		
		ZenDatabaseHelper dbHelper = ZenDatabaseHelper.getInstance();

        Logger.debug("GCMTask -> taskWithDeviceData, device Id is "+deviceId);
				
		// Without an id there is no stored device to compare against.
		if ((deviceId==null)) return Boolean.FALSE;
		
		try {
			// the previously stored device json
			Device oldJson = (Device)ZenDataManager.getInstance().getZenData().getDevices().get(deviceId);
			
    		// Parse the new device json.
    		// At this point we don't know its local and shared data yet.
    		Device newJson = ZenDataManager.getInstance().parseDevice(deviceKey);
    		if ((oldJson == null) || (oldJson.cloud_data.state.equals(DeviceState2.unlinked.name()))) {  // device is unknown or unlinked, no need to continue
    			// We still need to prompt to user about adding device
    			Intent i = new Intent();
    			// An unknown or unlinked device is announced with an empty device_id and its id in
    			// adding_device_id, so receivers can offer to add it. Nothing is saved in this
    			// case.
    			i.setAction("com.ixvozo.zen.DeviceUpdated");
    			i.putExtra("DeviceUpdated.device_id", "");
    			i.putExtra("DeviceUpdated.adding_device_id", deviceId);
        	    context.sendBroadcast(i);

    			return false;
    		}
    		else if(newJson==null)	{
    			// Data is damaged. No need to continue.
    			return false;
    		}
    		
    		else {
    			// Process the added data
    			newJson.postProcessing();
    			
					
				// Check to see if there are any completed actions
				List<ErrorInfo> completedActionsList = Device.findCompletedActions(oldJson, newJson);
				
				// The new JSON is stored only after the stored copy was read and compared for
				// completed actions.
				ZenDataManager.getInstance().saveRemoteDevice(deviceKey);
				// isSharing and sharingAction record a successful runOneClick or fixAll for the
				// sharing check at the end. isUpdated keeps the action-status check from sending a
				// second update signal.
				boolean isSharing = false;
				String sharingAction = "";
				boolean isUpdated = false;
					
                // if no completed actions, we should check if there are any other updates
				if (completedActionsList.size()==0) {					

                    // A null result means no change worth reporting; otherwise it pairs the device
                    // to report on with the kind of change.
                    Pair<Device, DeviceChange> res = ZenRepository.computeChange(oldJson, newJson);

	        		if(res!=null) {
                        isUpdated = true;
                        // run an update
                        sendUpdateSignal();
		        		
                        Device dev = res.first;
                        DeviceChange change = res.second;

                        // This device was removed while connected as admin: force a logout
                        if(deviceId.equals(accountId) && change == DeviceChange.REMOVED && AVGZenApplication.getInstance().getConnectionState()==ConnectionState.admin) {
                            LogoutListener listener = new LogoutListener(this);
                            new VerificationTask(context, null, listener, "logoutFromZen").execute();
                        }

                        // decide whether we want to send a push notification,
                        // currently only send an update if device is valid
                        boolean ssoEligible = AVGZenApplication.getInstance().hasLicense()
                                && dev.id.equals(accountId)
                                && change != DeviceChange.REMOVED;
                        boolean isEligible = true;
                        if(change == DeviceChange.UPDATED) {
                            // check if device is hidden, skip if so
                            isEligible = !dev.cloud_data.state.equals(DeviceState2.unlinked.name()) &&
                                    !dev.cloud_data.state.equals(DeviceState2.removed.name());
                        }

                        // Only for REMOVED is the name taken from the stored copy, which still has
                        // it; other changes pass null.
                        String deviceName = null;
                        if(change == DeviceChange.REMOVED) {
                            deviceName = oldJson.shared_data.name;
                        }

                        // Three conditions must hold: the monitor is enabled in settings, the
                        // device is not hidden, and ssoEligible is false.
                        if(AVGZenApplication.getAppSettings().isDeviceMonitorEnabled() && isEligible && !ssoEligible) {
                            AVGZenApplication.getInstance().getMonitor().createDeviceNotification(dev.id, deviceName, change);
                        }
                    } else {
                        Logger.debug("No updated devices");
                    }
	        	} else {
	        		// Completed actions were found: the UI is refreshed once, then each action is
	        		// handled in turn.
	        		sendUpdateSignal();
	        		
					Logger.debug("AVGZEN", "GCMTask->doInBackground: # completed actions is " + completedActionsList.size());
					
					for (ErrorInfo completedAction : completedActionsList) {
						Logger.debug("AVGZEN", "GCMTask->doInBackground: completed action id is " + completedAction.getUrl());
						// The current UI language and country pick the localized resource for the
						// action.
						Resources ressources = context.getResources();
						Configuration config = ressources.getConfiguration();
						Locale currentLocale = config.locale;
						String lang = currentLocale.getLanguage();
						String country = currentLocale.getCountry();

						String detail = completedAction.getDetail();

						// Look up a resource for the completed action in database
						// if failed, download a resource file from the server
						ActionResource resource = dbHelper.getActionResource(detail, lang, country);
						if (resource == null) {
							Logger.debug("AVGZEN", "GCMTask->doInBackground: not find resources for completed action " + completedAction.getUrl());
							// A missing resource starts a download for the action's detail and
							// skips this action, so it gets no notice on this message.
							Intent intent = new Intent(context, DownloadResourceService.class);
							intent.putExtra("com.ixvozo.zen.DOWNRES_CONTENTID", detail);
							intent.putExtra("com.ixvozo.zen.DOWNRES_DEVICE_TYPE", "mobile");
							context.getApplicationContext().startService(intent);
							continue;
						}

						if (completedAction.getExtras().containsKey("result")) {
							String resultsVal = completedAction.getExtras().get("result");
							Logger.debug("AVGZEN", "GCMTask->doInBackground: completed action " + completedAction.getUrl() + " has result.");
							
							// notification of a completed action - only really care about this when the given action results in a succesful completion of 100.
							if(resultsVal.equals("100")) {
								// threatsFound defaults to 0 when absent; a non-numeric value
								// throws and ends the whole task with FALSE.
								int num = 0;
								if(completedAction.getExtras().containsKey("threatsFound")) {
									num = Integer.parseInt(completedAction.getExtras().get("threatsFound"));
								}
								String actionSummary;
						  		// The summary depends on action and count. For example, scan with
						  		// threatsFound 3 picks the threats text, runOneClick with 0 picks
						  		// the no-issues text, and any other action gets the generic text.
						  		if (completedAction.getUrl().equals("scan") && num==0) {
						    		 actionSummary = context.getResources().getString(StringResources.notification_scan_completed);
						    	 } else if (completedAction.getUrl().equals("scan") && num > 0) {
							    	 actionSummary = context.getResources().getString(StringResources.notification_scan_completed_threats);			    		 
							     } else if (completedAction.getUrl().equals("runOneClick") && num == 0) {
							    	 actionSummary = context.getResources().getString(StringResources.notification_maintenance_completed_no_issues);
							     } else if (completedAction.getUrl().equals("runOneClick") && num > 0) {
							    	 actionSummary = context.getResources().getString(StringResources.notification_maintenance_completed_issues);
							     } else {
							    	 actionSummary = context.getResources().getString(StringResources.notification_action_completed);
							     }
						  		
						  		Logger.debug("GCMTask: completedAction -> " + completedAction.getUrl());
						  		if ((completedAction.getUrl().equals("runOneClick")) || (completedAction.getUrl().equals("fixAll"))) {
						  			isSharing = true;
						  			sharingAction = completedAction.getUrl();
						  		}
				    			
				    			// Skip the bar notice for a scan completed on this device
								if (!((completedAction.getUrl().equals("scan")) && (deviceId.equals(accountId)))) {
						    		  // The summary is a format string filled with the resource's
						    		  // notification text and the action code. The notice opens
						    		  // the protection section for scans and home otherwise.
						    		  String actionResult = String.format(actionSummary, resource.actionNotification, completedAction.getCode());
	
						    		  Notice n1 = new Notice(completedAction.getTitle(), actionResult, (completedAction.getUrl().equals("scan"))?
						          			Section.protection:Section.home);
						          	  n1.setTitle(completedAction.getTitle());
						          	  n1.setDismissed(false);
						          	  AVGZenApplication.getInstance().getMonitor().showNotification(n1);
								}
							}
							
							// This broadcast is independent of the bar notice above. Result 100
							// sends a completed message, 50 sends a cancelled message, and any
							// other result sends nothing.
							if ((resource.actionNotification != null) && (!resource.actionNotification.equals(""))) {
			    				String actionResult = null;

				    			if(resultsVal.equals("100")) {
									actionResult = String.format(context.getResources().getString(StringResources.notification_action_completed), resource.actionNotification, "");
				    			} else if (resultsVal.equals("50")) {
									actionResult = String.format(context.getResources().getString(StringResources.action_cancelled), resource.actionCancel);
				    			}

				    			if (actionResult != null) {
				        			Intent i = new Intent();
				        			i.setAction("com.ixvozo.zen.ZEN_ADMIN");
				        			i.putExtra("com.ixvozo.zen.ZEN_ADMIN.extra_action", "com.ixvozo.zen.ZEN_ADMIN.value_completed");
				        			i.putExtra("action_message", actionResult);
				            	    context.sendBroadcast(i);
				    			}
							}					
						}
					}
					   
					// Set after the loop so the action-status check below does not send a second
					// update.
					isUpdated = true;

				}
				// Reached with isUpdated false only when no completed actions and no change were
				// found. A difference in action status alone still refreshes the UI.
				if (!isUpdated && (oldJson!=null) && (newJson!=null) && (!oldJson.equalsActionsStatus(newJson))) {
	        		sendUpdateSignal();
				}
			
				
				Logger.debug("GCMTask (Sharing): sharingSignal -> " +isSharing+", numStarts -> "+ AVGZenApplication.getAppSettings().getNumStarts());
				Logger.debug("GCMTask (Sharing): currentTime -> "+System.currentTimeMillis()+", nextSharing -> "+AVGZenApplication.getAppSettings().getNextSharingTime());
				// Sharing is offered only after a successful runOneClick or fixAll, with more than
				// five app starts, once the next sharing time has passed and while sharing is
				// available. The action is stored for the UI to pick up.
				if ((isSharing) && (AVGZenApplication.getAppSettings().getNumStarts() > 5) &&
				   (System.currentTimeMillis() >= AVGZenApplication.getAppSettings().getNextSharingTime()) && AVGZenApplication.getAppSettings().isSharingAvailable()) {
					AVGZenApplication.getAppSettings().setPendingSharing(true);
					AVGZenApplication.getAppSettings().setActionSharing(sharingAction);
					
	       			Intent i = new Intent();
	    			i.setAction("com.ixvozo.zen.ZEN_ADMIN");
	    			i.putExtra("com.ixvozo.zen.ZEN_ADMIN.extra_action", "com.ixvozo.zen.ZEN_ADMIN.sharing");
	        	    context.sendBroadcast(i);
				}
    		}							 		    					    	
 
		} catch(Exception ex) {
			// Any failure, including a parse error, ends the task with FALSE.
			Logger.error("GCMTask->taskWithDeviceData: "+ex.getMessage());
			return Boolean.FALSE;
		} finally {
			// Runs on every exit from the try block, including the early returns.
			dbHelper.close();
		}

    	return Boolean.TRUE;
	}
	
	/*
	 * Task to reload the full zen data or the local app data
	 * @return
	 */
	private Boolean runAllDataTask() {
		Logger.trace();
		Logger.debug("GCMTask -> device Id is "+ deviceId);
    								 		    					    	
		try {
			// Local data is added only while a license is held, while every other type stores the
			// full JSON. The update signal is sent even when local data was skipped.
			if(taskType==TaskType.local)	{
				// local app data
                if (AVGZenApplication.getInstance().hasLicense()){
                    ZenDataManager.getInstance().addLocalAppData(deviceKey);
                }
			} else {
				// zen json
                ZenDataManager.getInstance().saveRemoteZenData(deviceKey);
			}
            sendUpdateSignal();

            // Non-null only for deviceAdded tasks, and reached only after the data was stored
            // without an exception.
            if(addedDeviceId!=null) {
                AVGZenApplication.getInstance().getMonitor().createDeviceNotification(addedDeviceId, null, DeviceChange.ADDED);
            }
		} catch(Exception ex) {
			Logger.error("GCMTask->taskWithAllData: " + ex.getMessage());
			return Boolean.FALSE;
		} 
				
    	return Boolean.TRUE;
	}
	
	/*
	 * Send signal to update the UI (after DB was changed)
	 */
	private void sendUpdateSignal(){
		Logger.debug("GCMTask: send an update signal.");
    		Intent i = new Intent();
			i.setAction("com.ixvozo.zen.ZEN_ADMIN");
			i.putExtra("com.ixvozo.zen.ZEN_ADMIN.extra_action", "com.ixvozo.zen.ZEN_ADMIN.value_update");
		    this.context.sendBroadcast(i);

        // Set busy after every update signal; nothing in this class clears it.
        AVGZenApplication.getInstance().setBusy(true);
	}
	
	
	@Override
	protected void onPostExecute(Boolean result) {
		logResult(result);
	}
	
    /**
     * Only logs the result; being protected, a subclass can override it.
     */
    protected void logResult(Boolean result) {
		Logger.debug("AVGZEN", "GCMTask->onPostExecute: result is " + result);
    }
}
