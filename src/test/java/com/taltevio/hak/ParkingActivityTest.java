/*
 * Robolectric tests for mobile parking: zones of the city nearest a stored place come from the
 * stub server and are paid by an SMS to the zone's number. open seeds the default preferences with
 * a place in Zagreb and the first-payment flag, can insert a vehicle into the database, and opens
 * ParkingActivity once its data is in. tap, click and pay chain the row tap, the dialog button and
 * the started Intent, idling the main looper between them. The prefs field is set by open and read
 * afterwards to check what a payment stored.
 */
package com.taltevio.hak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.taltevio.cti.R;
import com.taltevio.hak.model.Vehicle;
import com.taltevio.hak.models.ParkingZone;
import com.taltevio.hak.utils.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Mobile parking: zones of the nearest city from the stub server, paid by an SMS to the zone. */
@RunWith(RobolectricTestRunner.class)
public class ParkingActivityTest {

	private SharedPreferences prefs;

	/** A user standing in Zagreb's zone 2 (and, with a plate, owning a car) who has paid before or not. */
	private ParkingActivity open(String plate, boolean paidBefore) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		prefs.edit().putString("LAST_KNOWN_LATITUDE", "45.805").putString("LAST_KNOWN_LONGITUDE", "15.96")
				.putBoolean("firstTimeParkingPayed", !paidBefore).commit();
		if (plate != null) {
			// The vehicle must exist before the screen opens, so that the vehicle chooser shows
			// it.
			new Vehicle(plate, "", true).insert(new DatabaseHelper(app).getWritableDatabase());
		}
		final ParkingActivity parking = (ParkingActivity) AppTestSupport.open("ParkingActivity");
		// && binds tighter than ||: with a plate this waits only for the city name; without one it
		// also stops once zones have loaded.
		AppTestSupport.waitUntil(() -> parking.cityName.length() > 0 || parking.zones.size() > 0 && plate == null);
		return parking;
	}

	/** Taps the zone row; the dialog it shows. */
	private static AlertDialog tap(ParkingActivity parking, int row) {
		shadowOf((ListView) parking.findViewById(R.id.zones)).performItemClick(row);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Clicks a dialog button (its listener runs from the main looper). */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent pay(ParkingActivity parking, AlertDialog dialog, int button) {
		click(dialog, button);
		return shadowOf(parking).getNextStartedActivity();
	}

	@Test
	public void payingTheZoneFoundHereSendsThePlateToItsNumber() throws Exception {
		ParkingActivity parking = open("ZG 1234-AB", true);
		ListView zones = (ListView) parking.findViewById(R.id.zones);

		assertEquals("Zagreb", ((Button) parking.findViewById(R.id.city_selector)).getText().toString());
		// Spaces and the dash are dropped from the plate, so "ZG 1234-AB" shows as "ZG1234AB".
		assertEquals("ZG1234AB (ZG1234AB)", ((Button) parking.findViewById(R.id.vehicle_chooser)).getText().toString());
		assertEquals(3, zones.getAdapter().getCount());
		// Only row 1 is marked, the zone the stored place falls in.
		for (int i = 0; i < 3; i++) {
			View row = zones.getAdapter().getView(i, null, zones);
			assertEquals("zone " + i, i == 1 ? View.VISIBLE : View.GONE, row.findViewById(R.id.zone_marker).getVisibility());
		}

		Intent sms = pay(parking, tap(parking, 1), AlertDialog.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("sms:700102", sms.getDataString());
		// The SMS body is the cleaned plate alone, because this user has paid before.
		assertEquals("ZG1234AB", sms.getStringExtra("sms_body"));

		// Rijeka's zone of the same name is not the one the user is in
		parking.findViewById(R.id.city_selector).performClick();
		// The city list is started for a result; its Activity is built from that Intent and its
		// result code and data are fed back to the parking screen.
		ShadowActivity.IntentForResult pick = shadowOf(parking).getNextStartedActivityForResult();
		CitiesActivity cities = Robolectric.buildActivity(CitiesActivity.class, pick.intent).setup().get();
		shadowOf((ListView) cities.findViewById(R.id.cities_listview)).performItemClick(2);
		shadowOf(parking).receiveResult(pick.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
		assertEquals("Rijeka", ((Button) parking.findViewById(R.id.city_selector)).getText().toString());
		// Row 1 in Rijeka has a zone of the same name, but the stored place is not in it, so no
		// marker shows.
		assertEquals(View.GONE, zones.getAdapter().getView(1, null, zones).findViewById(R.id.zone_marker).getVisibility());
	}

	@Test
	public void firstPaymentLinksTheCarsPlaceAndTheSecondOptionAddsItsSuffix() throws Exception {
		ParkingActivity parking = open("ZG 1234-AB", false);

		// On a first payment, confirming the zone opens a second dialog; its neutral button adds
		// the "P" suffix and links the car's place.
		click(tap(parking, 0), AlertDialog.BUTTON_POSITIVE);
		Intent sms = pay(parking, ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);

		assertEquals("sms:700101", sms.getDataString());
		assertEquals("ZG1234ABP", sms.getStringExtra("sms_body"));
		assertTrue(prefs.getBoolean("link_mparking_to_user_car_location", false));
		// The latitude is stored as an int in millionths: 45.805 becomes 45805000.
		assertEquals(45805000, prefs.getInt("Where is my car latitude", 0));
		// Row 0 is Zagreb's Zona 1, and the stored message names it.
		assertTrue(prefs.getString("Where is my car message", ""), prefs.getString("Where is my car message", "").endsWith("Zagreb, Zona 1."));

		// asked once: the next payment goes straight to the zone
		assertEquals(false, prefs.getBoolean("firstTimeParkingPayed", true));
	}

	@Test
	public void anAllDayZoneWithAPeriodUnderAnHourStatesItInMinutes() {
		// Every day runs from 00:00 to 23:59 with a 30-minute period, which the text states as "30
		// min cijeli dan" instead of in hours.
		ParkingZone zone = new ParkingZone();
		zone.setPeriod(30);
		zone.setPrice(2);
		zone.setWorkdaysFrom("00:00");
		zone.setWorkdaysTo("23:59");
		zone.setSaturdayFrom("00:00");
		zone.setSaturdayTo("23:59");
		zone.setSundayFrom("00:00");
		zone.setSundayTo("23:59");
		assertEquals("Naplata 2 kn/30 min cijeli dan.", zone.getStatusText(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void noVehicleGivesItsMessage() throws Exception {
		// No vehicle is given, so open waits for the zones instead of a city name.
		ParkingActivity parking = open(null, true);

		tap(parking, 0);

		assertEquals(parking.getString(R.string.mparking_first_select_vehicle),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The tap only shows the message dialog; no SMS Intent is started.
		assertEquals(null, shadowOf(parking).getNextStartedActivity());
	}
}
