/*
 * Keeps one cached API response, keyed by the numeric id, in the json_data table. load reads the
 * row's text, expiry and ETag, and marks the cache stale when the expiry has passed or no row
 * exists. refresh maps the id to an endpoint and sends the stored ETag as If-None-Match; when a
 * body comes back, it replaces the row and the fields in memory. Calling load first is what
 * supplies that ETag. getJsonObject and getJsonArray parse the cached text again on each call.
 */
package com.taltevio.hak.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCache {

	private boolean hasData;
	private boolean stale;
	private Context context;
	private JSONObject jsonObject;
	private JSONArray jsonArray;
	
	private String etag;
	private String json;
	private long expiresAt;
	private String pathSuffix;
	
	private int id;
	private SQLiteDatabase database;
	
	private boolean englishLanguage = false;
	
	public JsonCache(Context context, int id, SQLiteDatabase database, boolean englishLanguage) {
		
		this.database = database;
		this.context = context;
		this.id = id;
		this.englishLanguage = englishLanguage;
	}

	public final void load() {
		
		if (database.isOpen()) {
			
			Cursor cursor = database.rawQuery("SELECT json, expires, etag, url FROM json_data WHERE id = " + id, null);
			
			if (cursor.getCount() > 0) {
				
				cursor.moveToFirst();
				
				json = cursor.getString(0);
				expiresAt = cursor.getLong(1);
				etag = cursor.getString(2);
				hasData = true;
				
				// stale is only ever set to true here, so an instance whose row is still fresh
				// keeps its initial false.
				if (Calendar.getInstance().getTimeInMillis() > expiresAt) {
					
					stale = true;
				}
				
			} else {
				
				hasData = false;
				stale = true;
			}
			
			cursor.close();
		}
	}
	
	public final JSONObject getJsonObject() {

		if (json != null) {
			
			try {
				
				// On a parse error the field keeps the object from an earlier successful parse, or
				// null.
				jsonObject = new JSONObject(json);
				
			} catch (JSONException e) {
				
				e.printStackTrace();
			}
		}

		return jsonObject;
	}
	
	public final JSONArray getJsonArray() {

		if (json != null) {
			
			try {
				
				jsonArray = new JSONArray(json);
				
			} catch (JSONException e) {
				
				e.printStackTrace();
			}
		}
		
		return jsonArray;
	}
	
	public final String getJson() {
		
		return json;
	}
	
	public final boolean hasData() {
		
		return hasData;
	}
	
	public final boolean isStale() {
		
		return stale;
	}
	
	public final void refresh() {

		final String method;
		
		// Ids not listed here yield an empty method, so the path is only the suffix, if one is
		// set.
		switch (id) {
		
			case 2:
				
				method = "trafficreport";
				break;
				
			case 3:
		
				method = "radars";
				break;
				
			case 1:
				
				method = "clubs";
				break;
				
			case 12:
		
				method = "mparking";
				break;
		
			case 7:
				
				method = "cams";
				break;
				
			case 6:
		
				method = "prometinfo";
				break;
				
			case 8:
		
				method = "partners";
				break;
				
			case 5:
		
				method = "fuelprices";
				break;
				
			case 9:
		
				method = "config";
				break;

			default:
				
				method = "";
				break;
		}
		
		// With englishLanguage false and no stored CHOSEN_LANGUAGE_SYMBOL, id 3 without a suffix
		// gives the path radars/ and lang=hr.
		String url = String.format("https://www.autoclub.example/api/rest/2.0/%s/?lang=%s&token=" + LanguageUtils.getToken(englishLanguage),
		
				(pathSuffix != null ? method + pathSuffix : method),
		
				PreferenceManager.getDefaultSharedPreferences(context).getString("CHOSEN_LANGUAGE_SYMBOL", (englishLanguage ? "en" : "hr")));
				
		ApiRequest webService = new ApiRequest(context, url, 1);
		webService.addHeader("If-None-Match", etag);
		webService.execute();
		
		String body = webService.readBody();
		
		// A null body or a closed database leaves the stored row and every field as it was.
		if (body != null && database.isOpen()) {

			// REPLACE on the primary key id overwrites the earlier row for this id.
			String sql = "REPLACE INTO json_data (id, json, expires, etag, url) VALUES(?, ?, ?, ?, ?)";

			database.execSQL(sql, new Object[] { id, body, webService.getExpiresMillis(), webService.getETag(), url });

			// update global variables to are up to date
			json = body;
			expiresAt = webService.getExpiresMillis();
			etag = webService.getETag();
			
			hasData = true;
			stale = false;
		}
	}
}
