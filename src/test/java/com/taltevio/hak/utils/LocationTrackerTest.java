/*
 * Robolectric tests of LocationTracker against Android's shadowed LocationManager. A callback
 * records every Location it receives, null included, in arrival order. simulateFix pushes a GPS
 * fix and drains the main looper so that delivery happens before the assertions. One test checks
 * that fixes arrive while tracking and stop after stop(), even past GPS_TIMEOUT. The other checks
 * that when no fix comes within GPS_TIMEOUT the callback hears null once, and that a later fix
 * adds nothing.
 */
package com.taltevio.hak.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Fixes from Android's LocationManager reach the callback through the tracker, until it stops. */
@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {

	/**
	 * JUnit builds a new test instance per test, so each test gets its own activity, manager and
	 * list.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
	private final List<Location> heard = new ArrayList<Location>();
	private final LocationCallback callback = new LocationCallback() {
		@Override
		public void onLocationUpdate(Location location) {
			heard.add(location);
		}
	};

	private void simulateFix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		// The fix goes to the provider's listeners, but the callback has it only after the main
		// looper is idled.
		shadowOf(locationManager).simulateLocation(location);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void fixesReachTheCallbackUntilStopped() {
		LocationTracker tracker = new LocationTracker();
		tracker.init();
		tracker.start(activity, callback);
		simulateFix(45.8150, 15.9819);
		assertEquals(1, heard.size());
		assertEquals(45.8150, heard.get(0).getLatitude(), 1e-9);

		tracker.stop();
		simulateFix(45.3271, 14.4422);
		// Waiting past GPS_TIMEOUT shows that stop() also ended the timeout: it would otherwise
		// add a null.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LocationTracker.GPS_TIMEOUT));
		assertEquals(1, heard.size());
	}

	@Test
	public void noFixInTimeIsHeardAsNoLocation() {
		LocationTracker tracker = new LocationTracker();
		tracker.start(activity, callback);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LocationTracker.GPS_TIMEOUT));
		assertEquals(1, heard.size());
		// A timeout is reported as a null location, not as a missing call.
		assertNull(heard.get(0));

		simulateFix(45.8150, 15.9819);
		assertEquals(1, heard.size());
	}
}
