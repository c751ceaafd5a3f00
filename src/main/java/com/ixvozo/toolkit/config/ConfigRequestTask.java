/*
 * Builds the configuration request from device info and hands the server's answer back to
 * ConfigFeature. initFromMessage must succeed first, since isReady reads the versions, last
 * request hash and protocol number it stores. isReady hashes the collected device info with MD5
 * and includes per-module versions only when that hash equals the last request hash and the
 * protocol is 2. Changed device info therefore asks for every module afresh. onResult forwards any
 * non-error JSON reply with the new hash as command 39001, and onEmpty sends 39002 to reschedule.
 */
package com.ixvozo.toolkit.config;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.task.DeviceInfoCollector;
import com.ixvozo.toolkit.task.Task;
import com.ixvozo.toolkit.task.TaskPriority;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequestTask extends Task {

	private HashMap<String,Integer> configVersions;
	private String requestKey;
	private int protocolVersion;	
	private String requestHash;
	
	@Override
	public boolean shouldExecute(Context context) {
		return false;
	}

	@Override
	public int getTaskType() {
		return 39000;
	}

	@Override
	public int getCode() {
		return 22;
	}

	@Override
	public String getPath() {
		return null;
	}

	@Override
	public boolean isEnabled(Context context) {
		return false;
	}

	@Override
	public boolean isReady(Context context, JSONArray requestQuery) {
		JSONObject deviceInfo = new JSONObject();
		boolean result = false;
		if (DeviceInfoCollector.collect(context, deviceInfo)) {
			JSONObject data;
			try {
				data = new JSONObject();
				requestHash =org.apache.commons.codec.digest.DigestUtils.md5Hex(deviceInfo.toString().getBytes());
				// Example: the previous request stored hash H with lpvr 2. If the device info
				// still hashes to H, "cver" carries the known versions; otherwise it is left out.
				if (protocolVersion == 2 && requestHash.equals(requestKey)) {
					data.put("cver", new JSONObject(configVersions));
				}
				data.put("pver", 2);
				resultData = data;
				payload = deviceInfo;
				result = true;
			} catch (JSONException e) {
				Logger.logException(e);
			}			
		}
		return result;
	}

	@Override
	public boolean onResult(Context context, Object data) {
		boolean done = false;
		if (data instanceof JSONObject) {
			JSONObject result = (JSONObject) data;
			// Returns false for non-JSONObject data and for an ERROR reply with retry set; other
			// ERROR replies return true and send nothing.
			String status = result.optString("status");
			if ("ERROR".equals(status)) {
				done = true;
				if (result.optBoolean("retry")) {
					done = false;					
				}
			} else {
				Bundle extras = new Bundle();
				extras.putString("lreq", requestHash);
				extras.putString("conf", result.toString());
				EventReporter.send(context,39000,39001,extras);
				done = true;
			}
		}
		return done;
	}

	@Override
	public boolean shouldRetry(Context context) {
		return false;
	}

	@Override
	public void onEmpty(Context context) {
		EventReporter.send(context,39000,39002,null);
	}
	
	@Override
	public TaskPriority createRequest() {
		return TaskPriority.ASAP;
	}
	
	@Override
	public boolean initFromMessage(Context context, Message msg) {

		Bundle extras = (Bundle) msg.obj;

		String lastRequest = extras.getString("lreq");	
		int lastPverison = extras.getInt("lpvr",-1);
		HashMap<String,Integer> configVersions = (HashMap<String, Integer>) extras.getSerializable("__SAD");

		boolean initialized = false;
		
		// All three values must be present; an lpvr of -1 marks it as missing.
		if (configVersions != null && lastRequest != null && lastPverison != -1) {
			initialized = true;
			this.configVersions = configVersions;
			this.requestKey = lastRequest;
			this.protocolVersion = lastPverison;
		}
		
		return initialized;
		
	}
}
