package com.ixvozo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the account (UA) server: the requests the toolkit's UaClient, LoginAction and
 * TokenRequests send, each a POST of JSON. It keeps the accounts it is given and those it creates;
 * each created account gets its own Zen network (an {@link AccountState} served by its own
 * {@link ZenEndpoints}, which this group asks first for that network's paths).
 * <ul>
 * <li>/ua/login {login, password, create}: create answers 201 or 409 (address taken); sign-in 200,
 * 404 (no such account) or 401 (wrong password); the answer is {accountId, hash, token}.</li>
 * <li>/ua/zen {ua_token, register, ...}: the account's Zen network for this device
 * {id, token, devices:[{id, token}]}; 401 for an unknown token.</li>
 * <li>/ua/verify {token}: 200 for a known account token, else 401.</li>
 * <li>/ua/token {device_id, unlock_code}: {token} when the unlock code is an account's password,
 * else 401.</li>
 * <li>/ua/join {pin}: the account whose join_pin it is {accountId, hash, login}, else 404; then
 * {device_id, app_id, report, ...}: this device joins that network, answered
 * {id, devices:[{id, token}], cloud_data:{email}}.</li>
 * </ul>
 */
public class AccountEndpoints implements StubServer.Handler {

	private final List<AccountState> accounts = new ArrayList<AccountState>();
	private final Map<String, ZenEndpoints> createdZens = new HashMap<String, ZenEndpoints>();
	private AccountState joining;

	public AccountEndpoints(AccountState given) {
		accounts.add(given);
	}

	@Override
	public synchronized StubServer.Response handle(StubServer.Request request) throws IOException {
		ZenEndpoints created = createdZens.get(ZenEndpoints.zenId(request.path));
		if (created != null) {
			return created.handle(request);
		}
		String[] p = request.path.replaceAll("^/+", "").split("/");
		if (!request.method.equals("POST") || p.length != 2 || !p[0].equals("ua")) {
			return null;
		}
		JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
		switch (p[1]) {
		case "login":
			return login(body);
		case "zen": {
			AccountState account = find("ua_token", AccountState.text(body, "ua_token"));
			return account == null ? StubServer.Response.text(401, "unknown token") : zen(account);
		}
		case "verify":
			return StubServer.Response.text(find("ua_token", AccountState.text(body, "token")) == null ? 401 : 200, "");
		case "token": {
			AccountState account = find("password", AccountState.text(body, "unlock_code"));
			return account == null ? StubServer.Response.text(401, "wrong unlock code")
					: StubServer.Response.json(200, "{\"token\":\"" + account.get("ua_token") + "\"}");
		}
		case "join":
			return join(body);
		default:
			return null;
		}
	}

	private StubServer.Response login(JsonObject body) {
		String email = AccountState.text(body, "login");
		AccountState account = find("email", email);
		int status = 200;
		if (body.has("create") && body.get("create").getAsBoolean()) {
			if (account != null) {
				return StubServer.Response.text(409, "the address has an account");
			}
			account = create(email, AccountState.text(body, "password"));
			status = 201;
		} else if (account == null) {
			return StubServer.Response.text(404, "no such account");
		} else if (!account.get("password").equals(AccountState.text(body, "password"))) {
			return StubServer.Response.text(401, "wrong password");
		}
		JsonObject answer = new JsonObject();
		answer.addProperty("accountId", account.get("ua_id"));
		answer.addProperty("hash", account.get("ua_hash"));
		answer.addProperty("token", account.get("ua_token"));
		return StubServer.Response.json(status, answer.toString());
	}

	/** A new account with an empty Zen network, served from now on. */
	private AccountState create(String email, String password) {
		AccountState first = accounts.get(0);
		JsonObject json = new JsonObject();
		json.addProperty("email", email);
		json.addProperty("password", password);
		json.addProperty("ua_id", first.newId("ua-created"));
		json.addProperty("ua_hash", first.newId("hash"));
		json.addProperty("ua_token", first.newId("ua-token-created"));
		json.addProperty("zen_id", first.newId("zen-created"));
		json.addProperty("token", first.newId("zen-admin-token-created"));
		json.addProperty("device_id", first.newId("dev-created"));
		json.addProperty("device_token", first.newId("zen-device-token-created"));
		json.add("devices", new JsonArray());
		AccountState account = AccountState.of(json);
		accounts.add(account);
		createdZens.put(account.get("zen_id"), new ZenEndpoints(account));
		return account;
	}

	/** The account's network for this device, which joins it when it is not there yet. */
	private StubServer.Response zen(AccountState account) {
		String deviceId = account.get("device_id");
		addDevice(account, deviceId);
		JsonObject answer = new JsonObject();
		answer.addProperty("id", account.get("zen_id"));
		answer.addProperty("token", account.get("token"));
		answer.add("devices", deviceList(deviceId, account.get("device_token")));
		return StubServer.Response.json(200, answer.toString());
	}

	private StubServer.Response join(JsonObject body) {
		if (body.has("pin")) {
			joining = find("join_pin", AccountState.text(body, "pin"));
			if (joining == null) {
				return StubServer.Response.text(404, "no such pin");
			}
			JsonObject answer = new JsonObject();
			answer.addProperty("accountId", joining.get("ua_id"));
			answer.addProperty("hash", joining.get("ua_hash"));
			answer.addProperty("login", joining.get("email"));
			return StubServer.Response.json(200, answer.toString());
		}
		if (joining == null) {
			return StubServer.Response.text(412, "no pin taken");
		}
		String deviceId = joining.newId("dev-joined");
		addDevice(joining, deviceId);
		JsonObject cloud = new JsonObject();
		cloud.addProperty("email", joining.get("email"));
		JsonObject answer = new JsonObject();
		answer.addProperty("id", joining.get("zen_id"));
		answer.add("devices", deviceList(deviceId, joining.get("device_token")));
		answer.add("cloud_data", cloud);
		joining = null;
		return StubServer.Response.json(200, answer.toString());
	}

	private static void addDevice(AccountState account, String deviceId) {
		synchronized (account) {
			if (account.device(deviceId) != null) {
				return;
			}
			JsonObject cloud = new JsonObject();
			cloud.addProperty("state", "active");
			cloud.addProperty("last_contact_time", AccountState.now());
			cloud.addProperty("platform", "android");
			JsonObject shared = new JsonObject();
			shared.addProperty("name", "Android device");
			shared.addProperty("device_type", "phone");
			account.addDevice(deviceId, cloud, shared);
		}
	}

	private static JsonArray deviceList(String id, String token) {
		JsonObject device = new JsonObject();
		device.addProperty("id", id);
		device.addProperty("token", token);
		JsonArray devices = new JsonArray();
		devices.add(device);
		return devices;
	}

	private AccountState find(String key, String value) {
		for (AccountState account : accounts) {
			if (value != null && value.equals(account.get(key))) {
				return account;
			}
		}
		return null;
	}
}
