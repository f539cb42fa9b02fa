package com.taltevio.hak.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses JSON text; null text or text that doesn't parse gives null.
 */
public final class JsonUtils {

	public static JSONArray parseArray(String json) {
		try {
			// Text of a JSON object gives null here, not an error.
			return json == null ? null : new JSONArray(json);
		} catch (JSONException e) {
			return null;
		}
	}

	public static JSONObject parseObject(String json) {
		try {
			return json == null ? null : new JSONObject(json);
		} catch (JSONException e) {
			return null;
		}
	}
}
