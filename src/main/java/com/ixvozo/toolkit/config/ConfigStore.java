/*
 * Keeps each module's configuration as a JSON string in the "app_config" preferences, keyed by its
 * numeric id, and each module's version in "app_config_cvers". Defaults come as properties named
 * "<id>.<name>": initDefaults writes them once, while mergeConfig later adds only the keys a
 * stored module lacks. applyConfigs overwrites stored keys with received values and records each
 * module's "cver". Reads go through getConfigObject, which checks an LruCache before parsing the
 * stored string. The getters fall back to the caller's default when the module or key is absent.
 */
package com.ixvozo.toolkit.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore implements ConfigReader {

	private Context context;
	private LruCache<String, JSONObject> cache;

	public ConfigStore(Context context) {
		this.context = context.getApplicationContext();
		this.cache = new LruCache<String, JSONObject>(10000);
	}

	/**
	 * Accepts a digit run, one dot, then word characters or hyphens. "12.max-items" passes, while
	 * "12", "a.b" and "12.a.b" fail, matching the two-part split that buildConfigMap relies on.
	 */
	private boolean isValidKey(String key) {
		return !TextUtils.isEmpty(key)
				&& Pattern.matches("^([0-9]+)\\.([\\w\\-_]+)$", key);
	}

	/**
	 * Reports every bad key at once, e.g. "keys :x, y are invalid", in the set's iteration order,
	 * and throws before initDefaults writes anything.
	 */
	private void validateKeys(Properties config) {
		Set<String> keys = config.stringPropertyNames();
		StringBuilder errors = new StringBuilder(50);

		errors.append("keys :");
		boolean failed = false;

		for (String key : keys) {
			if (!isValidKey(key)) {
				failed = true;
				errors.append(key).append(", ");
			}
		}

		if (failed) {
			errors.setLength(errors.length() - 2); // remove last ', '
			errors.append(" are invalid");

			throw new IllegalArgumentException(errors.toString());

		}

	}

	/**
	 * Order matters: "42" becomes Long, "4.2" or "5f" Float, "true" or "False" Boolean, and
	 * anything else stays a String. "TRUE" is not matched and stays a String.
	 */
	private Object parseValue(String value) {
		Object result;

		// try long
		result = parseLongValue(value);

		// try float
		if (result == null) {
			result = parseFloatValue(value);
		}

		// try boolean
		if (result == null) {
			result = parseBooleanValue(value);
		}

		// in case result is still null restore the string
		if (result == null) {
			result = value;
		}

		return result;
	}

	private Object parseLongValue(String value) {
		Long parsed = null;
		try {
			parsed = Long.parseLong(value);
		} catch (Exception e) {

		}

		return parsed;
	}

	private Object parseFloatValue(String value) {
		Float parsed = null;
		try {
			parsed = Float.parseFloat(value);
		} catch (Exception e) {

		}

		return parsed;
	}

	private Object parseBooleanValue(String value) {
		Object parsed = null;

		if (Pattern.matches("([tT]rue|[Ff]alse)", value)) {
			parsed = Boolean.valueOf(value);
		}

		return parsed;
	}

	/**
	 * Runs only while the "first_time_init" flag is unset; once it is committed, later changes to
	 * the defaults reach stored modules only via mergeConfig.
	 */
	void initDefaults(Properties defConfig) throws JSONException {
		SharedPreferences preferences = context.getSharedPreferences(
				"app_config", Context.MODE_PRIVATE);
		if (preferences.getBoolean("first_time_init", true)) {
			validateKeys(defConfig);

			Map<String, JSONObject> configs = buildConfigMap(defConfig);

			SharedPreferences.Editor editor = preferences.edit();

			for (String moduleName : configs.keySet()) {
				editor.putString(moduleName, configs.get(moduleName).toString());
			}

			editor.putBoolean("first_time_init", false);
			editor.commit();
		}
	}

	/**
	 * Groups keys by their id prefix: "12.a=1" and "12.b=x" give {"12": {"a":1, "b":"x"}}. Each
	 * key needs a dot, since keyParts[1] is read unchecked.
	 */
	private Map<String, JSONObject> buildConfigMap(Properties defConfig)
			throws JSONException {
		Map<String, JSONObject> configs = new HashMap<String, JSONObject>();
		Set<String> keys = defConfig.stringPropertyNames();

		for (String key : keys) {

			String keyParts[] = key.split("\\.");
			String ftName = keyParts[0];
			String keyName = keyParts[1];
			JSONObject ftConf;

			if (configs.containsKey(ftName)) {
				ftConf = configs.get(ftName);
			} else {
				ftConf = new JSONObject();
				configs.put(ftName, ftConf);
			}

			ftConf.put(keyName, parseValue(defConfig.getProperty(key)));

		}

		return configs;
	}

	/**
	 * Modules with no stored entry are written whole; stored modules gain only missing keys and
	 * keep their values. The returned ids list only stored modules that gained keys, not newly
	 * written ones.
	 */
	List<String> mergeConfig(Properties defConfig) throws JSONException {

		List<String> updatedConfigs = new ArrayList<String>();
		SharedPreferences preferences = context.getSharedPreferences(
				"app_config", Context.MODE_PRIVATE);

		Map<String, JSONObject> configs = buildConfigMap(defConfig);

		SharedPreferences.Editor editor = preferences.edit();

		for (String moduleName : configs.keySet()) {

			JSONObject newConf = configs.get(moduleName);
			JSONObject currConf;
			String rawConf = preferences.getString(moduleName, null);

			if (rawConf == null) {
				// new Config add to preferences
				editor.putString(moduleName, newConf.toString());
			} else {
				currConf = new JSONObject(rawConf);
				if (mergeMissing(currConf, newConf)) {
					updatedConfigs.add(moduleName);
				}
				editor.putString(moduleName, currConf.toString());
			}
		}

		editor.commit();

		return updatedConfigs;

	}

	/**
	 * Example: target {"a":1} with source {"a":2,"b":3} leaves target {"a":1,"b":3} and returns
	 * true; false means target already had every key.
	 */
	private boolean mergeMissing(JSONObject target, JSONObject source)
			throws JSONException {
		Iterator<String> keysToDelete = source.keys();
		boolean dirtyBit = false;

		while (keysToDelete.hasNext()) {
			String keyToDelete = keysToDelete.next();

			if (!target.has(keyToDelete)) {
				target.putOpt(keyToDelete, source.opt(keyToDelete));
				dirtyBit = true;
			}
		}

		return dirtyBit;
	}

	/**
	 * Received keys win: stored {"a":1,"b":2} with update {"b":5} gives {"a":1,"b":5}. Keys absent
	 * from the update are kept.
	 */
	private String mergeInto(JSONObject update, String configString)
			throws JSONException {
		JSONObject target = new JSONObject(configString);

		Iterator<String> keysToUpdate = update.keys();

		while (keysToUpdate.hasNext()) {
			String key = keysToUpdate.next();
			target.put(key, update.get(key));
		}

		return target.toString();
	}

	/**
	 * Expects {"<id>": {"cver": n, "conf": {...}}}. A module lacking either field throws
	 * JSONException before any commit, so nothing from that call is saved. Returns the received
	 * ids, or null when configs is null.
	 */
	List<String> applyConfigs(JSONObject configs) throws JSONException {
		SharedPreferences preferences = context.getSharedPreferences(
				"app_config", Context.MODE_PRIVATE);
		SharedPreferences versionsPrefs = context.getSharedPreferences(
				"app_config_cvers", Context.MODE_PRIVATE);

		List<String> features = null;
		if (configs != null) {
			SharedPreferences.Editor versionEditor = versionsPrefs.edit();

			SharedPreferences.Editor configEditor = preferences.edit();

			Iterator<String> it = configs.keys();
			features = new ArrayList<String>(configs.length());
			while (it.hasNext()) {
				String ftname = it.next();
				JSONObject ftConf = configs.getJSONObject(ftname);
				features.add(ftname);
				versionEditor.putLong(ftname, ftConf.getLong("cver"));

				String currConf = preferences.getString(ftname, "");
				// With no stored entry, the received conf text is stored as is; otherwise it is
				// merged into the stored object.
				if (TextUtils.isEmpty(currConf)) {
					configEditor.putString(ftname, ftConf.getString("conf"));
				} else {
					configEditor.putString(ftname,
							mergeInto(ftConf.getJSONObject("conf"), currConf));
				}
			}
			configEditor.commit();
			versionEditor.commit();
		} else {
			Logger.logError("got empty json for config");
		}

		return features;
	}

	@SuppressWarnings("unchecked")
	HashMap<String, Integer> getConfigVersions() {

		SharedPreferences versions = context.getSharedPreferences(
				"app_config_cvers", Context.MODE_PRIVATE);

		HashMap<String, Integer> map = new HashMap<String, Integer>();
		map.putAll((Map<? extends String, ? extends Integer>) versions.getAll());

		return map;
	}

	/**
	 * Only all-digit keys are module ids, which leaves out the "first_time_init" flag kept in the
	 * same preferences file.
	 */
	ArrayList<String> getConfigIds() {

		SharedPreferences prefer = context.getSharedPreferences(
				"app_config", Context.MODE_PRIVATE);

		Set<String> keys = prefer.getAll().keySet();

		Iterator<String> iterator = keys.iterator();

		ArrayList<String> ids = new ArrayList<>(keys.size());

		while (iterator.hasNext()) {
			String id = iterator.next();

			if (id.matches("\\d+")) {
				ids.add(id);
			}
		}

		return ids;
	}

	/**
	 * Returns null when the module has no stored entry or its string is not valid JSON; callers
	 * then use their defaults.
	 */
	private JSONObject getConfigObject(int moduleId) {
		SharedPreferences preferences = context.getSharedPreferences(
				"app_config", Context.MODE_PRIVATE);
		String moduleIdStr = Integer.toString(moduleId);
		JSONObject config = cache.get(moduleIdStr);

		if (config == null) {
			String configRaw = preferences.getString(moduleIdStr, null);
			if (configRaw != null) {
				try {
					config = new JSONObject(configRaw);
				} catch (JSONException e) {
					Logger.logException(e);
				}
			}
		}

		return config;
	}

	public double getDouble(int moduleId, String key, double defaultValue) {
		double value = defaultValue;
		JSONObject config = getConfigObject(moduleId);
		if (config != null) {
			value = config.optDouble(key, defaultValue);
		}
		return value;
	}

	@Override
	public boolean getBoolean(int moduleId, String key, boolean defaultValue) {
		boolean value = defaultValue;
		JSONObject config = getConfigObject(moduleId);
		if (config != null) {
			value = config.optBoolean(key, defaultValue);
		}
		return value;
	}

	public String getString(int moduleId, String key, String defaultValue) {
		String value = defaultValue;
		JSONObject config = getConfigObject(moduleId);
		if (config != null) {
			value = config.optString(key, defaultValue);
		}
		return value;
	}

	/**
	 * Each element becomes its string form via optString; a null array gives null.
	 */
	private List<String> toStringList(JSONArray jsonArray) {
		List<String> stringArray = null;
		if (jsonArray != null) {
			int length = jsonArray.length();
			stringArray = new ArrayList<String>(length);
			for (int arrItr = 0; arrItr < length; arrItr++) {
				stringArray.add(jsonArray.optString(arrItr));
			}
		}
		return stringArray;
	}

	/**
	 * Numbers and booleans keep their type; any other value, including a nested object, an array
	 * or JSONObject.NULL, becomes its string form.
	 */
	private Map<String, Object> toMap(JSONObject jsonObject) {
		Map<String, Object> map = null;
		if (jsonObject != null) {
			int length = jsonObject.length();
			map = new HashMap<String, Object>(length * 2);
			Iterator<String> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				Object value = jsonObject.opt(key);
				if (value != null) {
					if (!(value instanceof Long)
							&& !(value instanceof Integer)
							&& !(value instanceof Boolean)
							&& !(value instanceof Double)) {
						value = value.toString();
					}
					map.put(key, value);
				}
			}
		}
		return map;
	}

	/**
	 * Returns null for an unknown module. In the result, nested objects become maps and arrays
	 * become string lists. When a cache is given, it receives every value under its key in one
	 * commit, with objects and arrays stored as their JSON text.
	 */
	@Override
	public Map<String, Object> loadConfig(int moduleId, SharedPreferences cache) {
		Map<String, Object> config = null;
		JSONObject jsonConfig = getConfigObject(moduleId);
		if (jsonConfig != null) {
			SharedPreferences.Editor editor = null;
			if (cache != null) {
				editor = cache.edit();
			}
			int length = jsonConfig.length();
			config = new HashMap<String, Object>(length * 2);
			Iterator<String> iterator = jsonConfig.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				Object value = jsonConfig.opt(key);
				Object storedValue = null;
				if (value != null) {
					if (value instanceof Long) {
						if (editor != null) {
							editor.putLong(key, (Long) value);
						}
						storedValue = value;
					} else if (value instanceof Integer) {
						if (editor != null) {
							editor.putInt(key, (Integer) value);
						}
						storedValue = value;
					} else if (value instanceof Boolean) {
						if (editor != null) {
							editor.putBoolean(key, (Boolean) value);
						}
						storedValue = value;
					} else if (value instanceof Double) {
						if (editor != null) {
							// SharedPreferences has no double type, so doubles are narrowed to
							// float in the cache while the returned map keeps the Double.
							editor.putFloat(key, ((Double) value).floatValue());
						}
						storedValue = value;
					} else {
						if (value instanceof JSONObject) {
							storedValue = toMap((JSONObject) value);
						} else if (value instanceof JSONArray) {
							storedValue = toStringList((JSONArray) value);
						} else {
							storedValue = value.toString();
						}
						if (editor != null) { // original object saved as string
							editor.putString(key, value.toString());
						}
					}
				}
				config.put(key, storedValue);
			}
			if (editor != null) {
				editor.commit();
			}
		}
		return config;
	}
}
