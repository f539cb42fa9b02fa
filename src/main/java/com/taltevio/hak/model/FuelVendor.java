/*
 * Describes a fuel vendor read from JSON: its name, description and logo URL, plus a cache file
 * name derived from that URL. loadLogo first looks for the cached file in a hak-android folder on
 * external storage and otherwise hands the URL to FlagUtils. Equality and hashing are based on the
 * name, so vendors can serve as map keys and list entries, and toString shows the name.
 */
package com.taltevio.hak.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.taltevio.hak.utils.FlagUtils;

import java.io.File;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class FuelVendor implements Serializable {

	private String name;
	private String logoUrl;
	private String description;
	/**
	 * Derived from logoUrl by FlagUtils.getFileName. loadLogo uses it to locate the cached image.
	 */
	private String logoFileName;

	public FuelVendor(final JSONObject jObject) {

		try {
			name = jObject.getString("Name");
			logoUrl = jObject.getString("LogoUrl");
			description = jObject.getString("Description");

			logoFileName = FlagUtils.getFileName(logoUrl);

		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Uses the cached logo under the hak-android folder if present, otherwise loads it through
	 * FlagUtils by URL.
	 */
	public final Bitmap loadLogo(Context context) {

		File path = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/"
				+ "hak-android");

		// A failed JSON parse leaves logoFileName null, and new File(path, null) then throws a
		// NullPointerException.
		File file = new File(path, logoFileName);

		boolean exists = file.exists();

		if (exists) {
			// BitmapFactory.decodeFile returns null when the file cannot be decoded, and that null
			// is passed back to the caller as is.
			Bitmap img = BitmapFactory.decodeFile(file.getAbsolutePath());

			return img;
		} else
			return FlagUtils.loadBitmap(context, "hak-android", logoUrl);

	}

	public final String getName() {
		return name;
	}

	public final String getDescription() {
		return description;
	}

	@Override
	public final boolean equals(final Object otherObject) {

		if (otherObject == null) {
			return false;
		}

		FuelVendor other = (FuelVendor) otherObject;

		// Names are compared case-insensitively, so "Abc" and "abc" count as the same vendor.
		return (name.equalsIgnoreCase(other.name));
	}

	@Override
	public final int hashCode() {
		return name.hashCode();
	}

	@Override
	public final String toString() {
		return name;
	}

}
