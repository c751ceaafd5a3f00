/*
 * Extends the overlay campaign manager to turn campaigns from remote config into status-bar
 * notifications. onConfigUpdated merges the configured campaigns into the campaigns map by id,
 * stores the map and processes it again. getEventName and getEventId map between numeric event
 * indexes and event-name strings. checkCampaign rejects a campaign that points at another app that
 * is already installed. showNotification builds the extras for HomeActivity and reports a raised
 * event. launchAction sends a tapped action to a purchase flow, the store or a URL, and the
 * campaigns map and appContext are inherited state shared by all of these.
 */
package com.ixvozo.libzen.campaigns;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.ixvozo.billing.app.BillingCommClient;
import com.ixvozo.billing.app.BillingConfLoadHandler;
import com.ixvozo.billing.app.DefaultBillingSettings;
import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.ixvozo.billing.integration.BillingConfigurationManager;
import com.ixvozo.libzen.DrawableIds;
import com.ixvozo.libzen.activities.HomeActivity;
import com.ixvozo.toolkit.ads.ocm.OcmAction;
import com.ixvozo.toolkit.ads.ocm.OcmErrorCode;
import com.ixvozo.toolkit.ads.ocm.OverlayCampaignManager;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.config.ConfigReader;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.toolkit.license.OcmCampaigns;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.notification.NotificationHelper;

import java.util.List;
import java.util.Map;

public class CampaignNotifier extends OverlayCampaignManager {

	public CampaignNotifier(Context appContext, LicenseManager licenseManager) {
		super(appContext, licenseManager);
		// appContext is an inherited field; it is set here so the methods below and
		// PurchaseConfigCallback can read it.
		this.appContext = appContext;
	}



	@Override
	public void onConfigUpdated(ConfigReader config) {
		// The config of 27000 lists its campaigns, each in the form of OcmCampaign; they join the
		// stored ones by id, and their cycles start now.
		Map<String, Object> conf = config.loadConfig(getId(), null);
		// Runs before the loop, so entries put below take precedence over whatever the reload
		// placed under the same id.
		reloadCampaigns();
		// Nothing is merged, written or processed when the config is absent or has no list under
		// "campaigns".
		if (conf != null && conf.get("campaigns") instanceof List) {
			for (Object json : (List<?>) conf.get("campaigns")) {
				// Each list element must be a JSON string; the cast throws for any other element
				// type.
				OcmCampaign campaign = new Gson().fromJson((String) json, OcmCampaign.class);
				campaign.cycleStateStartTimeStamp = OcmCampaign.getCurrentTimeInMillis();
				campaigns.put(campaign.id, campaign);
			}
			OcmCampaigns.writeCampaignsToStorage(appContext, campaigns, true);
			processCampaigns(true);
		}
	}

	@Override
	public String getEventName(int eventIndex) {
		// Maps the six notification indexes back to the names getEventId accepts; 100 also has a
		// name, though getEventId does not map it back, and any other index gives an empty string.
		String evtName;
		switch(eventIndex) {
		case 19:
			evtName = "cal_dt_notif_top";
			break;
		case 20:
			evtName = "bf_exp_notif_top";
			break;
		case 21:
			evtName = "aft_inst_notif_top";
			break;
		case 110:
			evtName = "cal_dt_upgrd_notif";
			break;
		case 111:
			evtName = "bf_exp_upgrd_notif";
			break;
		case 112:
			evtName = "aft_inst_upgrd_notif";
			break;
		case 100:
			evtName = "new_lcs_notif";
			break;
		default:
			Logger.trace();
			evtName = "";
			break;
		}
		return evtName;
	}

	@Override
	protected boolean checkCampaign(Integer campID, OcmAction action) {
		// A campaign passes unless one of its ovl_evt entries is a store link to a package other
		// than this app that is already installed. An unknown id fails without any report.
		boolean pass = true;
		OcmCampaign ncmp = campaigns.get(campID);
		if (ncmp == null)
			return false;

		String[] evtParams = ncmp.ovl_evt;

		if (evtParams != null) {
			OcmErrorCode code = null;
			String extractedFromSocialTargetingCategory;
			// The loop stops at the first failing entry and reports it once with
			// APP_ALREADY_INSTALLED; a link to this app's own package never fails.
			for (String evt : evtParams) {
				if (evt.startsWith("goog_play_url")) {
					extractedFromSocialTargetingCategory = extractUrlParam(evt);
					if (!extractedFromSocialTargetingCategory.equals(appContext.getPackageName())
							&& isPackageInstalled(extractedFromSocialTargetingCategory)) {
						Logger.log("OverlayLog EVT is: " + evt + " and already Package " + extractedFromSocialTargetingCategory + " already exists");
						pass = false;
						code = OcmErrorCode.APP_ALREADY_INSTALLED;
					}
				}
				if (!pass) {
					reportCampaignError(appContext, ncmp, toErrorStage(action), code);
					break;
				}
			}
		}
		return pass;
	}

	@Override
	public void launchAction(String action, Integer campIndex) {
		Logger.log("OverlayLog preformAction =" + action);
		// "iab_subscribe" must match exactly, while store and link actions are matched by prefix,
		// so the whole action string goes to the opener.
		if (action.equals("iab_subscribe")) {
			consumeCountdown(campIndex);
		} else if (action.startsWith("goog_play_url")) {
			openMarket(action);
		} else if (action.startsWith("link")) {
			openUrl(action);
		} else if (action.startsWith("cls_btn")) {

		}
	}

	@Override
	protected int getEventId(String evtName) {
		// Any other name gives -1, including "new_lcs_notif" from getEventName.
		if(evtName.equals("cal_dt_notif_top"))
			return 19;
		if(evtName.equals("bf_exp_notif_top"))
			return 20;
		if(evtName.equals("aft_inst_notif_top"))
			return 21;
		if(evtName.equals("cal_dt_upgrd_notif"))
			return 110;
		if(evtName.equals("bf_exp_upgrd_notif"))
			return 111;
		if(evtName.equals("aft_inst_upgrd_notif"))
			return 112;
		return -1;
	}



	@Override
	protected void showNotification(OcmCampaign c, Bundle campaignExtras, String eventName, String titleBtn, String notificationBarText) {
		reloadCampaigns();
		if (c == null) {
			Logger.error("Failed to launch notification - no campaign");
			return;
		}

		// The event name is taken from the campaign; the eventName parameter serves only as
		// notification text.
		String evtName = c.evt;
		int EVT_INDEX = getEventId(evtName);

		Bundle extrasBundle = new Bundle();

		// The first branch passes c.id to setLastBillingRuleId and saveLastBillingRuleEda and
		// flags an upgrade. The other passes the event index and campaign id for the home screen
		// to read.
		if (isAdErrorCode(EVT_INDEX)) {
			setLastBillingRuleId(appContext.getApplicationContext(), c.id);
			saveLastBillingRuleEda(appContext.getApplicationContext(), c.id);
			extrasBundle.putBoolean("UPGRADE_EXTRA", true);
		} else {
			extrasBundle.putBoolean("LOAD_FOR_SHOW", true);
			extrasBundle.putInt("NOTIFICATION_EXTRA_TOP", EVT_INDEX);
			extrasBundle.putInt("ANALYTICS_INDEX", c.id);

		}
		extrasBundle.putSerializable("campaign", c);
		// The same event name gives both the tap label here and the "_raised" analytics action
		// below; for example cal_dt_notif_top gives cal_dt_notif_top_tapped and
		// cal_dt_notif_top_raised.
		extrasBundle.putString("DDE_ANALYTICS", evtName + "_tapped");
		extrasBundle.putString("EXTRA_NOTIFICATION_FROM", "Timedriven");
		String[] HomeFrag = new String[]{"MAIN_FRAGMENT_PLACEHOLDER"};
		// notificationBarText is the title when non-empty; otherwise eventName is used.
		String title = TextUtils.isEmpty(notificationBarText) ? eventName : notificationBarText;
		NotificationHelper.showChainNotification(appContext, title, titleBtn, eventName, 2003, DrawableIds.avg_icon, HomeActivity.class, extrasBundle, HomeFrag);

		String action = evtName + "_raised";
		String label = String.valueOf(c.id);
		Logger.log("OverlayLog DDE analytics report: Category=OCM Action=" + action + "  Label=" + label);
		Analytics.trackEvent(appContext, "OCM", action, label, 0);
	}


	@Override
	protected void onUnknownAction() {

	}

	private void consumeCountdown(final Integer campId) {
		// A null id does nothing. Otherwise the purchase flow starts only once the billing config
		// reaches PurchaseConfigCallback.
		if(campId != null) {
			BillingConfigurationCache cache = new BillingConfigurationCache(appContext);
			BillingConfigurationManager configurationManager = new BillingConfigurationManager(appContext.getApplicationContext(), new DefaultBillingSettings());
			BillingConfLoadHandler loadHandler = new BillingConfLoadHandler(configurationManager, cache);
			PurchaseConfigCallback cfgCallback = new PurchaseConfigCallback(this, campId);
			loadHandler.setCallback(cfgCallback);
			BillingCommClient.fetchConfig(appContext.getApplicationContext(), cfgCallback);
		}
	}

}
