/*
 * Tests the road assistance and EmergenSea screens, opening them as the home menu does. fix()
 * feeds a simulated GPS location through the LocationManager shadow and idles the main looper, so
 * the screen has handled it. openRoadAssistance seeds the user's details, waits for the assistance
 * phone number from the configuration load, then supplies a fix of chosen accuracy. received()
 * reads back the assistance requests the stub server stored for a member number. The tests cover
 * the call and its posted request, the warning on poor accuracy, the SMS text, and the refusal at
 * 100 m or worse.
 */
package com.taltevio.hak;

import static com.taltevio.hak.AppTestSupport.open;
import static com.taltevio.hak.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.utils.LanguageUtils;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Road assistance and EmergenSea, from the home menu, with a GPS fix. */
@RunWith(RobolectricTestRunner.class)
public class RoadAssistanceEmergenSeaTest {

	/**
	 * The app's default preferences, the same store the screens read.
	 */
	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static void fix(Activity screen, double latitude, double longitude, float accuracy) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setAccuracy(accuracy);
		location.setTime(System.currentTimeMillis());
		// The shadow hands the location to the listeners registered with this screen's
		// LocationManager, and idling lets them run before the caller asserts.
		shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static RoadAssistanceActivity openRoadAssistance(String member, float accuracy) throws Exception {
		// Committed before the screen opens so it reads these values.
		prefs().edit().putString("name_and_surname", "Ana Horvat").putString("registration_plate_number", "ZG-1234-AB")
				.putString("hak_member_number", member).commit();
		RoadAssistanceActivity road = (RoadAssistanceActivity) open("RoadAssistanceActivity");
		// the home screen's configuration load brings the assistance number
		waitUntil(() -> prefs().contains("Phone_HAK_Assistance"));
		fix(road, 45.8123, 15.9771, accuracy);
		return road;
	}

	/** The requests the stub server stored for a member number. */
	private static JSONArray received(String member) throws Exception {
		// Each test uses its own member number (A-100, A-200) because the server and what it
		// stores are shared across the JVM, so a query sees only that test's requests.
		URL url = new URL("https://www.autoclub.example/api/rest/2.0/assistance/?memberno=" + member);
		return new JSONArray(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	@Test
	public void callAssistancePostsTheUserAndCallsTheConfiguredNumber() throws Exception {
		RoadAssistanceActivity road = openRoadAssistance("A-100", 12);
		// Coordinates are shown with six decimals and a comma separator, so 45.8123 becomes
		// 45,812300; the accuracy of 12 shows as ±12m.
		assertEquals("Vaša lokacija: 45,812300, 15,977100 (±12m)",
				((TextView) road.findViewById(R.id.gps_coordinates)).getText().toString());

		// The tap starts the phone call and posts the request; the call intent is checked at once
		// and the posted request is polled below.
		road.findViewById(R.id.call_asistance).performClick();
		Intent call = shadowOf(road).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0800 555 001", call.getDataString());

		waitUntil(() -> {
			try {
				return received("A-100").length() == 1;
			} catch (Exception e) {
				return false;
			}
		});
		JSONObject request = received("A-100").getJSONObject(0);
		assertEquals("Ana Horvat", request.getString("fullname"));
		assertEquals("ZG-1234-AB", request.getString("licenseplate"));
		// gps_y holds the latitude and gps_x the longitude.
		assertEquals(45.8123, request.getDouble("gps_y"), 1e-9);
		assertEquals(15.9771, request.getDouble("gps_x"), 1e-9);
		assertEquals(12, request.getDouble("gps_accuracy"), 1e-9);
	}

	@Test
	public void poorFixAsksFirstAndOkCallsAnyway() throws Exception {
		// A 500 m accuracy turns the coordinates' background orange.
		RoadAssistanceActivity road = openRoadAssistance("A-200", 500);
		assertEquals(road.getResources().getColor(R.color.assistance_orange),
				((ColorDrawable) road.findViewById(R.id.gps_coordinates).getBackground()).getColor());

		road.findViewById(R.id.call_asistance).performClick();
		// With a poor fix no call starts until the warning is confirmed.
		assertNull(shadowOf(road).getNextStartedActivity());
		assertEquals(road.getString(R.string.road_assistance_accuracy_too_low),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the positive button's handler, which then starts the call.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Intent.ACTION_CALL, shadowOf(road).getNextStartedActivity().getAction());
	}

	@Test
	public void sendSmsAsksForHelpWithThePositionAndSeaMemberNumber() throws Exception {
		// The sea member number goes at the end of the SMS body.
		prefs().edit().putString("hak_member_number_sea", "S-42").commit();
		EmergenSeaActivity sea = (EmergenSeaActivity) open("EmergenSeaActivity");
		fix(sea, 45.8123, 15.9771, 30);
		// Degrees-minutes-seconds with the seconds cut: 0.8123 × 60 = 48.738', and 0.738 × 60 =
		// 44.28'' shows as 44''; for the longitude, 0.9771 × 60 = 58.626', and 0.626 × 60 =
		// 37.56'' shows as 37''.
		assertEquals("N: 45°48'44''  E: 15°58'37''  (±30m)",
				((TextView) sea.findViewById(R.id.gps_location_text_view)).getText().toString());

		sea.findViewById(R.id.send_sms).performClick();
		Intent sms = shadowOf(sea).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:" + LanguageUtils.emergenSeaSmsNumber, sms.getDataString());
		// The body gives longitude before latitude, then the accuracy, then the sea member number.
		assertEquals("Trebam pomoć: E: 15°58'37'', N: 45°48'44'', 30m, S-42", sms.getStringExtra("sms_body"));
	}

	@Test
	public void seaFixOf100mOrWorseOnlyAsksToWait() throws Exception {
		EmergenSeaActivity sea = (EmergenSeaActivity) open("EmergenSeaActivity");
		// Exactly 100 m is already refused.
		fix(sea, 45.8123, 15.9771, 100);

		sea.findViewById(R.id.send_sms).performClick();
		// No SMS intent is started; only the wait toast is shown.
		assertNull(shadowOf(sea).getNextStartedActivity());
		assertEquals(sea.getString(R.string.gen_getting_better_gps_signal), ShadowToast.getTextOfLatestToast());
	}
}
