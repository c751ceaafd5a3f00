package com.ixvozo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the billing server's requests in the task runner's batch, answering as an account
 * that has bought nothing: the billing configuration (code 2, the sellables read from a data file,
 * none of them bought and none carrying a licence), the sellables to check per market (code 23),
 * the licence for a bought sku (code 5: no such purchase) and a Fortumo payment code (code 25:
 * refused). The purchase verification (code 27) is the toolkit's licence check, which refuses.
 * It also serves the billing screen's page, whose buildUI(config) lists each offer as a button that
 * calls the app's AV.subscribe, and Fortumo's price of each service that its price file names
 * (any other service: 404).
 */
public class BillingEndpoints implements StubServer.Handler {

	public static final String DEFAULT_RESOURCE = "/stubserver/billing-config.json";
	/** Fortumo's prices: {service: {price, currency}}. */
	public static final String FORTUMO_PRICES_RESOURCE = "/stubserver/fortumo-prices.json";
	public static final String PAGE_RESOURCE = "/stubserver/billing-page.html";
	private static final String PAGE_PATH = "/mobile/inapp/templates/default.jsp";
	private static final Pattern PRICES_PATH = Pattern.compile("/api/v1/services/([^/]+)/prices");

	private final JsonObject config;
	private final JsonObject fortumoPrices;
	private final String page;

	public BillingEndpoints(String resource) throws IOException {
		config = StubServer.readJson(resource);
		fortumoPrices = StubServer.readJson(FORTUMO_PRICES_RESOURCE);
		page = StubServer.readText(PAGE_RESOURCE);
	}

	@Override
	public StubServer.Response handle(StubServer.Request request) {
		if ("GET".equals(request.method)) {
			if (PAGE_PATH.equals(request.path)) {
				return StubServer.Response.html(200, page);
			}
			Matcher prices = PRICES_PATH.matcher(request.path);
			if (prices.matches()) {
				return fortumoPrices(prices.group(1));
			}
		}
		return StubServer.batch(request, this::result);
	}

	/** The service's price as {"service_price_response":{"prices":[{price, currency}]}}, or 404. */
	private StubServer.Response fortumoPrices(String service) {
		if (!fortumoPrices.has(service)) {
			return StubServer.Response.json(404, "{\"error\":\"no such service\"}");
		}
		JsonArray prices = new JsonArray();
		prices.add(fortumoPrices.get(service).deepCopy());
		JsonObject response = new JsonObject();
		response.add("prices", prices);
		JsonObject reply = new JsonObject();
		reply.add("service_price_response", response);
		return StubServer.Response.json(200, reply.toString());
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
