/*
 * Stand-in for the shop REST service that Api calls, which can't be reached from here: a small
 * HTTP server on 127.0.0.1 and a free port. It answers GetGoods, GetCategorys and GetSettings from
 * stubs/shop/shop.json and keeps the path and parameters of every request it got. The app reaches
 * it as its HTTP proxy, through http.proxyHost and http.proxyPort.
 */
package com.lornenia.shop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopServer {
	public static final int PAGE_SIZE = 6;

	public static class Request {
		public final String path;
		public final Map<String, String> params;

		Request(String path, Map<String, String> params) {
			this.path = path;
			this.params = params;
		}
	}

	public final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
	private final JSONObject data;
	private HttpServer server;
	private int port;

	public ShopServer() throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/shop/shop.json")), StandardCharsets.UTF_8));
	}

	/**
	 * Starts on a free port and makes it this JVM's HTTP proxy.
	 */
	public static ShopServer startAsProxy() throws IOException, JSONException {
		ShopServer shop = new ShopServer();
		shop.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(shop.port));
		return shop;
	}

	/**
	 * Binds the port it had before, or a free one the first time.
	 */
	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
		port = server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * The parameters of the last request for this path, or null.
	 */
	public Map<String, String> last(String path) {
		synchronized (requests) {
			for (int i = requests.size() - 1; i >= 0; i--) {
				if (requests.get(i).path.equals(path)) {
					return requests.get(i).params;
				}
			}
		}
		return null;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> params = new LinkedHashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				String[] kv = pair.split("=", 2);
				params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		}
		requests.add(new Request(path, params));
		JSONObject answer = new JSONObject();
		try {
			switch (path) {
			case "/Rest/GetGoods":
				answer.put("data", goods(params));
				break;
			case "/Rest/GetCategorys":
				answer.put("data", new JSONObject().put("categories", data.getJSONArray("categories")));
				break;
			case "/Rest/GetSettings":
				answer.put("data", new JSONObject().put("taoke", data.getJSONObject("taoke")));
				break;
			default:
				answer = null;
			}
		} catch (JSONException | NumberFormatException e) {
			answer = null;
		}
		byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * Page p of the goods of category cid (all goods for cid 0 or none given).
	 */
	private JSONObject goods(Map<String, String> params) throws JSONException {
		int cid = Integer.parseInt(params.getOrDefault("cid", "0"));
		int page = Integer.parseInt(params.getOrDefault("p", "1"));
		JSONArray all = data.getJSONArray("goods");
		List<JSONObject> matching = new ArrayList<>();
		for (int i = 0; i < all.length(); i++) {
			if (cid == 0 || all.getJSONObject(i).getInt("cid") == cid) {
				matching.add(all.getJSONObject(i));
			}
		}
		JSONArray items = new JSONArray();
		for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(page * PAGE_SIZE, matching.size()); i++) {
			items.put(matching.get(i));
		}
		int maxPage = (matching.size() + PAGE_SIZE - 1) / PAGE_SIZE;
		return new JSONObject().put("total", String.valueOf(matching.size()))
				.put("max_page", String.valueOf(maxPage)).put("items", items);
	}
}
