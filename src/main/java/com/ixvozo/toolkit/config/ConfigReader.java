/*
 * Per-module configuration lookups: one boolean by key, or a whole module as a map.
 */
package com.ixvozo.toolkit.config;

import android.content.SharedPreferences;

import java.util.Map;

public interface ConfigReader {

	boolean getBoolean(int moduleId, String key, boolean defaultValue);

	Map<String, Object> loadConfig(int moduleId, SharedPreferences cache);

}
