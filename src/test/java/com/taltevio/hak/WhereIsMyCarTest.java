/*
 * Robolectric test of the car location screen. A stored user location and a vehicle are written
 * first. The screen then places the car marker, which is moved by dragging the map under its
 * centred crosshair, saved with a note, and used for a directions Intent. Finally the activity is
 * built again from the same Intent, to show that the picked point, the note and the distance
 * header come back from storage. car finds the marker, and touch sends synthetic touch events.
 */
package com.taltevio.hak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.taltevio.cti.R;
import com.taltevio.hak.model.Vehicle;
import com.taltevio.hak.utils.DatabaseHelper;
import com.taltevio.hak.utils.MapOverlay;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The car's place picked on the map and saved with a note, shown again, navigated to. */
@RunWith(RobolectricTestRunner.class)
public class WhereIsMyCarTest {

	private static OverlayItem car(WhereIsMyCarActivity screen) {
		// The car is item 0 of the first MapOverlay among the map's overlays.
		for (Overlay overlay : screen.mapView.getOverlays()) {
			if (overlay instanceof MapOverlay) {
				return ((MapOverlay) overlay).getItem(0);
			}
		}
		// Failing with a message is clearer than a NullPointerException further on.
		throw new AssertionError("no car marker");
	}

	private static void touch(WhereIsMyCarActivity screen, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both the current uptime, with no meta state. The event goes
		// through the activity, so it reaches the map by the normal view dispatch.
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void theCarPlacedInEditModeIsShownAgainAndNavigatedTo() throws Exception {
		// Both the location and the vehicle are written before the screen opens, so its first
		// creation can read them.
		NearbyTest.storeLocation();
		DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
		new Vehicle("ZG 1234-AB", "Golf", true).insert(database.getWritableDatabase());
		database.close();

		WhereIsMyCarActivity screen = (WhereIsMyCarActivity) AppTestSupport.open("WhereIsMyCarActivity");
		assertEquals("Golf", car(screen).getTitle());
		// set without moving the map keeps the car where it was (the user's place)
		screen.findViewById(R.id.change_car_location_label).performClick();
		screen.findViewById(R.id.set_car_location_label).performClick();
		// 45813100 is in GeoPoint's microdegrees, 45.8131°, the stored user place.
		assertEquals(45813100, car(screen).getPoint().getLatitudeE6());

		screen.findViewById(R.id.change_car_location_label).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.image_poi).getVisibility());
		// the user zooms out and drags the map: the crosshair in its middle picks the car's place
		screen.mapView.getController().setZoom(15);
		int[] at = new int[2];
		screen.mapView.getLocationInWindow(at);
		// The middle of the map in window coordinates, since the activity's dispatchTouchEvent
		// takes window coordinates.
		float x = at[0] + screen.mapView.getWidth() / 2f;
		float y = at[1] + screen.mapView.getHeight() / 2f;
		touch(screen, MotionEvent.ACTION_DOWN, x, y);
		// The finger moves 60 px left and 80 px down, so the map reveals ground to the north and
		// the centre's latitude rises.
		touch(screen, MotionEvent.ACTION_MOVE, x - 60, y + 80);
		touch(screen, MotionEvent.ACTION_UP, x - 60, y + 80);
		GeoPoint picked = screen.mapView.getMapCenter();
		// 45816000 lies above the starting 45813100, so passing shows that the drag moved the
		// centre north.
		assertTrue("the map moved", picked.getLatitudeE6() > 45816000);
		((EditText) screen.findViewById(R.id.info_label)).setText("Garaža Tuškanac, -2");
		screen.findViewById(R.id.set_car_location_label).performClick();

		screen.findViewById(R.id.navigationImage).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming the dialog starts the directions Intent only once the main looper has run the
		// click.
		shadowOf(Looper.getMainLooper()).idle();
		Intent directions = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, directions.getAction());
		// Locale.US gives a decimal point whatever the device locale, and dividing the E6 values
		// by 1E6 turns them into degrees.
		assertTrue(directions.getDataString(), directions.getDataString().endsWith(
				"&daddr=" + HakMapActivity.formatNumber(picked.getLatitudeE6() / 1E6, Locale.US) + ","
						+ HakMapActivity.formatNumber(picked.getLongitudeE6() / 1E6, Locale.US)));
		screen.finish();

		// reopened with the menu's Intent
		WhereIsMyCarActivity again = Robolectric.buildActivity(WhereIsMyCarActivity.class, screen.getIntent()).setup().get();
		assertEquals(picked.getLatitudeE6(), car(again).getPoint().getLatitudeE6());
		assertEquals(picked.getLongitudeE6(), car(again).getPoint().getLongitudeE6());
		assertEquals("Garaža Tuškanac, -2", ((TextView) again.findViewById(R.id.info_label)).getText().toString());
		assertEquals(View.VISIBLE, again.findViewById(R.id.info_label).getVisibility());
		// The distance is digits and dots followed by " m", whatever the exact value.
		assertTrue(((TextView) again.findViewById(R.id.coordinates_header)).getText().toString().matches("Udaljenost do vozila: [0-9.]+ m"));
	}
}
