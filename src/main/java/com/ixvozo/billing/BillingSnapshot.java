/*
 * Keeps a snapshot of billing values in a private preferences file named after this class plus
 * "_current", with each value stored as text, a "|" and an expiry time in milliseconds. load turns
 * the file into a Bundle of the text parts, or returns Bundle.EMPTY when the file is empty or any
 * entry has expired. isDifferent compares that snapshot against the JSON map stored under
 * "extraData" in a BillingConfigurationCache. toJson serializes the raw file, expiry suffixes
 * included, in a form that map can be parsed from.
 */
package com.ixvozo.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class BillingSnapshot {

	private static final String prefsName = BillingSnapshot.class.getSimpleName() + "_current";

	private static Map<String, String> readPrefs(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return (Map<String, String>) prefs.getAll();
	}

	/**
	 * An empty or expired snapshot counts as absent, so the result is false only when extraData is
	 * also missing or empty; otherwise the two maps are compared by their text parts.
	 */
	public static boolean isDifferent(Context context, BillingConfigurationCache cache) {
		String extraData = cache.getPreferences().getString("extraData", null);
		HashMap<String, String> cachedData = fromJson(context, extraData);

		Map<String, String> current = readPrefs(context);

		Bundle cached = load(context);
		
		boolean hasCahced = cached != null && cached != Bundle.EMPTY;
		
		if (!hasCahced) {
			current = null;
		}

		return !sameContents(current, cachedData);
	}

	private static boolean hasExpired(Map<String, String> prefs) {
		long now = System.currentTimeMillis();
		for (String key : prefs.keySet()) {
			// An entry with no expiry part parses to 0, so it counts as expired; with now at 6000,
			// "x|5000" also returns true.
			Object[] entry = parseEntry(prefs.get(key));
			String value = String.valueOf(entry[0]);
			long expired = Long.valueOf((Long) entry[1]);
			if (now > expired) {
				return true;
			}
		}

		return false;
	}

	private static Object[] parseEntry(String str) {
		if (str == null) {
			return null;
		}

		String[] parts = str.split("\\|");
		return new Object[] { parts[0], parseExpiry(parts) };
	}

	private static long parseExpiry(String[] parts) {
		long result = 0;
		// A missing or non-numeric part after "|" throws here and leaves the result at 0.
		try {
			result = Long.parseLong(parts[1]);
		} catch (Exception e) { }

		return result;
	}

	private static Bundle toBundle(Map<String, String> prefs) {
		if (prefs == null  || prefs.size() == 0) {
			return Bundle.EMPTY;
		}

		Bundle b = new Bundle();
		for(String key: prefs.keySet()) {
			Object entry[] = parseEntry(prefs.get(key));
			b.putString(key, String.valueOf(entry[0]));
		}

		return b;
	}

	private static boolean sameContents(Map<String, String> current, Map<String, String> cached) {
		// handle one of the values is null
		if( !isNullOrEmpty(current) && isNullOrEmpty(cached) ||
				isNullOrEmpty(current) && !isNullOrEmpty(cached)) {
			return false;
		}
		// handle both are null
		if(isNullOrEmpty(current) && isNullOrEmpty(cached)) {
			return true;
		}
		// handle different size
		if(current.size() != cached.size()) {
			return false;
		}

		// Only the text before "|" is compared, so "a|500" matches "a|900"; a key absent from
		// cached reads as "".
		for(String key: current.keySet()) {
			String valFromCurrent = firstValue(current.get(key));
			String valFromCached = firstValue(cached.get(key));
			if(!valFromCurrent.equals(valFromCached)) {
				return false;
			}
		}
		return true;
	}

	private static boolean isNullOrEmpty(Map<String, String> current) {
		return current == null  || current.size() == 0;
	}

	private static String firstValue(String str) {
		Object[] entry = parseEntry(str);

		if (entry != null && entry.length > 0) {
			return String.valueOf(entry[0]);
		} else {
			return "";
		}
	}

	public static String toJson(Context context) {
		Map<String, String> prefs = readPrefs(context);

		return new Gson().toJson(prefs);
	}

	@SuppressWarnings("deprecation")
	private static HashMap<String, String> fromJson(Context context, String data) {
		if (data == null) {
			return null;
		}

		Type type = new HashMapTypeToken().getType();
		return new Gson().fromJson(data, type);
	}

	public static Bundle load(Context context) {
		// One expired entry discards the whole snapshot, not just that entry.
		if (hasExpired(readPrefs(context)))
		{

			return Bundle.EMPTY;
		}

		return toBundle(readPrefs(context));
	}
}
