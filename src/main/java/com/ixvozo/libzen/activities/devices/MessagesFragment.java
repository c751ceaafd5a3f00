/*
 * Shows per-device message screens in a list and lets the user start or cancel remote actions from
 * them. onStart puts up a wait dialog and starts a background load. The loaded Screen list is
 * copied into the messages field, which backs a DeviceMessagesAdapter, and then the dialog is
 * dismissed. Starting or cancelling an action finds the Screen by title, the Page by URL and the
 * item by subtitle, marks the item pending or possible, refreshes the list and runs a task. The
 * task results come back through onFirstAction and onSecondAction, which read the shared ZenData
 * and the local resource database to undo the state change and show toasts.
 */
package com.ixvozo.libzen.activities.devices;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Toast;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.activities.DeviceStateView;
import com.ixvozo.libzen.activities.HomeActivity;
import com.ixvozo.libzen.adapter.DeviceMessagesAdapter;
import com.ixvozo.libzen.appsupport.NetworkUtils;
import com.ixvozo.libzen.catalog.RequestState;
import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.libzen.model.json.Device;
import com.ixvozo.libzen.model.json.DeviceState;
import com.ixvozo.libzen.model.json.ZenData;
import com.ixvozo.libzen.model.json.application.Application;
import com.ixvozo.libzen.overview.DeviceOverview;
import com.ixvozo.libzen.source.ZenDatabaseHelper;
import com.ixvozo.libzen.source.action.ActionResource;
import com.ixvozo.libzen.state.Banner;
import com.ixvozo.libzen.state.DefaultBaseItem;
import com.ixvozo.libzen.state.Item;
import com.ixvozo.libzen.state.Log;
import com.ixvozo.libzen.state.Page;
import com.ixvozo.libzen.state.Screen;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.rateus.RateUsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MessagesFragment extends BaseFragment implements DeviceStateView {
	/**
	 * Set in onCreateView, so every method that touches the adapter assumes the view has already
	 * been created.
	 */
	private ListView messageList = null;

	/**
	 * Backing list given to the adapter. It is cleared and refilled in place rather than replaced,
	 * so the adapter keeps seeing the same list object.
	 */
	private List<Screen> messages = new ArrayList<Screen>();


	public MessagesFragment() {
	}

	// Lets the loading task hand its result to this fragment
	static void onMessagesLoaded(MessagesFragment fragment, List<Screen> loadedMessages) {
		// Static so the loading task can reach the private showMessages. Call it on the UI thread,
		// since it updates the list view.
		fragment.showMessages(loadedMessages);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragLayout = inflater.inflate(LayoutIds.activity_messages, container, false);
		messageList = (ListView) fragLayout.findViewById(ViewIds.messages_list);
		return fragLayout;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The dialog stays up until showMessages or onStop dismisses it.
		showWaitDialog();

		// Without a license the login check runs first, but the load is started here either way.
		if (!AVGZenApplication.getInstance().hasLicense())
			checkLoggedIn();
		loadMessages();
		Analytics.trackScreen(getActivity(), "Messages");
	}

	@Override
	public void onStop() {
		// Because the list is cleared on stop, a restart shows an empty list until the new load
		// arrives.
		clearMessages();
		dismissWaitDialog();
		super.onStop();
	}

	final void loadMessages() {
		// Each call creates a new task. onStart, onUpdate, onResource and both action callbacks
		// all reload through here.
		new LoadMessagesTask(this).execute();
	}

	private void clearMessages() {
		messages.clear();
		// The adapter is null until the first load completes, so the guard skips notifying before
		// then.
		if(messageList.getAdapter() != null)
		   ((DeviceMessagesAdapter)messageList.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	public void onUpdate() {
		super.onUpdate();
		loadMessages();
	}
	
	/**
	 * The first delivery creates the adapter over messages, and later deliveries only notify it.
	 * The wait dialog is closed at the end in both cases.
	 */
	private void showMessages(List<Screen> loadedMessages){
		messages.clear();
		messages.addAll(loadedMessages);
		if(messageList.getAdapter() == null) {
			messageList.setAdapter(new DeviceMessagesAdapter(getActivity(), ViewIds.messages_list, 
				messages, this));
		} else {
			refreshAdapter();
		}
		dismissWaitDialog();
	}
	
	private void refreshAdapter() {
		if(messageList.getAdapter() != null) {
		   ((DeviceMessagesAdapter)messageList.getAdapter()).notifyDataSetChanged();
		}
	}
	
	@Override
	public String getFragmentName() {
		return "MessagesFragment";
	}
	
	@Override
	public int getTitleResId() {
	    return StringResources.messages_title;
	}
	
	@Override
	public void showInvitation(final String computerName,
			final String applicationName, final String actionId) {
		Logger.info("MessageFragment->executeRemoteAction: app ["
				+ applicationName + "], actionId: [" + actionId + "]");
		
		// "goto" only opens the app and needs no network or state change. Every other actionId is
		// treated as a remote action.
		if(actionId.equals("goto")) {
			openApp(applicationName, null);
		} else {
			// When offline the action is refused before any item is touched.
			if (!NetworkUtils.isConnected(getActivity())) {
	            Toast.makeText(getActivity(), getString(StringResources.error_msg_noInternet), 0).show();
				return;
			}
			
			// which screen
			Screen invokedScreen = null;
			// The first Screen whose title equals computerName is used. A miss at the screen, page
			// or item level returns without starting a task.
			for(Screen screen: messages) {
				if(screen.getTitle().equals(computerName)) {
					invokedScreen = screen;
					break;
				}
			}
			if(invokedScreen == null) {
				return;
			}
			// which page
			Page invokedPage = null;
			// Pages are matched by URL against applicationName.
			for(Page page : invokedScreen.getPages()) {
				if(page.getUrl().equals(applicationName)) {
					invokedPage = page;
					break;
				}
			}
			if(invokedPage == null) {
				return;
			}
			// which item
			for(Item item : invokedPage.getItems()) {
				// A matching Banner gets the pending text as its title and ends the search.
				// Matching plain items only change type, and the loop goes on, so several of them
				// can all turn pending.
				if(item instanceof Banner) {
					Banner banner = (Banner) item;
					if(banner.getSubtitle().equals(actionId)) {
					    // The hint is used as the content id for the lookup. A missing resource
					    // leaves a null title.
					    banner.setTitle(getButtonDescription(banner.getHint(), RequestState.pending));
						banner.setType(RequestState.pending);
						refreshAdapter();
						break;
					}
				} else if(item instanceof DefaultBaseItem) {
					DefaultBaseItem button = (DefaultBaseItem) item;
					if(button.getSubtitle().equals(actionId)) {
						button.setType(RequestState.pending);
						refreshAdapter();
					}
				}
			}
			// Reached only once a matching page is found, even if no item matched. The three
			// strings go to the task in this order.
			new StartActionTask(this).execute(computerName, applicationName, actionId);
		}
	}
	
	@Override
	public void hideInvitation(final String computerName, final String applicationName, 
			final String actionId) {
		Logger.info("MessageFragment->cancelRemoteAction: app ["
				+ applicationName + "], actionId: [" + actionId + "]");
	
		// Uses the same lookup as showInvitation, but only a Banner is reset, to the possible
		// state with its button text.
		if (!NetworkUtils.isConnected(getActivity())) {
            Toast.makeText(getActivity(), getString(StringResources.error_msg_noInternet), 0).show();
			return;
		}
		
		// which screen
		Screen invokedScreen = null;
		for(Screen screen: messages) {
			if(screen.getTitle().equals(computerName)) {
				invokedScreen = screen;
				break;
			}
		}
		if(invokedScreen == null) {
			return;
		}
		// which page
		Page invokedPage = null;
		for(Page page : invokedScreen.getPages()) {
			if(page.getUrl().equals(applicationName)) {
				invokedPage = page;
				break;
			}
		}
		if(invokedPage == null) {
			return;
		}
		// which item
		for(Item item : invokedPage.getItems()) {
			if(item instanceof Banner) {
				Banner banner = (Banner) item;
				if(banner.getSubtitle().equals(actionId)) {
				    banner.setTitle(getButtonDescription(banner.getHint(), RequestState.possible));
					banner.setType(RequestState.possible);
					refreshAdapter();
					break;
				}
			}
		}
		// The cancel task also runs when no Banner matched, as long as the page was found.
		new CancelActionTask(this).execute(computerName, applicationName, actionId);
	}
	
	@Override
	public void showInvitationWithSwitch(String computerName,
			String applicationName, String actionId, CompoundButton buttonView) {
		// no need to implement in this class
	}
	
	@Override
	public void showDeviceState(DeviceState deviceState) {
	}
	
	/**
	 * Any exception while reading the summaries yields an empty list, so the caller still gets a
	 * list.
	 */
	final List<Screen> loadMessagesFromStore() {
		try {
			return DeviceOverview.getDeviceSummaries();
		} catch (Exception e) {
			Logger.error("internalLoadMessages: " + e);
		}
		return new ArrayList<Screen>();
	}
	
	@Override
	public void onGoHome(Bundle data) {
		// Acts only when the bundle names a device. It marks the messages section visited, opens
		// the home screen on that device and finishes the current activity.
		if (data != null && data.containsKey("device_id")) {
			
			RateUsManager.getInstance(
					getActivity()).markSectionVisited(
					StringResources.rate_us_key_message_section);
			
			String deviceId = data.getString("device_id");
			Intent intent = new Intent(getActivity(), HomeActivity.class);
			intent.putExtra("selected_device", deviceId);
			// Tells the home screen which screen sent the user there.
			intent.putExtra("SENDER_CLASS_NAME", getClass()
					.getSimpleName());
			startActivity(intent);
			getActivity().finish();
		}
	}

	@Override
	protected void onFirstAction(Log log) {
		// Level 200 means the start succeeded and nothing needs doing. Any other code rolls the
		// action back.
		if (log.getLevel() != 200) {
			Logger.warn("MessageFragment->triggerRemoteActionSuccess: http response code is "+log.getLevel());
			if (log.getEntryCount() > 0) {
				ZenData data = ZenDataManager.getInstance().getZenData();
				// The log carries the device key in its summary, the app key in its title and the
				// action id as its first entry.
				if (data != null && data.getDevices().containsKey(log.getSummary())) {
					Device computer = data.getDevices().get(log.getSummary());
					Application application = computer.getApps().get(log.getTitle());
					if(application != null && application.getPossibleActions().containsKey(log.getEntry(0))) {
						// Resets the action to possible and reloads, so the button reappears. The
						// toast then names the localized button text, and it is skipped if no
						// resource is found.
						markActionPossible(computer, log.getTitle(), log.getEntry(0));
						loadMessages();
						
						String strContentId = application.getPossibleActions().get(log.getEntry(0)).contentId;
						ZenDatabaseHelper database = ZenDatabaseHelper.getInstance();
						Locale locale = getActivity().getResources().getConfiguration().locale;
						ActionResource actionResource =  database.getActionResource(strContentId, locale.getLanguage(), locale.getCountry());
						if (actionResource != null) {
							Toast.makeText(getActivity(), getString(StringResources.action_not_completed, actionResource.actionButton), Toast.LENGTH_LONG).show();
						}
					}				
				}
			}
		}
	}	
	
	@Override
	protected void onSecondAction(Log log) {
		// Logged as a warning for every result, including success.
		Logger.warn("MessageFragment->cancelRemoteActionSuccess: http response code is "+log.getLevel());
		if (log.getEntryCount() > 0) {
			ZenData data = ZenDataManager.getInstance().getZenData();
			if (data != null && data.getDevices().containsKey(log.getSummary())) {
				Device computer = data.getDevices().get(log.getSummary());
				Application application = computer.getApps().get(log.getTitle());
				if(application != null && application.getPossibleActions().containsKey(log.getEntry(0))) {
					String strContentId = application.getPossibleActions().get(log.getEntry(0)).contentId;
					ZenDatabaseHelper database = ZenDatabaseHelper.getInstance();
					Locale locale = getActivity().getResources().getConfiguration().locale;
					ActionResource actionResource =  database.getActionResource(strContentId, locale.getLanguage(), locale.getCountry());
					// Without a localized resource no toast is shown and the state is left alone.
					if (actionResource == null) {
						Logger.warn("MessageFragment->cancelRemoteActionSuccess: no resources found");
					} else if (log.getLevel() == 200) {
						String cancelTxt = (actionResource.actionCancel != null && !actionResource.actionCancel.equals(""))?actionResource.actionCancel:getString(StringResources.toast_no_cancel_txt);
						Toast.makeText(getActivity(),  getString(StringResources.action_cancelled, cancelTxt), Toast.LENGTH_SHORT).show();
					} else {
						// On any other code the action goes back to pending and the list is
						// reloaded before the failure toast.
						markActionPending(computer, log.getTitle(), log.getEntry(0));
						loadMessages();
						Toast.makeText(getActivity(),  getString(StringResources.action_cancelled_fail, (actionResource.actionCancel != null && !actionResource.actionCancel.equals(""))?actionResource.actionCancel:getString(StringResources.toast_no_cancel_txt)), Toast.LENGTH_SHORT).show();
					}
				}
			}
		} else {
			Logger.warn("MessageFragment->cancelRemoteActionSuccess: empty actions list.");
		}
	}
			
	/**
	 * Maps a state to one of the resource's texts: inprogress gives the trigger text, pending the
	 * connection text and possible the button text. Any other state, a missing resource or an
	 * exception returns null.
	 */
	private String getButtonDescription(String actionId, RequestState state) {
		ZenDatabaseHelper database = ZenDatabaseHelper.getInstance();
		try {
			Locale locale = getActivity().getResources().getConfiguration().locale;
			ActionResource actionResource =  database.getActionResource(actionId, locale.getLanguage(), locale.getCountry());
			if (actionResource == null) {
				return null;
			}
			switch (state) {
	            case inprogress:
	            	return actionResource.actionTrigger;
	            case pending:
	            	return actionResource.actionConnection;
	            case possible:
	            	return actionResource.actionButton;
	            default:
	            	break;
            }
		} catch (Exception e) {
			Logger.error("getButtonDescription: " + e.getMessage());
		}
		finally{
			// The database is closed after each lookup, whether it found a resource, returned
			// early or threw.
			database.close();
		}
		return null;
	}
	
	@Override
	public void onResource() {
		// The stored summaries are cleared before the reload starts, so the reload follows the
		// clearing.
		DeviceOverview.clearDeviceSummaries();
		loadMessages();
	}
	
	@Override
	public void onClose(boolean force) {
		// Marks the messages section visited on close too, as onGoHome does.
		RateUsManager.getInstance(
				getActivity()).markSectionVisited(StringResources.rate_us_key_message_section);
		super.onClose(force);
	}
}
