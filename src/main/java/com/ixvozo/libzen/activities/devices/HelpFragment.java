/*
 * Help screen listing four options, each row built from matching entries of the title and
 * description arrays. A tap on the list reaches onHelpOptionClicked through HelpItemClickListener,
 * and that method acts by position: the FAQ and video pages open as view intents, contact opens
 * support with a wait dialog, and about starts AboutActivity. A broadcast receiver, alive from
 * onCreate to onDestroy, reports the outcome of the support ticket.
 */
package com.ixvozo.libzen.activities.devices;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.adapter.HelpAdapter;
import com.ixvozo.libzen.catalog.WebLinks;
import com.ixvozo.libzen.state.KeyValue;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.support.ContactSupport;
import com.ixvozo.ui.general.about.AboutActivity;

import java.util.ArrayList;
import java.util.List;

public class HelpFragment extends BaseFragment {

	/**
	 * Help options titles
	 */
	public static final int[] helpTitles = {
		StringResources.help_faq_title,
		StringResources.help_youtube_title,
		StringResources.help_contact_title,
		StringResources.help_about_title
	};
	
	/**
	 * Help options descriptions
	 */
	public static final int[] helpDescriptions = {
		StringResources.help_faq_desc,
		StringResources.help_youtube_desc,
		StringResources.help_contact_desc,
		StringResources.help_about_desc
	};
	
	/**
	 * Broadcasts with this action reach helpReceiver while it is registered.
	 */
	private IntentFilter helpFilter = new IntentFilter("inAppIntentFilterScreen");
	private BroadcastReceiver helpReceiver = new HelpTicketListener(this);
	
	// instance variable
	private ListView optionsList = null;
	/**
	 * Backs the adapter; it is refilled in place so the adapter, which is set only once, keeps
	 * showing the current items.
	 */
	private List<KeyValue> helpItems = new ArrayList<KeyValue>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(LayoutIds.activity_help, container, false);
		
		optionsList = (ListView) view.findViewById(ViewIds.list_help_options);
		
		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		loadHelpItems();
		
		Analytics.trackScreen(getActivity(), "Help");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Registered here and unregistered in onDestroy, so ticket results still arrive while the
		// screen is stopped.
		getActivity().registerReceiver(helpReceiver, helpFilter);
	}
	
	@Override
	public void onDestroy() {
		getActivity().unregisterReceiver(helpReceiver);
		super.onDestroy();
	}
	
	@Override
	public void onStop() {
		// Closes any wait dialog left open by Contact us when the screen stops.
		dismissWaitDialog();
		super.onStop();
	}
	
	/**
	 * Prepare help options data
	 */
	void loadHelpItems() {
		
		// Cleared first because onStart calls this on every start; without it the rows would
		// repeat.
		helpItems.clear();
		
		for (int i = 0; i < helpTitles.length; i++) {
			KeyValue item = new KeyValue();
			item.setKey(getString(helpTitles[i]));
			item.setValue(getString(helpDescriptions[i]));
			
			helpItems.add(item);
		}
		
		// The adapter and the click listener are set only once; on later starts the adapter is
		// only notified of the refilled list.
		if (optionsList.getAdapter() == null) {
			optionsList.setAdapter(new HelpAdapter(getActivity(), LayoutIds.help_row, helpItems));
			optionsList.setOnItemClickListener(new HelpItemClickListener(this));
			
		} else {
			((HelpAdapter) optionsList.getAdapter()).notifyDataSetChanged();
		}
	}
	
	/**
	 * Help option clicked
	 * @param position
	 */
	void onHelpOptionClicked(int position) {
		
		// Positions follow the array order; any position outside 0 to 3 does nothing.
		switch (position) {
		case 0:		// open FAQ
			
			Analytics.trackEvent(getActivity(), "Help", "FAQ", "Tap", null);
			
			// If no app can open the page, ActivityNotFoundException is only logged.
			try {
				Intent urlIntent = new Intent(Intent.ACTION_VIEW);
				urlIntent.setData(Uri.parse(WebLinks.getSupportUrl(getActivity())));
				startActivity(urlIntent);
			} catch (ActivityNotFoundException e) {
				Logger.error("Error when open the Help URL.");
			}
			break;
			
		case 1:		// go to Youtube
			
			Analytics.trackEvent(getActivity(), "Help", "Youtube", "Tap", null);
			
			try {
				Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/examplechannel"));
				startActivity(youtubeIntent);
			} catch (ActivityNotFoundException e) {
				Logger.error("Error when open the Help URL.");
			}
			break;
			
		case 2:		// Contact us
			
			Analytics.trackEvent(getActivity(), "Help", "Contact_us", "Tap", null);
			
			// The ticket receiver or onStop closes this dialog.
			showWaitDialog();
			
			ContactSupport.open(getActivity());
			break;
			
		case 3:		// About
			
			Analytics.trackEvent(getActivity(), "Help", "About", "Tap", null);
			
			startActivity(new Intent(getActivity(), AboutActivity.class));
			break;
		}
	}
	
	@Override
	public String getScreenName() {
		return "HelpFragment";
	}
	
	@Override
	public int getTitleResId() {
		return StringResources.help_title;
	}
}
