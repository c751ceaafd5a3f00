/*
 * Requests for paths under /zen, /invite and /action are changed into edits of the shared
 * AccountState. handle does its checks and the whole edit while holding that state's lock, so
 * concurrent requests do not interleave. It checks the token first and the zen id second. Gson
 * parse and cast errors from a body become 400. A path of the wrong shape or method returns null,
 * which passes the request on to the next handler or to the server's 404.
 */
package com.ixvozo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Zen API (the host UrlUtils.getZenUrl names): the account's devices, one device,
 * rename, remove, unlink, invitations (e-mail and SMS), resend and cancel, and remote actions. Each
 * request is applied to the {@link AccountState}; a missing or unknown ZenAuth token gets 401.
 */
public class ZenEndpoints implements StubServer.Handler {

	private static final Pattern TOKEN = Pattern.compile("ZenAuth token=\"([^\"]*)\"");

	private final AccountState state;

	public ZenEndpoints(AccountState state) {
		this.state = state;
	}

	/** The zen id that a path of this API names, or null for another path. */
	static String zenId(String path) {
		String[] p = path.replaceAll("^/+", "").split("/");
		// /zen/{zenId}..., /invite/{zenId}/{deviceId}..., /action/zen/{zenId}/device/{id}/app/{appId}...
		boolean zen = p[0].equals("zen") && p.length >= 2;
		boolean invite = p[0].equals("invite") && p.length >= 3;
		boolean action = p[0].equals("action") && p.length >= 7 && p[1].equals("zen") && p[3].equals("device") && p[5].equals("app");
		return zen || invite ? p[1] : action ? p[2] : null;
	}

	@Override
	public StubServer.Response handle(StubServer.Request request) {
		String zenId = zenId(request.path);
		if (zenId == null) {
			return null;
		}
		String[] p = request.path.replaceAll("^/+", "").split("/");
		String auth = request.header("Authorization");
		Matcher m = auth == null ? null : TOKEN.matcher(auth);
		synchronized (state) {
			if (m == null || !m.find() || !state.isZenToken(m.group(1))) {
				return StubServer.Response.text(401, "unknown token");
			}
			if (!zenId.equals(state.get("zen_id"))) {
				return StubServer.Response.text(404, "no such zen: " + zenId);
			}
			try {
				return p[0].equals("zen") ? zen(request, p) : p[0].equals("invite") ? invite(request, p) : action(request, p);
			} catch (IllegalStateException | JsonParseException e) {
				return StubServer.Response.text(400, "malformed body: " + e.getMessage());
			}
		}
	}

	private StubServer.Response zen(StubServer.Request request, String[] p) {
		if (p.length == 2 && request.method.equals("GET")) {
			JsonObject zen = new JsonObject();
			zen.addProperty("id", state.get("zen_id"));
			zen.add("devices", state.devices());
			return StubServer.Response.json(200, zen.toString());
		}
		if (p.length == 3 && p[2].equals("invite") && request.method.equals("POST")) {
			return newInvitation(request);
		}
		if (p.length < 4 || !p[2].equals("device")) {
			return null;
		}
		JsonObject device = state.device(p[3]);
		if (device == null) {
			return StubServer.Response.text(404, "no such device: " + p[3]);
		}
		if (p.length == 4 && request.method.equals("GET")) {
			return StubServer.Response.json(200, device.toString());
		}
		if (p.length == 5 && request.method.equals("POST") && (p[4].equals("remove") || p[4].equals("unlink"))) {
			device.getAsJsonObject("cloud_data").addProperty("state", p[4].equals("remove") ? "removed" : "unlinked");
			return StubServer.Response.text(200, "");
		}
		if (p.length == 5 && request.method.equals("PUT") && p[4].equals("shared")) {
			JsonObject shared = JsonParser.parseString(request.body).getAsJsonObject();
			JsonObject target = device.getAsJsonObject("shared_data");
			for (String key : shared.keySet()) {
				target.add(key, shared.get(key));
			}
			return StubServer.Response.text(200, "");
		}
		return null;
	}

	/** An invitation by e-mail or SMS adds a pending device and answers its id and token. */
	private StubServer.Response newInvitation(StubServer.Request request) {
		JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
		String type = AccountState.text(body, "invitation_type");
		if (type == null || (type.equals("email") && AccountState.text(body, "invitee") == null)) {
			return StubServer.Response.text(400, "an invitation needs its type, and an e-mail one its invitee");
		}
		JsonObject cloud = new JsonObject();
		cloud.addProperty("state", "pending");
		cloud.addProperty("invitation_time", AccountState.now());
		cloud.addProperty("invitation_type", type);
		if (body.has("invitee")) {
			cloud.add("invitee", body.get("invitee"));
		}
		cloud.add("platform", body.get("platform"));
		String id = state.newId("dev-invited");
		state.addDevice(id, cloud, body.has("shared_data") ? body.get("shared_data") : new JsonObject());
		JsonObject answer = new JsonObject();
		answer.addProperty("id", id);
		answer.addProperty("token", state.newId("invitation-token"));
		return StubServer.Response.json(200, answer.toString());
	}

	/** Resend (POST .../resend) or cancel (DELETE) the invitation of a pending device. */
	private StubServer.Response invite(StubServer.Request request, String[] p) {
		JsonObject device = state.device(p[2]);
		if (device == null) {
			return StubServer.Response.text(404, "no such invitation: " + p[2]);
		}
		JsonObject cloud = device.getAsJsonObject("cloud_data");
		if (!"pending".equals(AccountState.text(cloud, "state"))) {
			return StubServer.Response.text(409, "the device is not invited");
		}
		if (p.length == 3 && request.method.equals("DELETE")) {
			state.removeDevice(p[2]);
			return StubServer.Response.text(200, "");
		}
		if (p.length == 4 && p[3].equals("resend") && request.method.equals("POST")) {
			JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
			if (body.has("invitee")) {
				cloud.add("invitee", body.get("invitee"));
			}
			cloud.addProperty("invitation_time", AccountState.now());
			return StubServer.Response.text(200, "");
		}
		return null;
	}

	/**
	 * Trigger (POST .../app/{appId}) puts the actions among the app's pending ones in the device's
	 * apps_actions; cancel (POST .../app/{appId}/cancel) takes them out of the pending and in-progress ones.
	 */
	private StubServer.Response action(StubServer.Request request, String[] p) {
		if (!request.method.equals("POST") || p.length > 8 || (p.length == 8 && !p[7].equals("cancel"))) {
			return null;
		}
		JsonObject device = state.device(p[4]);
		JsonObject app = device == null ? null : AccountState.find(device.getAsJsonArray("apps"), "id", p[6]);
		if (app == null) {
			return StubServer.Response.text(404, "no such app: " + p[6] + " on " + p[4]);
		}
		JsonObject appActions = AccountState.find(device.getAsJsonArray("apps_actions"), "id", p[6]);
		if (appActions == null) {
			appActions = new JsonObject();
			appActions.addProperty("id", p[6]);
			appActions.add("pending", new JsonArray());
			appActions.add("results", new JsonArray());
			device.getAsJsonArray("apps_actions").add(appActions);
		}
		JsonArray pending = appActions.getAsJsonArray("pending");
		if (p.length == 7) {
			for (JsonElement each : JsonParser.parseString(request.body).getAsJsonArray()) {
				String id = AccountState.text(each.getAsJsonObject(), "id");
				AccountState.remove(pending, "id", id);
				pending.add(each);
			}
		} else {
			JsonObject actions = app.getAsJsonObject("actions");
			JsonArray inProgress = actions == null ? null : actions.getAsJsonArray("inProgress");
			for (JsonElement id : JsonParser.parseString(request.body).getAsJsonObject().getAsJsonArray("actions")) {
				AccountState.remove(pending, "id", id.getAsString());
				AccountState.remove(inProgress, "id", id.getAsString());
			}
		}
		return StubServer.Response.text(200, "");
	}

}
