package com.ixvozo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

/**
 * Stand-in for the servers' own records: the account that the servers' stand-in serves (its login,
 * its Zen network with the devices in the Zen API's JSON form, and the anti-theft server's view of
 * its phones), read from a data file and changed in memory by the requests. The endpoint groups
 * change it while holding its lock ({@code synchronized (state)}).
 */
public class AccountState {

	/** The data file on the test class path. */
	public static final String DEFAULT_RESOURCE = "/stubserver/account.json";

	private final JsonObject account;
	private int nextId = 1;

	private AccountState(JsonObject account) {
		this.account = account;
	}

	/** An account made by the stand-in itself. */
	public static AccountState of(JsonObject account) {
		return new AccountState(account);
	}

	public static AccountState load(String resource) throws IOException {
		return new AccountState(StubServer.readJson(resource));
	}

	/** The whole record; change it only while holding this object's lock. */
	public JsonObject json() {
		return account;
	}

	/** A top-level text of the account: email, password, zen_id, token, ua_token, ... */
	public synchronized String get(String key) {
		return text(account, key);
	}

	/** Whether the Zen API takes this token: the account's admin token or its device token. */
	public synchronized boolean isZenToken(String token) {
		return token != null && (token.equals(get("token")) || token.equals(get("device_token")));
	}

	public synchronized JsonArray devices() {
		return account.getAsJsonArray("devices");
	}

	/** The device with this id, or null. */
	public synchronized JsonObject device(String id) {
		return find(devices(), "id", id);
	}

	public synchronized void removeDevice(String id) {
		remove(devices(), "id", id);
	}

	/** Adds a device record with these cloud and shared data and no apps. */
	public synchronized void addDevice(String id, JsonObject cloud, JsonElement shared) {
		JsonObject device = new JsonObject();
		device.addProperty("id", id);
		device.add("cloud_data", cloud);
		device.add("shared_data", shared);
		device.add("apps", new JsonArray());
		device.add("apps_actions", new JsonArray());
		devices().add(device);
	}

	/** The first object of the array whose key has this value, or null. */
	public static JsonObject find(JsonArray array, String key, String value) {
		for (JsonElement each : array) {
			if (value.equals(text(each.getAsJsonObject(), key))) {
				return each.getAsJsonObject();
			}
		}
		return null;
	}

	/** Takes out of the array (if any) every object whose key has this value. */
	public static void remove(JsonArray array, String key, String value) {
		if (array == null) {
			return;
		}
		for (Iterator<JsonElement> it = array.iterator(); it.hasNext(); ) {
			if (value.equals(text(it.next().getAsJsonObject(), key))) {
				it.remove();
			}
		}
	}

	/** A new id for something the stand-in makes, such as "dev-new-1". */
	public synchronized String newId(String prefix) {
		return prefix + "-" + nextId++;
	}

	public static String text(JsonObject object, String key) {
		JsonElement value = object == null ? null : object.get(key);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	/** Now, in the form the Zen API writes its times. */
	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
