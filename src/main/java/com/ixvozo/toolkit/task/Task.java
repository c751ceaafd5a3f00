/*
 * Base type for the units of work TaskHandler runs. Each subclass reports a task type used as its
 * dispatch key, fills its public fields from a Message, and receives outcomes through onResult or
 * onEmpty. getCode picks the route: -1 sends a direct request to getPath, and any other value
 * sends code, payload and resultData in a bulk report.
 */
package com.ixvozo.toolkit.task;

import android.content.Context;
import android.os.Message;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ixvozo.toolkit.config.ConfigStore;
import com.ixvozo.toolkit.license.LicenseInfo;

public abstract class Task {
	
	/**
	 * TaskHandler reads these public fields directly when it builds a request.
	 */
	public Object[] args = null;
	public HashMap<String, String> params = null;
	protected LicenseInfo license = null;
	protected ConfigStore config = null;
	public File cacheFile = null;
	public JSONObject payload = null;
	public JSONObject resultData = null;
	
	
	/**
	 * When this returns null, runTask sends nothing and calls no callback.
	 */
	@Deprecated
	public abstract String getPath();
	
	/**
	 * Anonymous tasks are sent with "anon" instead of the uid.
	 * @return  Flag saying whether a task is for anon users or not.
	 */
	public boolean isAnonymous() {
		return false;
	}
	/**
	 * Must be unique across registered classes, because a later class with the same type replaces
	 * the earlier one.
	 */
	public abstract int getTaskType();
	/**
	 * Whether the task request should be sent to the server.
	 */
	public abstract boolean shouldExecute(Context context);
	/**
	 * TaskHandler passes a fresh empty array. Returning false drops the report and resets the task
	 * without any callback.
	 */
	public boolean isReady(Context context, JSONArray payload) {
		return true;
	}
	public abstract boolean isEnabled(Context context);
	public abstract TaskPriority createRequest();
	public abstract boolean initFromMessage(Context context, Message msg);
	public abstract boolean onResult(Context context, Object result);
	
	
	public void setLicense(LicenseInfo license) {
		this.license = license;
	}
	public void setConfig(ConfigStore config) {
		this.config = config;
	}
	public String getAction() {
		return null;
	}
	/**
	 * cacheFile, license and config are kept across clear.
	 */
	public void clear() {
		args = null;
		params = null;
		payload = null;
		resultData = null;
	}
	public void reset() {
		clear();
	}
	/**
	 * -1 selects the direct request path. Any other value is used as the report code and as its
	 * result key.
	 */
	public int getCode() {
		return -1;
	}
	public boolean shouldRetry(Context context) {
		return false;
	}
	public void onEmpty(Context context) {
	}
}
