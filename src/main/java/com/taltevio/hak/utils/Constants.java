package com.taltevio.hak.utils;

/**
 * Values the app falls back to when the club's configuration can't be loaded
 * (HakConfiguration.getDefault).
 */
public final class Constants {

	/**
	 * International format, so they dial the same from abroad.
	 */
	public static final String DEFAULT_PHONE_HAK_ASSISTANCE = "+38515550101";
	public static final String DEFAULT_PHONE_HAK_CUSTOMER_SERVICE = "+38515550102";
	public static final String DEFAULT_PHONE_ES_ASSISTANCE = "+38515550103";
	public static final String DEFAULT_PHONE_ES_SKIPPER = "+38515550104";

	/**
	 * Accuracy in metres a fix must beat before road assistance sends it.
	 */
	public static final int DEFAULT_ASSISTANCE_GPS_THRESHOLD = 200;

	/**
	 * How many of the nearest clubs the clubs list shows.
	 */
	public static final int DEFAULT_CLUBS_CLOSEST_COUNT = 5;

	/**
	 * Seconds between two banners.
	 */
	public static final int DEFAULT_ADS_INTERVAL = 10;
}
