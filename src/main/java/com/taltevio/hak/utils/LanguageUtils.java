package com.taltevio.hak.utils;

import com.google.android.maps.GeoPoint;

/**
 * App-wide settings: the API token, the language, the default map point and the preference keys
 * the screens share.
 */
public final class LanguageUtils {

	/**
	 * Debug builds log and fall back to a fixed location; this is a release build.
	 */
	public static final boolean DEBUG = false;

	public static final String PACKAGE_NAME = "com.taltevio.hak";

	/**
	 * The accuracy a fix must beat, from the configuration (HakConfiguration.saveToPreferences).
	 */
	public static final String ACCURACY_KEY = "Assistance_GpsThreshold";
	/**
	 * Used when the configuration has set no value under ACCURACY_KEY.
	 */
	public static final int ACCURACY_DEFAULT = Constants.DEFAULT_ASSISTANCE_GPS_THRESHOLD;

	/**
	 * How many of the nearest clubs to list, from the configuration.
	 */
	public static final String clubsCountKey = "Clubs_ClosestCount";
	public static final int clubsCountDefault = Constants.DEFAULT_CLUBS_CLOSEST_COUNT;

	public static final String emergenSeaSmsNumber = "+385915550105";

	/**
	 * The app's API token; the Croatian and the multilingual build use the same one.
	 */
	private static final String API_TOKEN = "YOUR_API_TOKEN";

	public static String getToken(boolean multilingual) {
		// The argument is not used; both builds get the same token.
		return API_TOKEN;
	}

	/**
	 * The language a build starts in: English for the multilingual build, else Croatian.
	 */
	public static String getLanguage(boolean multilingual) {
		return multilingual ? "en" : "hr";
	}

	/**
	 * Zagreb, where maps start when the user's location is not known.
	 */
	public static GeoPoint getDefaultLocation() {
		// Microdegrees: 45803486 is 45.803486° N, 15975494 is 15.975494° E.
		return new GeoPoint(45803486, 15975494);
	}
}
