/*
 * Reports whether the device has a connected active network by asking Android's
 * ConnectivityManager.
 */
package com.taltevio.hak.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection.
 */
public final class NetworkUtils {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when no network is active, which counts as no
		// connection.
		NetworkInfo info = manager.getActiveNetworkInfo();

		return info != null && info.isConnected();
	}
}
