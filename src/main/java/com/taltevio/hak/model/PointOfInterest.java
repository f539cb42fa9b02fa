/*
 * Holds one point of interest read from JSON: its key, id, location name, title, icon name, WGS
 * coordinates and a raw array of cameras. The constructor reads all fields once, and a JSON error
 * is printed and leaves the remaining fields at their defaults. The cams array is kept unparsed
 * for callers to turn into Camera objects or use directly.
 */
package com.taltevio.hak.model;

import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PointOfInterest implements Serializable {

	private String key;
	private int poiId = 0;
	private String icon;

	private String locationName;
	private String title;

	public static final Parcelable.Creator CREATOR = new ClubCreator();
	private double wgsX = 0.0;

	private double wgsY = 0.0;

	private JSONArray cams;

	public PointOfInterest(JSONObject jObject) {

		try {
			key = jObject.getString("Key");
			poiId = jObject.getInt("PoiID");
			locationName = jObject.getString("LocationName");
			title = jObject.getString("Title");
			// Hyphens become underscores, the same rewrite Camera applies to its icon name.
			icon = jObject.getString("Icon").replace("-", "_");

			// Coordinates arrive as text and are parsed with Double.parseDouble. Only
			// JSONException is caught, so text that is not a number throws NumberFormatException
			// out of the constructor.
			wgsX = Double.parseDouble(jObject.getString("WGS_X"));
			wgsY = Double.parseDouble(jObject.getString("WGS_Y"));
			// The array is stored as it arrived, and its elements are not parsed here.
			cams = jObject.getJSONArray("Cams");
		} catch (JSONException e) {

			e.printStackTrace();
		}

	}

	public final String getKey() {
		return key;
	}

	public final int getPoiId() {
		return poiId;
	}

	public final double getWgsX() {
		return wgsX;
	}

	public final String getIcon() {
		return icon;
	}

	public final double getWgsY() {
		return wgsY;
	}

	public final JSONArray getCams() {
		return cams;
	}

	public final String getLocationName() {
		return locationName;
	}

	public final String getTitle() {
		return title;
	}

}
