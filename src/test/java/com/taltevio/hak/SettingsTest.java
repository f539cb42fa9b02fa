package com.taltevio.hak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevio.cti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J2-J5: my details, basic settings, vehicles and menu settings, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Home's settings button, then a row of basic settings: the screen it opens. */
	private static Activity basicSettingsRow(int row) throws Exception {
		HomeScreenActivity home = AppTestSupport.startHome();
		home.findViewById(R.id.settings_image_button).performClick();
		Activity basic = AppTestSupport.next(home);
		basic.findViewById(row).performClick();
		return AppTestSupport.next(basic);
	}

	/** Taps a row of my details and types the value into its dialog. */
	private static void enter(Activity settings, int row, String value) {
		settings.findViewById(row).performClick();
		ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.settings_value).setText(value);
		ShadowDialog.getLatestDialog().findViewById(R.id.settings_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Saves my details and waits for the server's answer. */
	private static AlertDialog save(Activity settings) throws Exception {
		settings.findViewById(R.id.save_image_button).performClick();
		AppTestSupport.waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void myDetailsAreSavedAndTheServerAnswers() throws Exception {
		Activity settings = basicSettingsRow(R.id.my_details_layout);
		enter(settings, R.id.cellphone_number, "091 555 1234");
		enter(settings, R.id.hak_club_number, "1001001");
		assertEquals("091 555 1234", ((TextView) settings.findViewById(R.id.cellphone_number_text_view)).getText().toString());

		AlertDialog answer = save(settings);
		assertEquals("Dobro došli, Ivana Horvat! Vaše članstvo vrijedi do 31.12.2027.",
				shadowOf(answer).getMessage().toString());
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
		assertEquals("091 555 1234", prefs.getString("cellphone_number", null));
		assertTrue(prefs.getBoolean("IS_MEMBER", false));
		answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(settings.isFinishing());
		assertEquals(BasicSettingsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theFirstStartOpensMyDetailsWhichAWrongPhoneNumberKeepsOpen() throws Exception {
		StubServerHelper.start();
		HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
		Activity settings = AppTestSupport.next(home);
		assertTrue(settings instanceof SettingsActivity);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("firstStart", true));

		enter(settings, R.id.cellphone_number, "12");
		AlertDialog answer = save(settings);
		assertEquals("Broj mobitela nije ispravan.", shadowOf(answer).getMessage().toString());
		answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(settings.isFinishing());
	}

	@Test
	public void anAddedVehicleIsListed() throws Exception {
		VehiclesActivity vehicles = (VehiclesActivity) basicSettingsRow(R.id.my_vehicles_layout);
		vehicles.findViewById(R.id.add_image_button).performClick();
		Intent request = shadowOf(vehicles).peekNextStartedActivityForResult().intent;
		VehicleActivity vehicle = (VehicleActivity) AppTestSupport.next(vehicles);
		vehicle.titleField.setText("Obiteljski");
		vehicle.plateField.setText("zg 1234-ab");
		vehicle.findViewById(R.id.save_image_button).performClick();
		assertTrue(vehicle.isFinishing());

		shadowOf(vehicles).receiveResult(request, shadowOf(vehicle).getResultCode(), shadowOf(vehicle).getResultIntent());
		ListView list = (ListView) vehicles.findViewById(R.id.vehicles_listview);
		AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 1);
		assertEquals("Obiteljski (ZG1234AB)", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
	}

	@Test
	public void aVehicleNeedsAPlateAndMayNotBeAddedTwice() throws Exception {
		String refusal = null;
		for (String plate : new String[] { " ", "ZG1234AB", "zg-1234-ab" }) {
			VehicleActivity vehicle = Robolectric.buildActivity(VehicleActivity.class,
					new Intent(RuntimeEnvironment.getApplication(), VehicleActivity.class)).setup().get();
			vehicle.titleField.setText("Obiteljski");
			vehicle.plateField.setText(plate);
			vehicle.findViewById(R.id.save_image_button).performClick();
			refusal = vehicle.isFinishing() ? refusal : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
			if (plate.equals(" ")) {
				assertEquals("Morate upisati registarsku oznaku.", refusal);
			}
		}
		assertEquals("Vozilo ZG1234AB već postoji.", refusal);
	}

	@Test
	public void menuItemsHiddenAndMovedInMenuSettingsShowSoOnTheHomeScreen() throws Exception {
		Activity menuSettings = basicSettingsRow(R.id.menu_settings_layout);
		ListView list = (ListView) menuSettings.findViewById(android.R.id.list);
		list.getChildAt(1).findViewById(R.id.rowCheckbox).performClick();
		// drag the first row onto the third
		float x = list.getWidth() / 2f;
		for (int[] touch : new int[][] { { MotionEvent.ACTION_DOWN, 0 }, { MotionEvent.ACTION_UP, 2 } }) {
			View row = list.getChildAt(touch[1]);
			list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), touch[0], x, row.getTop() + row.getHeight() / 2f, 0));
		}
		menuSettings.findViewById(R.id.save_image_button).performClick();
		assertTrue(menuSettings.isFinishing());

		List<String> labels = HomeScreenTest.menuLabels(AppTestSupport.startHome());
		assertEquals(16, labels.size());
		assertEquals("Gdje mi je auto?", labels.get(0));
		assertEquals("Benzinske postaje", labels.get(1));
		assertFalse(labels.contains("U blizini"));
	}
}
