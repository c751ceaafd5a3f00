/*
 * Renders one app group in either an installed or a not-installed layout and handles its two
 * links. bind picks the layout from the group's expanded flag and from whether the matching
 * Android app is installed, then takes the status line from the first matching item. setSection
 * supplies the section name that bind uses as a fallback. Taps open the store listing or share a
 * suggestion message built from the bound category and title.
 */
package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ResourceIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.appsupport.AntivirusAppLauncher;
import com.ixvozo.libzen.appsupport.MarketLauncher;
import com.ixvozo.libzen.catalog.AppState;
import com.ixvozo.libzen.catalog.Category2;
import com.ixvozo.libzen.state.DefaultFormattedText;
import com.ixvozo.libzen.state.DetailedItem;
import com.ixvozo.libzen.state.Item;
import com.ixvozo.libzen.state.ItemGroup;
import com.ixvozo.toolkit.analytics.Analytics;

public class AppDetailView extends LinearLayout implements View.OnClickListener {

	private TextView nameText = null;
	private TextView statusText = null;
	private LinearLayout installedLayout = null;
	private TextView notInstalledNameText = null;
	private TextView notInstalledStatusText = null;
	private ImageView iconView = null;
	private TextView descriptionText = null;
	private RelativeLayout notInstalledLayout = null;
	private TextView downloadLink = null;
	private TextView suggestLink = null;
	private ItemGroup app = null;
	private String section = null;
	private Category2 category = null;
	/**
	 * allowDownload both shows the download link and gates isLicensed; isLicensed is computed in
	 * bind and read only there.
	 */
	private Boolean allowDownload;
	private Boolean isLicensed;

	private Context context;

	public AppDetailView(Context context) {
		super(context);
		this.context = context;
		setupUi(context);
		init();
	}

	private void init() {

	}

	private void setupUi(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.detail_application_layout, this);

		nameText = (TextView) findViewById(ViewIds.application_name_txt);
		statusText = (TextView) findViewById(ViewIds.application_status_txt);
		downloadLink = (TextView) findViewById(ViewIds.linkDownload);
		suggestLink = (TextView) findViewById(ViewIds.linkSuggest);
		descriptionText = (TextView) findViewById(ViewIds.application_description_txt);
		iconView = (ImageView) findViewById(ViewIds.application_icon);

		notInstalledNameText = (TextView) findViewById(ViewIds.notinstalled_application_name_txt);
		notInstalledStatusText = (TextView) findViewById(ViewIds.notinstalled_application_status_txt);

		installedLayout = (LinearLayout) findViewById(ViewIds.installed_layout);
		notInstalledLayout = (RelativeLayout) findViewById(ViewIds.notinstalled_layout);

	}

	public ItemGroup getApp() {
		return app;
	}

	/**
	 * Shows the section overview at once; bind overwrites it on the installed branch and uses
	 * section for its fallback, so calling this before bind fills that fallback.
	 */
	public void setSection(String s) {
		section = s;
		statusText.setText(context.getResources().getString(StringResources.product_overview, section));
	}

	/**
	 * A null app changes no views, but the fields are still stored, so getApp then returns null.
	 */
	public void bind(ItemGroup app, Category2 c, Boolean allowDownload) {
		this.app = app;
		this.allowDownload = allowDownload;
		this.category = c;

		if (app != null) {
			// Licensed only when downloads are allowed and the matching Android app is installed:
			// android_AV checks the antivirus, android_cleaner checks the cleaner, and any other
			// title yields false.
			isLicensed = allowDownload && (app.getTitle().equals("android_AV") ? AntivirusAppLauncher.isAntivirusInstalled(context)
					: app.getTitle().equals("android_cleaner") && AntivirusAppLauncher.isCleanerInstalled(context));
			nameText.setText(app.getSubtitle());
			notInstalledNameText.setText(app.getSubtitle());

			// An expanded or licensed group shows the installed layout; every other group falls to
			// the not-installed layout with the store and suggest links.
			if (!app.isExpanded() && !(isLicensed)) {
				// not installed
				installedLayout.setVisibility(View.GONE);
				notInstalledLayout.setVisibility(View.VISIBLE);
				// The description text comes from app.getId() and the icon drawable resource id
				// from app.getPriority().
				descriptionText.setText(app.getId());

				iconView.setImageDrawable(context.getResources().getDrawable(app.getPriority()));
				notInstalledStatusText.setText(context.getResources().getString(StringResources.application_not_installed));

				// The download link gets its listener only when downloads are allowed, so a hidden
				// link has nothing to fire.
				if (this.allowDownload) {
					downloadLink.setVisibility(VISIBLE);
					downloadLink.setOnClickListener(this);
					downloadLink.setText(StringResources.download_from_google_play);
				} else {
					downloadLink.setVisibility(GONE);
				}
				suggestLink.setText(StringResources.detail_suggest_app);
				suggestLink.setOnClickListener(this);

			} else {

				installedLayout.setVisibility(View.VISIBLE);
				notInstalledLayout.setVisibility(View.GONE);
				String msg = "";

				if (app.getTitle().equals("WTU")) {
					// special case for web tuneup which is state with disabled
					for (int i = 0; i < app.getItemCount(); i++) {
						// Only the first DetailedItem counts: the loop breaks after it whatever
						// its payload, and a payload outside the listed cases leaves msg empty.
						Item item = app.getItem(i);
						if (item instanceof DetailedItem) {
							AppState appState = ((DetailedItem) item).getPayload();
							switch (appState) {
								case enabled:
									msg = context.getResources().getString(StringResources.wtu_status_enabled);
									break;

								case disabled:
									msg = context.getResources().getString(StringResources.wtu_status_disabled);
									break;

								case not_installed:
								case incompatible:
									msg = context.getResources().getString(StringResources.wtu_status_not_activated);
									break;

								default:
									break;
							}
							break;
						}

					}
				} else if (app.getTitle().equals("VPN")) {

					// The VPN group always shows the installed text in upper case and in green.
					msg = getResources().getString(StringResources.application_installed).toUpperCase();
					statusText.setTextColor(getResources().getColor(ResourceIds.oneline_green));

				} else {
					// regular app
					for (int i = 0; i < app.getItemCount(); i++) {
						// The first DefaultFormattedText supplies the text, and its risk level
						// sets the colour: SAFE green, WARNING yellow, anything else grey; later
						// items are ignored.
						Item item = app.getItem(i);
						if (item instanceof DefaultFormattedText) {
							msg = ((DefaultFormattedText) item).format();

							switch (((DefaultFormattedText) item).getRiskLevel()) {
								case SAFE:
									statusText.setTextColor(getResources().getColor(ResourceIds.oneline_green));
									break;
								case WARNING:
									statusText.setTextColor(getResources().getColor(ResourceIds.oneline_yellow));
									break;
								default:
									statusText.setTextColor(getResources().getColor(ResourceIds.oneline_grey));
							}

							break;
						}
					}
				}

				// An empty message, for example from a WTU group without a DetailedItem, falls
				// back to the section overview.
				if (msg.equals("")) {
					msg = context.getResources().getString(StringResources.product_overview, section);
				}
				statusText.setText(msg);
			}

		}
	}

	@Override
	public void onClick(View v) {
		// Opens the store with app.getFooter() as its target.
		if (v.getId() == ViewIds.linkDownload) {
			Analytics.trackEvent(context, "Local_device", "Google_play", app.getTitle(), null);
			MarketLauncher.openAppStore(context, app.getFooter());
		} else if (v.getId() == ViewIds.linkSuggest) {
			if (app != null) {
				Analytics.trackEvent(context, "Suggest_app", "Tap", app.getTitle(), null);
				String subject = context.getResources().getString(StringResources.detail_suggest_dlg_header);
				String token = app.getSubtitle();
				String reason = "";
				// Categories not listed leave reason empty, so the message is formatted with an
				// empty reason.
				switch (category) {
					case PERFORMANCE:
						reason = context.getResources().getString(StringResources.detail_suggest_message_performance);
						break;

					case PROTECTION:
					case WEBTUNEUP:
						reason = context.getResources().getString(StringResources.detail_suggest_message_protection);
						break;

					case ANTI_THEFT:
					case PRIVACY:
					case HMA:
						reason = context.getResources().getString(StringResources.detail_suggest_message_privacy);
						break;
				}
				// add link based on appgroup
				String link = "";

				// Titles not listed leave link empty.
				switch (app.getTitle()) {
					case "TU":
						link = "http://www.vendor.example/ww-en/pc-tuneup";
						break;

					case "AV":
					case "AV_FREE":
						link = "http://www.vendor.example/ww-en/free-antivirus-download?icid=ws-nav-avf";
						break;

					case "VPN":
						link = "http://www.vendor.example/pro-vpn";
						break;

					case "WTU":
						link = "http://www.vendor.example/ww-en/web-tuneup?icid=ws-nav-wth";
						break;

					case "mac_cleaner":
						link = "http://www.vendor.example/ww-en/cleaner-for-mac";
						break;

					case "mac_AV":
						link = "http://www.vendor.example/ww-en/antivirus-for-mac";
						break;

					case "android_AV":
						link = "https://play.google.com/store/apps/details?id=com.antivirus&hl=en";
						break;

					case "android_cleaner":
						link = "https://play.google.com/store/apps/details?id=com.ixvozo.cleaner&hl=en";
						break;
				}

				String message;
				// VPN uses its own template, which takes the subtitle and link but no reason.
				if (app.getTitle().equals("VPN")) {
					message = context.getResources().getString(StringResources.detail_suggest_message_hma, app.getSubtitle(), link);
				} else {
					message = context.getResources().getString(StringResources.detail_suggest_message, reason, app.getSubtitle(), link);
				}
				// The subtitle is passed as the share token along with the subject and the
				// message.
				AVGZenApplication.getInstance().shareText(context, subject, token, message);
			}
		}
	}

}
