// Stand-in for the Crittercism crash reporting service's client, which can't be had: the library
// is not served by any registry, and the service is out of reach. Nothing is sent; what the app
// reports is written to the log.
package com.crittercism.app;

import android.content.Context;
import android.util.Log;

public final class Crittercism {

	private static final String TAG = "Crittercism";

	private Crittercism() {
	}

	/**
	 * Starts crash reporting for the app with the given id.
	 */
	public static void a(Context context, String appId) {
		Log.d(TAG, "init " + appId);
	}

	/**
	 * Names the user (here a device id) that later reports belong to.
	 */
	public static void a(String user) {
		Log.d(TAG, "user " + user);
	}

	/**
	 * Leaves a breadcrumb: a line that the next crash report would carry.
	 */
	public static void b(String breadcrumb) {
		Log.d(TAG, "breadcrumb " + breadcrumb);
	}
}
