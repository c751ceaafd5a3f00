package com.ixvozo.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's servers (the Zen API, the anti-theft API, the update and download hosts,
 * the account server and the toolkit's endpoints). It runs on 127.0.0.1 in the same JVM as the
 * app, keeps the state it is given and changes it as the requests say. The app's hosts are pointed
 * at it by the one setting {@code com.ixvozo.toolkit.task.ServerUrls.SERVER_OVERRIDE_PROPERTY}.
 */
public class StubServer {

	/** One endpoint group: answers a request, or returns null when the request is not its own. */
	public interface Handler {
		Response handle(Request request) throws IOException;
	}

	public static class Request {
		public final String method;
		public final String path;
		public final String query;
		public final Map<String, List<String>> headers;
		public final String body;

		Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
			this.method = method;
			this.path = path;
			this.query = query;
			this.headers = headers;
			this.body = body;
		}

		public String header(String name) {
			for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
				if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
					return entry.getValue().get(0);
				}
			}
			return null;
		}
	}

	public static class Response {
		public final int status;
		public final String contentType;
		public final byte[] body;

		public Response(int status, String contentType, byte[] body) {
			this.status = status;
			this.contentType = contentType;
			this.body = body;
		}

		public static Response json(int status, String json) {
			return new Response(status, "application/json", json.getBytes(StandardCharsets.UTF_8));
		}

		public static Response text(int status, String text) {
			return new Response(status, "text/plain", text.getBytes(StandardCharsets.UTF_8));
		}

		public static Response html(int status, String html) {
			return new Response(status, "text/html", html.getBytes(StandardCharsets.UTF_8));
		}
	}

	private final HttpServer http;
	private final List<Handler> handlers = new ArrayList<Handler>();
	private final List<Request> requests = new ArrayList<Request>();
	private AccountState account;

	private StubServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::serve);
	}

	/** Starts the stand-in on a free port of 127.0.0.1 with every endpoint group. */
	public static StubServer start() throws IOException {
		StubServer server = new StubServer();
		server.account = AccountState.load(AccountState.DEFAULT_RESOURCE);
		// the account server (first: it serves the Zen API of the accounts it creates)
		server.addHandler(new AccountEndpoints(server.account));

		// the toolkit's endpoints
		server.addHandler(new ToolkitEndpoints(ToolkitEndpoints.DEFAULT_RESOURCE, server.baseUrl()));

		// the app's cloud: the Zen API, anti-theft, update and download hosts
		server.addHandler(new ZenEndpoints(server.account));
		server.addHandler(new AntiTheftEndpoints(server.account));
		try {
			server.addHandler(new ActionTextEndpoints(ActionTextEndpoints.DEFAULT_RESOURCE));
		} catch (Exception e) {
			throw new IOException("cannot build the action texts", e);
		}

		// billing
		server.addHandler(new BillingEndpoints(BillingEndpoints.DEFAULT_RESOURCE));

		server.http.start();
		return server;
	}

	public void addHandler(Handler handler) {
		handlers.add(handler);
	}

	/** The account the stand-in serves, as the requests have changed it. */
	public AccountState account() {
		return account;
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	/** Points the app's hosts at this server. */
	public void pointAppHere() {
		System.setProperty("com.ixvozo.server", baseUrl());
	}

	/** The requests received so far, oldest first. */
	public synchronized List<Request> requests() {
		return new ArrayList<Request>(requests);
	}

	public void stop() {
		System.clearProperty("com.ixvozo.server");
		http.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
				exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), readAll(exchange.getRequestBody()));
		synchronized (this) {
			requests.add(request);
		}
		Response response = null;
		try {
			for (Handler handler : handlers) {
				response = handler.handle(request);
				if (response != null) {
					break;
				}
			}
		} catch (RuntimeException e) {
			response = Response.text(500, String.valueOf(e));
		}
		if (response == null) {
			response = Response.text(404, "no such endpoint: " + request.method + " " + request.path);
		}
		exchange.getResponseHeaders().set("Content-Type", response.contentType);
		exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(response.body);
		out.close();
	}

	/** A data file of the test class path, read as JSON. */
	static JsonObject readJson(String resource) throws IOException {
		return JsonParser.parseString(readText(resource)).getAsJsonObject();
	}

	/** A data file of the test class path, read as text. */
	static String readText(String resource) throws IOException {
		InputStream in = StubServer.class.getResourceAsStream(resource);
		if (in == null) {
			throw new IOException("no " + resource);
		}
		try {
			return readAll(in);
		} finally {
			in.close();
		}
	}

	/** One group's share of the task runner's batch: a code's result, or null when the code is not its own. */
	interface BatchCodes {
		JsonElement result(int code, JsonObject data);
	}

	/**
	 * The task runner's batch (POST /toolkit/request) when the group knows every code in it: status 0
	 * and the results by request code; else null, leaving the batch to another group.
	 */
	static Response batch(Request request, BatchCodes group) {
		if (!"POST".equals(request.method) || !"/toolkit/request".equals(request.path)) {
			return null;
		}
		JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
		JsonObject data = body.has("data") ? body.getAsJsonObject("data") : new JsonObject();
		JsonObject results = new JsonObject();
		for (JsonElement code : body.getAsJsonArray("requests")) {
			JsonElement result = group.result(code.getAsInt(), data);
			if (result == null) {
				return null;
			}
			results.add(String.valueOf(code.getAsInt()), result);
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("status", 0);
		reply.add("results", results);
		return Response.json(200, reply.toString());
	}

	private static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0; ) {
			bytes.write(buffer, 0, n);
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}
}
