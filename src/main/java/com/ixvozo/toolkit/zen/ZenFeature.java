/*
 * Keeps a report and a push registration in step with account and settings state. The constructor
 * stores the report source, registers with the GcmManager and loads the registered flag from
 * ZenSettings. Lifecycle callbacks, broadcast commands and license checks then call sendReport and
 * sendRegistration, which queue task-runner events 23001 and 23002 only when ZenSettings says the
 * feature is set up. The registered flag also decides whether each report is broadcast locally as
 * JSON.
 */
package com.ixvozo.toolkit.zen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.account.AccountHelper;
import com.ixvozo.toolkit.config.ConfigReader;
import com.ixvozo.toolkit.gcm.GcmManager;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.task.ServerUrls;
import com.ixvozo.toolkit.task.Task;
import com.ixvozo.toolkit.zen.client.AliveJob;
import com.ixvozo.toolkit.zen.client.ConfigUpdateJob;
import com.ixvozo.toolkit.zen.client.ReportUpdateJob;
import com.google.gson.GsonBuilder;

import java.util.List;

public class ZenFeature implements Feature {

	/**
	 * This flag is static, so it is set as soon as any instance is constructed and is never
	 * cleared.
	 */
	private static boolean initialized = false;
	private Context appContext;
	private boolean registered = false;
	private ReportBuilder reporter;
	private ZenInfoProvider provider;

	public ZenFeature(Context context, ReportBuilder builder, ZenInfoProvider provider, GcmManager gcmManager, ConfigReader config) {
		appContext = context.getApplicationContext();
		reporter = builder;
		this.provider = provider;
		initialized = true;
		if (gcmManager != null) {
			gcmManager.register(this);
		}
		ZenSettings.setConfig(context, config);
		registered = ZenSettings.loadRegistered(context);
	}

	public static boolean isInitialized() {
		return initialized;
	}

	@Override
	public int getId() {
		return 23000;
	}

	@Override
	public void onStart(boolean initialized) {
		// This parameter shadows the static field of the same name.
		if (initialized) {
			sendReport(registered, "ZENFeatureOnStart");
		}
		boolean isSetUp = ZenSettings.isSetUp(appContext);
		boolean isLoggedIn = AccountHelper.isLoggedIn(appContext);
		boolean isPending = ZenSettings.isPending(appContext);
		// Being logged in while neither set up nor pending is treated as inconsistent, so the
		// login and the pending state are both cleared.
		if (!isSetUp && isLoggedIn && !isPending) {
			// weird state!!
			resetState();
		}
	}

	private void resetState() {
		AccountHelper.clearLogin(appContext);
		ZenSettings.clearPending(appContext);		
	}

	@Override
	public void onCommand(Bundle msg) {
		if (msg != null) {
			// The command id under this key picks the branch; a missing key gives -1, which
			// matches no branch.
			final int id = msg.getInt("__SAC2", -1);
			if (24001 == id) {
				onRegistrationId(msg.getString("registration_id"));
			} else if(id == 23001) {
				boolean logged = msg.getBoolean("is_logged_in", false);
				if (logged) {
					// make sure we are not the broadcaster
					if (!appContext.getPackageName().equals(msg.getString("package_name"))) {
						if (!ZenSettings.isSetUp(appContext)){
							resetState();
						}
						sendReport(registered, "GotLoginBroadcast");
					}
				}
				EventReporter.report(appContext, 
						5000,
						5002,
						null);
				// Registration follows the 5002 event for any logged-in broadcast, including one
				// sent by this package.
				if (logged) {
					sendRegistration();
				}
			} else if(id == 23002) {
				String trigger = msg.getString("extra_trigger");
				if (trigger == null) {
					trigger = "MissingTriggerData";
				}
				sendReport(registered, trigger);
			} else if (id == 23003) {
				sendRegistration();
			}
		}
	}
	
	@Override
	public void onScheduledEvent(Bundle params) {
	}

	@Override
	public void onLicenseChecked(LicenseInfo arg0) {
		onDailyTick();
	}
	
	/**
	 * Runs on every license check and queues task 23003, then a report, then a registration.
	 */
	private void onDailyTick() {
		requestReport();
		sendReport(registered, "ZenFeatureDaily");

		sendRegistration();
	}

	@Override
	public void onLicenseChanged(LicenseInfo arg0, boolean newLicense) {
		if (ZenSettings.isSetUp(appContext)) {
			sendReport(registered, "ZenNewLicense");
		}
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void registerTasks(List<Class<? extends Task>> list) {
		list.add(ReportUpdateJob.class);
		list.add(ConfigUpdateJob.class);
		list.add(AliveJob.class);
		list.add(UaCommAction.class);
	}

	@Override
	public void onConfigUpdated(ConfigReader config) {
		//update local copy of settings
		ZenSettings.setConfig(appContext, config);
		//update our status
		registered = ZenSettings.loadRegistered(appContext);
	}

	private void requestReport() {
		if (ZenSettings.isSetUp(appContext)) {
			final Bundle d = new Bundle();
			d.putBoolean("isUI", true);
			// The reporter goes into the Bundle as a Serializable, which is why ReportBuilder
			// extends Serializable.
			d.putSerializable("extra_reporter", reporter);
			EventReporter.report(appContext, 
					EventReporter.TASK_RUNNER, 
					23003, 
					d);
		}
	}
	
	/**
	 * Every call site passes the registered flag as isBeta.
	 */
	private void sendReport(boolean isBeta, String trigger) {
		Object[] report = reporter.buildReport(appContext);
		// A null report from the builder skips both the broadcast and the task.
		if (report != null) {

			if (isBeta) {
				Intent intent = new Intent("com.ixvozo.zen.UPDATE_REPORT");
				GsonBuilder gson = GsonFactory.createGson();
				intent.putExtra("report_json", 
						gson.create().toJson(report));
				appContext.sendBroadcast(intent);
			}

			if (ZenSettings.isReady(appContext) && ZenSettings.isSetUp(appContext)) {
				if (!ServerUrls.isAvailable(appContext)) {
					ZenSettings.setReady(appContext, true);
				} else {
					Bundle extras = new Bundle();
					extras.putBoolean("isUI", true);
					extras.putString("extra_trigger", trigger);
					extras.putSerializable("extra_reporter", reporter);
					EventReporter.report(appContext, 
							EventReporter.TASK_RUNNER, 
							23001, 
							extras);
				}

			}
		}
	}
	
	private void sendRegistration() {
		if (ZenSettings.isSetUp(appContext)) {
			final String id = ZenSettings.getRegistrationId(appContext);
			// A null or empty stored id means there is no token yet; onRegistrationId calls back
			// here once one is saved.
			if (!TextUtils.isEmpty(id)) {				
				// The reporter's app id is sent as extra_app_id alongside the stored token.
				final String trigger =  reporter.getAppId();
				final Bundle d = new Bundle();
				d.putBoolean("isUI", true);
				d.putString("extra_app_id", trigger);
				d.putString("extra_gcm_token",id );
				EventReporter.report(appContext, 
						EventReporter.TASK_RUNNER, 
						23002, 
						d);
			}
		}
	}
	
	public ReportBuilder getReporter() {
		return reporter;
	}

	public ZenInfoProvider getProvider() {
		return provider;
	}
	
	private void onRegistrationId(String id) {
		if (!TextUtils.isEmpty(id)) {			
			ZenSettings.saveRegistrationId(appContext,id);
			sendRegistration();
		}
	}
}
