package com.taltevio.hak.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Asks Android's LocationManager for fixes from the enabled GPS and network providers and hands
 * each to a LocationCallback on the UI thread, until stop. When no fix comes within GPS_TIMEOUT
 * the tracker stops and tells the callback onGpsTimeout. With neither provider enabled nothing is
 * asked for; callers check isGpsEnabled and isNetworkEnabled after start.
 */
public final class LocationTracker implements LocationListener, Runnable {

	/**
	 * Milliseconds; counts only until the first fix.
	 */
	static final long GPS_TIMEOUT = 30000;

	private static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };

	// metres; a fix at least this accurate ends the tracking (0: tracking goes on until stop)
	private final int accuracy;
	/**
	 * The main looper, so fixes and the timeout reach the callback on the UI thread wherever start
	 * was called.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationManager locationManager;
	private LocationCallback callback;

	public LocationTracker() {
		this(0);
	}

	public LocationTracker(int accuracy) {
		this.accuracy = accuracy;
	}

	/**
	 * Starts afresh: an earlier request and its timeout are dropped.
	 */
	public void init() {
		stop();
	}

	public void start(Activity activity, LocationCallback callback) {
		this.callback = callback;
		locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		// Drops the timeout of an earlier start; re-requesting with this same listener replaces
		// its earlier request.
		handler.removeCallbacks(this);
		boolean requested = false;
		for (String provider : PROVIDERS) {
			if (locationManager.isProviderEnabled(provider)) {
				// 0 ms and 0 m: every fix the provider has is handed on.
				locationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
				requested = true;
			}
		}
		if (requested) {
			// With no provider asked, no timeout runs and the callback hears nothing.
			handler.postDelayed(this, GPS_TIMEOUT);
		}
	}

	public void stop() {
		handler.removeCallbacks(this);
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
	}

	public boolean isGpsEnabled() {
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public boolean isNetworkEnabled() {
		return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	@Override
	public void onLocationChanged(Location location) {
		// After the first fix no timeout runs again.
		handler.removeCallbacks(this);
		callback.onLocationUpdate(location);
		// The callback gets the fix before tracking stops. With accuracy 200, a 150 m fix ends it;
		// a fix without accuracy never does.
		if (accuracy > 0 && location.hasAccuracy() && location.getAccuracy() <= accuracy) {
			stop();
		}
	}

	/**
	 * The timeout: no fix came.
	 */
	@Override
	public void run() {
		// Stops first, so the callback may start the tracker again.
		stop();
		callback.onGpsTimeout();
	}
}
