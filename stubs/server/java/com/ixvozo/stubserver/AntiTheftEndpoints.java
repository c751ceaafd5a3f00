package com.ixvozo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the anti-theft API (UrlUtils.getFindrUrl, paths under /uaCloud/rest/findr): the
 * account's phones, one phone, its location, lock, unlock, shout, locate and the state of an action.
 * The phones are the "anti_theft" part of the {@link AccountState}. A started action is kept there
 * with the number of state queries still to answer RESPONSE_MISSING ("polls_before_result"); after
 * them its result is in: it is applied to the phone (locked, unlocked, a fresh location) and the
 * state query answers OK. Tokens: "Bearer" with the account's Zen token, "UA" with its UA token; a
 * refused token is answered 200 with the status ERR_BAD_LOGIN, as the app reads every status from the
 * body of a 200 answer.
 */
public class AntiTheftEndpoints implements StubServer.Handler {

	private static final String PREFIX = "/uaCloud/rest/findr/";

	private final AccountState state;

	public AntiTheftEndpoints(AccountState state) {
		this.state = state;
	}

	@Override
	public StubServer.Response handle(StubServer.Request request) throws UnsupportedEncodingException {
		if (!request.path.startsWith(PREFIX)) {
			return null;
		}
		String[] p = request.path.substring(PREFIX.length()).split("/");
		synchronized (state) {
			if (!authorized(request.header("Authorization"))) {
				return answer(200, "ERR_BAD_LOGIN");
			}
			JsonObject antiTheft = state.json().getAsJsonObject("anti_theft");
			if (p.length == 1 && p[0].equals("devices") && request.method.equals("GET")) {
				JsonObject answer = status("OK");
				answer.add("prevLogin", antiTheft.get("prevLogin"));
				answer.add("deviceList", antiTheft.get("deviceList"));
				return StubServer.Response.json(200, answer.toString());
			}
			if (p.length < 2) {
				return null;
			}
			JsonObject device = AccountState.find(antiTheft.getAsJsonArray("deviceList"), "deviceSN", p[1]);
			if (device == null) {
				return answer(404, "ERR_DEVICE_NOT_FOUND");
			}
			String command = p[0];
			if (request.method.equals("GET") && p.length == 2 && (command.equals("device") || command.equals("location"))) {
				JsonObject answer = status("OK");
				answer.add(command, command.equals("device") ? device : device.get("location"));
				return StubServer.Response.json(200, answer.toString());
			}
			if (request.method.equals("GET") && p.length == 3 && command.equals("actionStatus")) {
				return actionStatus(antiTheft, device, p[2]);
			}
			if (request.method.equals("POST") && p.length == 2
					&& (command.equals("lock") || command.equals("unlock") || command.equals("shout") || command.equals("locate"))) {
				Map<String, String> form = form(request.body);
				if (command.equals("lock") && (form.get("pwd") == null || form.get("pwd").length() == 0)) {
					return answer(400, "ERR_NO_PIN");
				}
				JsonObject action = new JsonObject();
				action.addProperty("uaid", state.newId("uaid"));
				action.addProperty("deviceSN", p[1]);
				action.addProperty("action", command);
				action.addProperty("line1", form.get("line1"));
				action.add("polls_left", antiTheft.get("polls_before_result"));
				action.addProperty("done", false);
				if (!antiTheft.has("actions")) {
					antiTheft.add("actions", new JsonArray());
				}
				antiTheft.getAsJsonArray("actions").add(action);
				JsonObject answer = status("OK");
				answer.add("uaid", action.get("uaid"));
				return StubServer.Response.json(200, answer.toString());
			}
			return null;
		}
	}

	private StubServer.Response actionStatus(JsonObject antiTheft, JsonObject device, String uaid) {
		JsonObject action = null;
		if (antiTheft.has("actions")) {
			for (JsonElement each : antiTheft.getAsJsonArray("actions")) {
				if (uaid.equals(AccountState.text(each.getAsJsonObject(), "uaid"))
						&& device.get("deviceSN").equals(each.getAsJsonObject().get("deviceSN"))) {
					action = each.getAsJsonObject();
				}
			}
		}
		if (action == null) {
			return answer(404, "ERR_NO_ACTION");
		}
		int pollsLeft = action.get("polls_left").getAsInt();
		if (pollsLeft > 0) {
			action.addProperty("polls_left", pollsLeft - 1);
			return answer(200, "RESPONSE_MISSING");
		}
		if (!action.get("done").getAsBoolean()) {
			action.addProperty("done", true);
			String command = action.get("action").getAsString();
			if (command.equals("lock") || command.equals("unlock")) {
				device.addProperty("isLocked", command.equals("lock"));
				device.add("lostMsg", command.equals("lock") ? action.get("line1") : null);
			} else if (command.equals("locate")) {
				device.getAsJsonObject("location").addProperty("timeDeltaMin", 0);
			}
		}
		JsonObject answer = status("OK");
		answer.addProperty("uaid", uaid);
		return StubServer.Response.json(200, answer.toString());
	}

	private boolean authorized(String header) {
		if (header == null || header.indexOf(' ') < 0) {
			return false;
		}
		String scheme = header.substring(0, header.indexOf(' '));
		String token = header.substring(header.indexOf(' ') + 1);
		return scheme.equals("Bearer") ? state.isZenToken(token) : scheme.equals("UA") && token.equals(state.get("ua_token"));
	}

	private static Map<String, String> form(String body) throws UnsupportedEncodingException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static JsonObject status(String status) {
		JsonObject answer = new JsonObject();
		answer.addProperty("status", status);
		return answer;
	}

	private static StubServer.Response answer(int code, String status) {
		return StubServer.Response.json(code, status(status).toString());
	}
}
