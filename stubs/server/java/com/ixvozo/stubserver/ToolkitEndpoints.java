package com.ixvozo.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the toolkit's servers: the task runner's batched request (the config request, code
 * 22, and the licence check, code 27), the licence server, the Zen report server (report, alive,
 * push registration) and the more-apps page that the config names. The config it serves is read
 * from a data file: each module with its version ("cver") and values ("conf"), where "{server}"
 * stands for the stand-in's own address; a config request gets the modules whose version is newer
 * than the one the request names. The licence server and the licence check always refuse.
 */
public class ToolkitEndpoints implements StubServer.Handler {

	public static final String DEFAULT_RESOURCE = "/stubserver/toolkit-config.json";
	/** The more-apps page: the apps with their store links. */
	public static final String MORE_APPS_RESOURCE = "/stubserver/more-apps.html";
	private static final String MORE_APPS_PATH = "/moreapps/";

	private final JsonObject config;
	private final String moreApps;

	public ToolkitEndpoints(String resource, String address) throws IOException {
		config = JsonParser.parseString(StubServer.readText(resource).replace("{server}", address)).getAsJsonObject();
		moreApps = StubServer.readText(MORE_APPS_RESOURCE);
	}

	@Override
	public StubServer.Response handle(StubServer.Request request) {
		if ("GET".equals(request.method) && MORE_APPS_PATH.equals(request.path)) {
			return StubServer.Response.html(200, moreApps);
		}
		if (!"POST".equals(request.method)) {
			return null;
		}
		switch (request.path) {
		case "/toolkit/request":
			return StubServer.batch(request, this::result);
		case "/license/verify":
			return StubServer.Response.json(403, "{\"error\":\"refused\"}");
		case "/zenreport/report":
		case "/zenreport/alive":
		case "/zenreport/registration":
			JsonParser.parseString(request.body);
			return StubServer.Response.json(200, "{\"status\":\"OK\"}");
		default:
			return null;
		}
	}

	private JsonElement result(int code, JsonObject data) {
		switch (code) {
		case 22:
			return changedConfig(data.getAsJsonObject("22"));
		case 27:
			return new JsonPrimitive("DENIED");
		default:
			return null;
		}
	}

	private synchronized JsonObject changedConfig(JsonObject request) {
		JsonObject known = request != null && request.has("cver") ? request.getAsJsonObject("cver") : new JsonObject();
		JsonObject changed = new JsonObject();
		for (Map.Entry<String, JsonElement> module : config.entrySet()) {
			long version = module.getValue().getAsJsonObject().get("cver").getAsLong();
			if (!known.has(module.getKey()) || known.get(module.getKey()).getAsLong() < version) {
				changed.add(module.getKey(), module.getValue());
			}
		}
		return changed;
	}
}
