package com.taltevio.hak.push;

import android.app.Activity;

import com.taltevio.hak.utils.NavigationHandler;

/**
 * The app's push service: registers the device for the club's push messages and receives them.
 */
public final class HakC2DMReceiverService {

	/**
	 * Set while the basic settings screen is in the background.
	 */
	public static boolean paused = false;

	/**
	 * A registration the user did not ask for (the home screen's own) shows no message.
	 */
	public static boolean seamlessPushRegistration = false;

	public static void register(Activity activity, NavigationHandler navigator) {
	}

	public static void unregister(Activity activity) {
	}
}
