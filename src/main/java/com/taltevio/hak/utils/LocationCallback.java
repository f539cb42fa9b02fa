package com.taltevio.hak.utils;

import android.location.Location;

/**
 * Hears the fixes that a LocationTracker hands on, on the UI thread.
 */
public abstract class LocationCallback {

	/**
	 * A new fix; null when no location is to be had.
	 */
	public abstract void onLocationUpdate(Location location);

	/**
	 * No fix came from the enabled providers in time and the tracker has stopped; by default this
	 * is heard as a null fix.
	 */
	public void onGpsTimeout() {
		// Override to tell a timeout from a fix that is not to be had.
		onLocationUpdate(null);
	}
}
