package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the stub API server (part of the stand-in for the club's web API): what was asked
 * (host, path, query and form parameters, body) and the answer sent back.
 */
public final class Call {
	private final HttpExchange exchange;
	private final String body;
	private final Map<String, String> params = new LinkedHashMap<String, String>();
	private String rest = "";
	private int cacheSeconds;

	Call(HttpExchange exchange) {
		this.exchange = exchange;
		String text;
		try {
			text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			text = "";
		}
		this.body = text;
		// The app puts '+' into queries as it is (a space goes as %20), while a form body is
		// URL-encoded; the body is read as a form whatever its content type, as the app sends
		// text/plain too.
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			parse(query.replace("+", "%2B"));
		}
		if (!body.startsWith("{") && !body.startsWith("[") && !body.startsWith("<")) {
			parse(body);
		}
	}

	private void parse(String encoded) {
		for (String pair : encoded.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	/** GET or POST. */
	public String method() {
		return exchange.getRequestMethod();
	}

	/** The Host header, lower case, without a port. */
	public String host() {
		String host = exchange.getRequestHeaders().getFirst("Host");
		if (host == null) {
			return "";
		}
		int colon = host.indexOf(':');
		return (colon < 0 ? host : host.substring(0, colon)).toLowerCase();
	}

	public String path() {
		return exchange.getRequestURI().getPath();
	}

	/** The part of the path after the route's prefix, e.g. "12/" for an id in the path. */
	public String rest() {
		return rest;
	}

	void setRest(String rest) {
		this.rest = rest;
	}

	/** A query or form parameter, or null when the request has none of that name. */
	public String param(String name) {
		return params.get(name);
	}

	/** A parameter, or the fallback when it is missing or empty. */
	public String param(String name, String fallback) {
		String value = params.get(name);
		return value == null || value.isEmpty() ? fallback : value;
	}

	public Map<String, String> params() {
		return params;
	}

	public String header(String name) {
		return exchange.getRequestHeaders().getFirst(name);
	}

	public String body() {
		return body;
	}

	/**
	 * Marks the answer as cacheable for the given seconds: it then carries ETag, Expires and
	 * Cache-Control in the forms the app's caches read ("max-age=N" alone).
	 */
	public Call cache(int seconds) {
		this.cacheSeconds = seconds;
		return this;
	}

	/** Answers 200 with a JSON value (JSONObject, JSONArray or its text). */
	public void json(Object value) throws IOException {
		send(200, "application/json", value.toString());
	}

	/** Answers 200 with a web page. */
	public void html(String page) throws IOException {
		send(200, "text/html", page);
	}

	public void send(int status, String type, String text) throws IOException {
		send(status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}

	/** Answers with bytes as they are, e.g. an image. */
	public void send(int status, String type, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		if (cacheSeconds > 0) {
			exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(Arrays.hashCode(bytes)) + "\"");
			exchange.getResponseHeaders().set("Expires", DateTimeFormatter.RFC_1123_DATE_TIME
					.format(ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(cacheSeconds)));
			exchange.getResponseHeaders().set("Cache-Control", "max-age=" + cacheSeconds);
		}
		// Always a body: the app's client fails on an answer without one.
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
