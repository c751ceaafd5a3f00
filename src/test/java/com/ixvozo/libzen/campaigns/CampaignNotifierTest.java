package com.ixvozo.libzen.campaigns;


import com.ixvozo.start.AppHost;
import com.ixvozo.toolkit.ads.ocm.OverlayActivity;
import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.toolkit.license.OcmCampaigns;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixvozo.libzen.activities.HomeActivity;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.FeatureRegistry;
import com.ixvozo.toolkit.ads.ocm.OcmAction;
import com.ixvozo.toolkit.ads.ocm.OcmAlarmReceiver;
import com.ixvozo.toolkit.ads.ocm.OverlayCampaignManager;
import com.ixvozo.ui.general.activities.BaseActivity;
import com.ixvozo.ui.general.h.BinderCallback;
import com.ixvozo.billing.app.AvgBillingActivity;
import com.ixvozo.billing.fortumo.FortumoPreferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CampaignNotifierTest {

	private AppHost host;
	private Feature campaignManager;

	@After
	public void stop() {
		host.stop();
	}

	/** A campaign whose overlay is shown at a time, for the licence types of the bitmask (1 free, 4 pro). */
	private static OcmCampaign timed(int id, int licenceTypes) {
		OcmCampaign campaign = new OcmCampaign();
		campaign.id = id;
		campaign.evt = "cal_dt_notif_top";
		campaign.isDdeEvent = true;
		campaign.dden_time = System.currentTimeMillis() + 1000 + 100 * id;
		campaign.overlay_uri = "https://offers.example/ocm/offer-" + id + ".html";
		campaign.lit = licenceTypes;
		return campaign;
	}

	@Test
	public void timedCampaignIsShownOnlyForTheLicenceTypesItNames() throws Exception {
		OcmCampaigns campaigns = new OcmCampaigns();
		campaigns.put(1, timed(1, 1));
		campaigns.put(2, timed(2, 4));
		OcmCampaigns.writeCampaignsToStorage(RuntimeEnvironment.getApplication(), campaigns, true);
		host = new AppHost();

		Thread.sleep(1500);
		host.fireDueAlarms();

		assertTrue(host.current() instanceof OverlayActivity);
		assertEquals(1, ((OcmCampaign) host.current().getIntent().getSerializableExtra("campaign")).id);
	}

	/** Starts the app with the stand-in's config and fires the campaign manager's alarms as their times come. */
	private List<Integer> startAndFireCampaignAlarms() throws Exception {
		host = new AppHost();
		host.launch();
		host.fireDueAlarms();
		List<Integer> shown = new ArrayList<Integer>();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE));
		for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<ShadowAlarmManager.ScheduledAlarm>(alarms.getScheduledAlarms())) {
			if (OcmAlarmReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
				alarms.fireAlarm(alarm);
				host.settle();
				if (host.current() instanceof OverlayActivity) {
					shown.add(((OcmCampaign) host.current().getIntent().getSerializableExtra("campaign")).id);
					host.current().finish();
					host.settle();
				}
			}
		}
		return shown;
	}

	@Test
	public void campaignsFromTheConfigAreShownOnlyWhereTheirLicenceTypeDatesAndCyclesAllow() throws Exception {
		// 1 free and trial, in its first active cycle; 2 pro only; 3 ended in 2015
		assertEquals(Arrays.asList(1), startAndFireCampaignAlarms());
		assertEquals(3, OcmCampaigns.readCampaignsFromStorage(host.app).size());
	}

	@Test
	public void theSubscribeLinkOfACampaignPageStartsBilling() throws Exception {
		host = new AppHost();
		host.launch();
		host.fireDueAlarms();
		fireCampaignAlarm(1, OcmAction.SHOW);
		WebView page = (WebView) ((ViewGroup) host.current().findViewById(android.R.id.content)).getChildAt(0);

		int before = host.server.requests().size();
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://offers.example/ocm/iab_subscribe"));
		host.settle();
		assertTrue(host.current() instanceof AvgBillingActivity);
		assertEquals("/toolkit/request", host.server.requests().get(before).path);
	}

	/** Fires the campaign manager's alarm of the given type for a campaign, as Android's alarm manager does, and settles. */
	private void fireCampaignAlarm(int campaignId, OcmAction type) {
		host.fireAlarms(alarm -> {
			Intent fired = shadowOf(alarm.operation).getSavedIntent();
			return fired.getIntExtra("CAMPAIGN_ID", -1) == campaignId && type.name().equals(fired.getStringExtra("ALARM_TYPE"));
		});
	}

	/** Starts the app, preloads a delayed campaign's page as its alarm says, and gives back the notice the loaded page posts. */
	private Notification preloadedCampaignsNotice(int campaignId) throws Exception {
		host = new AppHost();
		host.launch();
		host.fireDueAlarms();
		fireCampaignAlarm(campaignId, OcmAction.PRE_LOAD);
		BaseActivity.bindToolkitService(host.app, new BinderCallback() {
			@Override
			public void onBinderConnected(IBinder binder) {
				campaignManager = ((FeatureRegistry) binder).getFeature(27000);
			}
		});
		host.settle();
		Field preloaded = OverlayCampaignManager.class.getDeclaredField("overlayView");
		preloaded.setAccessible(true);
		WebView page = (WebView) preloaded.get(campaignManager);
		// Android's part: the page has loaded
		shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
		host.settle();
		return shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2003);
	}

	@Test
	public void aDelayedCampaignsPreloadedPagePostsItsNoticeWhoseTapShowsHomeThenTheCampaign() throws Exception {
		Notification notice = preloadedCampaignsNotice(1);

		assertEquals("Upgrade offer", shadowOf(notice).getContentText());
		host.open(shadowOf(notice.contentIntent).getSavedIntent());
		assertTrue(host.current() instanceof HomeActivity);
		host.settle();
		assertTrue(host.current() instanceof OverlayActivity);
		assertEquals(1, ((OcmCampaign) host.current().getIntent().getSerializableExtra("campaign")).id);
	}

	@Test
	public void anUpgradeNoticeWithoutCyclesStoresWhenItWasShown() throws Exception {
		upgradeNotice();

		// the campaign's showing and the start of the quiet days between campaigns are stored
		OcmCampaigns stored = OcmCampaigns.readCampaignsFromStorage(host.app);
		assertTrue(stored.get(4).lastAppearence > 0);
		assertTrue(stored.globalInactiveDayLastSavedTimestamp > 0);
	}

	@Test
	public void theTapOnAnUpgradeNoticeStartsTheUpgradeOfItsCampaign() throws Exception {
		Notification notice = upgradeNotice();

		// a phone with Play services but not the Play Store's billing, and phone billing off, so nothing is on sale
		PackageInfo playServices = new PackageInfo();
		playServices.packageName = "com.google.android.gms";
		shadowOf(host.app.getPackageManager()).installPackage(playServices);
		new FortumoPreferences(host.app).setUseFortumo(false);
		host.open(shadowOf(notice.contentIntent).getSavedIntent());
		host.settle();

		// the billing config of the campaign's rule is asked for, then billing says there is no upgrade
		assertTrue(host.server.requests().get(host.server.requests().size() - 1).body.contains("\"campaignId\":4"));
		assertTrue(host.screenText().contains("No upgrade for Zen is available right now."));
	}

	/** Stores an upgrade notice campaign with no cycles and returns the notice it posts. */
	private Notification upgradeNotice() throws Exception {
		OcmCampaign upgrade = timed(4, 1);
		upgrade.evt = "cal_dt_upgrd_notif";
		upgrade.dden_time = 4102444800000L;
		upgrade.dden_text = "Your protection ends soon";
		OcmCampaigns campaigns = new OcmCampaigns();
		campaigns.put(4, upgrade);
		OcmCampaigns.writeCampaignsToStorage(RuntimeEnvironment.getApplication(), campaigns, true);
		return preloadedCampaignsNotice(4);
	}
}
