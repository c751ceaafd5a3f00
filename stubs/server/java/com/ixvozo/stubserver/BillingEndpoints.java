package com.ixvozo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Stand-in for the billing server's requests in the task runner's batch, answering as an account
 * that has bought nothing: the billing configuration (code 2, the sellables read from a data file,
 * none of them bought and none carrying a licence), the sellables to check per market (code 23),
 * the licence for a bought sku (code 5: no such purchase) and a Fortumo payment code (code 25:
 * refused). The purchase verification (code 27) is the toolkit's licence check, which refuses.
 */
public class BillingEndpoints implements StubServer.Handler {

	public static final String DEFAULT_RESOURCE = "/stubserver/billing-config.json";

	private final JsonObject config;

	public BillingEndpoints(String resource) throws IOException {
		config = StubServer.readJson(resource);
	}

	@Override
	public StubServer.Response handle(StubServer.Request request) {
		return StubServer.batch(request, this::result);
	}

	private JsonElement result(int code, JsonObject data) {
		switch (code) {
		case 2:
			return config.deepCopy();
		case 23:
			return sellablesByMarket(data.getAsJsonObject("23"));
		case 5:
			JsonObject noPurchase = new JsonObject();
			noPurchase.addProperty("httpCode", 404);
			return noPurchase;
		case 25:
			JsonObject refused = new JsonObject();
			refused.addProperty("status", "false");
			return refused;
		default:
			return null;
		}
	}

	/** The configured sellables of the requested markets, as {market: [{sku, t}]}. */
	private JsonObject sellablesByMarket(JsonObject request) {
		JsonArray markets = request != null && request.has("markets") ? request.getAsJsonArray("markets") : new JsonArray();
		JsonObject byMarket = new JsonObject();
		for (JsonElement market : markets) {
			JsonArray sellables = new JsonArray();
			for (JsonElement item : config.getAsJsonArray("items")) {
				JsonObject sellable = item.getAsJsonObject();
				if (sellable.get("market").getAsString().equals(market.getAsString())) {
					JsonObject entry = new JsonObject();
					entry.add("sku", sellable.get("sku"));
					entry.add("t", sellable.get("type"));
					sellables.add(entry);
				}
			}
			byMarket.add(market.getAsString(), sellables);
		}
		return byMarket;
	}
}
