package com.ixvozo.ui.general.rateus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.IntegerResources;
import com.ixvozo.ui.general.UiIdResources;

/**
 * Counts the events it is given, each under its key, and opens the rate-us dialog on an event once
 * the app has been launched rate_us_min_launches times: not while the master kill switch is on,
 * not after the user has rated, and not before the cooldown of a "later" or "no thanks" has run
 * out. The launch count and the cooldowns come from the config module that RateUsFeature loads,
 * with the integer resources as fallbacks.
 */
public class RateUsManager {

	static final String PREFS_NAME = "rate_us_prefs";
	static final String APP_LAUNCH = "app_launch";
	static final String KEY_NEXT_TIME = "rate_us_next_time";
	static final String KEY_DONE = "rate_us_done";
	static final long DAY_MS = 86400000L;

	private static RateUsManager instance;

	private final Context appContext;

	private RateUsManager(Context appContext) {
		this.appContext = appContext;
	}

	public static synchronized RateUsManager getInstance(Context context) {
		Context appContext = context.getApplicationContext();
		if (instance == null || instance.appContext != appContext) {
			instance = new RateUsManager(appContext);
		}
		return instance;
	}

	public void reportEvent(String event) {
		if (appContext.getResources().getBoolean(UiIdResources.rate_us_master_kill_switch)) {
			return;
		}
		count(event);
		if (isDue()) {
			showDialog();
		}
	}

	public void reportEvent(int eventKeyRes) {
		reportEvent(appContext.getString(eventKeyRes));
	}

	public void registerEvent(int eventKeyRes) {
		reportEvent(eventKeyRes);
	}

	/**
	 * Counts a visit to a section; a visit alone does not open the dialog.
	 */
	public void markSectionVisited(int sectionKeyRes) {
		count(appContext.getString(sectionKeyRes));
	}

	private void count(String key) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
	}

	boolean isDue() {
		SharedPreferences prefs = getPrefs();
		int minLaunches = configInt(IntegerResources.rate_us_min_launches);
		return !prefs.getBoolean(KEY_DONE, false)
				&& System.currentTimeMillis() >= prefs.getLong(KEY_NEXT_TIME, 0)
				&& prefs.getInt(APP_LAUNCH, 0) >= minLaunches;
	}

	private void showDialog() {
		Logger.debug("RateUsManager: showing the rate-us dialog");
		// Until the user answers, a dismissed dialog counts as "later".
		postpone(IntegerResources.cooldown_fallback_rate_later);
		final Intent intent = new Intent(appContext, RateUsActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Started after the caller's own start (the launcher's start of home), so it comes in front.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				appContext.startActivity(intent);
			}
		});
	}

	/**
	 * No dialog before the number of days the integer resource names has passed.
	 */
	void postpone(int cooldownDaysRes) {
		long days = configInt(cooldownDaysRes);
		getPrefs().edit().putLong(KEY_NEXT_TIME, System.currentTimeMillis() + days * DAY_MS).apply();
	}

	/**
	 * The user rated: the dialog does not come again.
	 */
	void setDone() {
		getPrefs().edit().putBoolean(KEY_DONE, true).apply();
	}

	/**
	 * A value from the config module, stored under the resource's name; the resource is the
	 * fallback.
	 */
	private int configInt(int res) {
		return getPrefs().getInt(appContext.getResources().getResourceEntryName(res),
				appContext.getResources().getInteger(res));
	}

	private SharedPreferences getPrefs() {
		return getPrefs(appContext);
	}

	static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
