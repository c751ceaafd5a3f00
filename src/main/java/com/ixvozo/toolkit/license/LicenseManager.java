/*
 * Holds the app's single licence state and refreshes it from the licence server. attach must run
 * first, as it loads the stored licence and makes the main-thread handler, and onStart then sets
 * the daily alarm. A check reads the stored key, asks the server on a worker thread and posts the
 * answer to the main thread. There onChecked swaps in, stores and announces the new licence,
 * answers any waiting Messenger and sets the next daily run.
 */
package com.ixvozo.toolkit.license;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.SparseArray;

import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.config.ConfigReader;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.recurringTasks.RecurringTask;
import com.ixvozo.toolkit.task.ServerUrls;
import com.ixvozo.toolkit.task.Task;
import com.ixvozo.toolkit.uid.UidProvider;
import com.ixvozo.toolkit.zen.client.UaClient;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * The licence feature (5000). It holds the licence the licence server last confirmed (stored in
 * prefs "license"), has the server check a new key (5001), re-checks the stored key on request
 * (5002, 5003 with a reply to the Messenger under "__SAH") and once a day, and tells the features.
 * Only the server's confirmation makes a licence; a refused or missing key leaves it free.
 */
public class LicenseManager implements Feature {

	/** Told when the licence changes. */
	public interface Listener {
		void onLicenseChanged(LicenseInfo licenseInfo);
	}

	/**
	 * Made lazily by the synchronized getInstance, so every caller shares one manager.
	 */
	private static LicenseManager instance;

	/**
	 * Replaced whole on each applied check, never edited in place; free until attach loads a
	 * stored one.
	 */
	public LicenseInfo license = new LicenseInfo();

	private Context context;
	private SparseArray<Feature> features = new SparseArray<Feature>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private RecurringTask recurringTask;
	private Handler mainHandler;

	public static synchronized LicenseManager getInstance() {
		if (instance == null) {
			instance = new LicenseManager();
		}
		return instance;
	}

	public static LicenseInfo getLicenseInfo() {
		return getInstance().license;
	}

	public static LicenseInfo getLicense() {
		return getLicenseInfo();
	}

	public static LicenseInfo getCurrentLicense() {
		return getLicenseInfo();
	}

	public boolean isPro() {
		return license.isPro();
	}

	public void registerListener(Listener listener) {
		listeners.add(listener);
	}

	/** Joins the toolkit service: loads the stored licence; the service's features hear of it. */
	public void attach(Context context, SparseArray<Feature> features) {
		this.context = context.getApplicationContext();
		this.features = features;
		// Checks end on this handler, so applying an answer and notifying happen on the main
		// thread.
		mainHandler = new Handler(Looper.getMainLooper());
		license = load(getPrefs());
	}

	private SharedPreferences getPrefs() {
		return context.getSharedPreferences("license", Context.MODE_PRIVATE);
	}

	private static LicenseInfo load(SharedPreferences prefs) {
		LicenseInfo info = new LicenseInfo();
		// store writes "confirmed" as isActive, so a licence stored as expired or inactive reads
		// back as a new free one.
		if (prefs.getBoolean("confirmed", false)) {
			info.licenseType = prefs.getInt("type", LicenseType.FREE);
			info.status = prefs.getInt("status", LicenseInfo.STATUS_NONE);
			info.expiration = prefs.getInt("expiration", 0);
			info.daysToExpiration = prefs.getInt("days", 0);
			info.productType = prefs.getInt("product", 0);
			info.setVendorCode(prefs.getInt("vc", 301));
		}
		return info;
	}

	private void store(LicenseInfo info) {
		getPrefs().edit().putBoolean("confirmed", info.isActive()).putInt("type", info.licenseType)
				.putInt("status", info.status).putInt("expiration", info.expiration)
				.putInt("days", info.daysToExpiration).putInt("product", info.productType)
				.putInt("vc", info.vc).commit();
	}

	@Override
	public int getId() {
		return 5000;
	}

	/**
	 * Never run before, the first check comes a day after this start, else a day after the last
	 * run; the alarm repeats and does not wake the device.
	 */
	@Override
	public void onStart(boolean justUpdatedFromOlderVersions) {
		// Interval 86400000 ms is 24 hours.
		recurringTask = new RecurringTask(context, "LICENSE", 86400000L, true, false, 5000, false);
	}

	@Override
	public void onCommand(Bundle params) {
		switch (params.getInt("__SAC2", -1)) {
		case 5001:
			String key = params.getString("__SAD");
			// Without a key, 5001 still checks the key stored before.
			if (key != null) {
				getPrefs().edit().putString("key", key).commit();
			}
			check(null);
			break;
		case 5002:
			check(null);
			break;
		case 5003:
			// The Messenger gets a Message with what 5003 when the check ends, even if the server
			// could not be asked.
			check((Messenger) params.getParcelable("__SAH"));
			break;
		default:
			Logger.unexpected();
		}
	}

	@Override
	public void onScheduledEvent(Bundle params) {
		// Needs onStart to have made recurringTask; alarms of other tasks are ignored.
		if (recurringTask.shouldRun(context, params)) {
			check(null);
		}
	}

	/** Has the server check the stored key off the main thread, then applies the answer. */
	private void check(final Messenger reply) {
		// Read on the calling thread; the network call runs on "license-check".
		final String key = getPrefs().getString("key", null);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// No stored key gives a free licence, applied like a refusal.
				final LicenseInfo checked = key == null ? new LicenseInfo() : verify(key);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						onChecked(checked, reply);
					}
				});
			}
		}, "license-check").start();
	}

	/**
	 * The server's answer for the key: the licence it confirms (HTTP 200 with the licence), a free
	 * licence when it refuses, or null when it could not be asked.
	 */
	private LicenseInfo verify(String key) {
		try {
			JSONObject request = new JSONObject();
			request.put("key", key);
			request.put("uid", UidProvider.getUid(context));
			request.put("package", context.getPackageName());
			HttpResponse response = UaClient.post(context, ServerUrls.LICENSE_URL, request);
			// Unreachable server: null, which keeps the current licence.
			if (response == null) {
				return null;
			}
			// Any other status, e.g. 403, is a refusal: the free licence replaces the stored one.
			if (response.getStatusLine().getStatusCode() != HttpURLConnection.HTTP_OK) {
				return new LicenseInfo();
			}
			JSONObject granted = new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
			LicenseInfo info = new LicenseInfo();
			// A body without type or status throws and is handled as unreachable. E.g.
			// {"type":2,"status":1} gives an active pro licence with no end and vendor code 301.
			info.licenseType = granted.getInt("type");
			info.status = granted.getInt("status");
			info.expiration = granted.optInt("expiration");
			info.daysToExpiration = granted.optInt("daysToExpiration");
			info.productType = granted.optInt("productType");
			info.setVendorCode(granted.optInt("vc", 301));
			return info;
		} catch (Exception e) {
			Logger.logException(e);
			return null;
		}
	}

	private void onChecked(LicenseInfo checked, Messenger reply) {
		if (checked != null) {
			// Only type and status count as a change; other fields reach features through
			// onLicenseChecked alone, which every feature gets on each applied answer.
			boolean changed = checked.licenseType != license.licenseType || checked.status != license.status;
			license = checked;
			store(checked);
			for (int i = 0; i < features.size(); i++) {
				features.valueAt(i).onLicenseChecked(license);
			}
			if (changed) {
				for (int i = 0; i < features.size(); i++) {
					features.valueAt(i).onLicenseChanged(license, true);
				}
				for (Listener listener : listeners) {
					listener.onLicenseChanged(license);
				}
			}
		}
		if (reply != null) {
			try {
				reply.send(Message.obtain(null, 5003));
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
		// Null before onStart; otherwise each check, whatever its result, records now as the last
		// run and sets the next a day on.
		if (recurringTask != null) {
			recurringTask.scheduleNext(context);
		}
	}

	@Override
	public void onLicenseChecked(LicenseInfo licenseInfo) {
	}

	@Override
	public void onLicenseChanged(LicenseInfo licenseInfo, boolean isNew) {
	}

	@Override
	public void onDestroy() {
		// Cancels the alarm onStart set; skipped when onStart never ran.
		if (recurringTask != null) {
			recurringTask.cancel(context);
		}
	}

	@Override
	public void registerTasks(List<Class<? extends Task>> taskList) {
	}

	@Override
	public void onConfigUpdated(ConfigReader configReader) {
	}
}
