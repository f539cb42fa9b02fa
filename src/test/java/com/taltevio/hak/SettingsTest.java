/*
 * Drives the settings screens from the home screen as a user would. basicSettingsRow opens basic
 * settings and then one of its rows. enter types into a row's value dialog, and save waits for the
 * server's answer dialog to replace the progress dialog. saveVehicle fills and saves a vehicle
 * form, and listed hands that form's result back to my vehicles and renders each row as "title
 * (plate)", starring the active one. The tests check saving my details, the first start, map type,
 * parking and language choices, vehicle adding, editing, refusing and deleting, and menu
 * reordering.
 */
package com.taltevio.hak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.taltevio.cti.R;

import hr.taltevio.data.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** My details, basic settings, vehicles and menu settings, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Home's settings button, then a row of basic settings: the screen it opens. */
	private static Activity basicSettingsRow(int row) throws Exception {
		// Each AppTestSupport.next call takes the activity the previous screen started.
		HomeScreenActivity home = AppTestSupport.startHome();
		home.findViewById(R.id.settings_image_button).performClick();
		Activity basic = AppTestSupport.next(home);
		basic.findViewById(row).performClick();
		return AppTestSupport.next(basic);
	}

	/** Taps a row of my details and types the value into its dialog. */
	private static void enter(Activity settings, int row, String value) {
		settings.findViewById(row).performClick();
		// The latest dialog is the one the row tap just opened.
		ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.settings_value).setText(value);
		ShadowDialog.getLatestDialog().findViewById(R.id.settings_ok).performClick();
		// Idles so the OK handler's posted updates reach the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Saves my details and waits for the server's answer. */
	private static AlertDialog save(Activity settings) throws Exception {
		settings.findViewById(R.id.save_image_button).performClick();
		// The click shows a ProgressDialog while the request runs, and the poll ends when the
		// latest dialog is anything else. A null latest dialog also ends the wait, so this relies
		// on the click showing the progress dialog before returning.
		AppTestSupport.waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void myDetailsAreSavedAndTheServerAnswers() throws Exception {
		Activity settings = basicSettingsRow(R.id.my_details_layout);
		enter(settings, R.id.cellphone_number, "091 555 1234");
		enter(settings, R.id.hak_club_number, "1001001");
		// The row's text view shows the typed value before anything is saved.
		assertEquals("091 555 1234", ((TextView) settings.findViewById(R.id.cellphone_number_text_view)).getText().toString());

		AlertDialog answer = save(settings);
		// The answer dialog carries the server's welcome message with the membership's end.
		assertEquals("Dobro došli, Ivana Horvat! Vaše članstvo vrijedi do 31.12.2027.",
				shadowOf(answer).getMessage().toString());
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
		assertEquals("091 555 1234", prefs.getString("cellphone_number", null));
		// The member flag comes from the server's answer, not from the form.
		assertTrue(prefs.getBoolean("IS_MEMBER", false));
		// OK finishes the details screen and starts basic settings again.
		answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(settings.isFinishing());
		assertEquals(BasicSettingsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theFirstStartOpensMyDetailsWhichAWrongPhoneNumberKeepsOpen() throws Exception {
		// Started here because home is built directly instead of through AppTestSupport.startHome.
		StubServerHelper.start();
		// With fresh preferences, home's start opens my details on top of itself.
		HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
		Activity settings = AppTestSupport.next(home);
		assertTrue(settings instanceof SettingsActivity);
		// Defaults to true, so only a stored false passes; the start marks the first start as
		// done.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("firstStart", true));

		// A two-digit number; the answer reports it as invalid, and OK then leaves the screen
		// open.
		enter(settings, R.id.cellphone_number, "12");
		AlertDialog answer = save(settings);
		assertEquals("Broj mobitela nije ispravan.", shadowOf(answer).getMessage().toString());
		answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(settings.isFinishing());
	}

	@Test
	public void basicSettingsKeepTheMapTypeAndTheParkingLinkAndAMultilingualBuildChoosesTheLanguage() throws Exception {
		HomeScreenActivity home = AppTestSupport.startHome();
		home.findViewById(R.id.settings_image_button).performClick();
		Activity basic = AppTestSupport.next(home);
		// A build that is not multilingual hides the language row.
		assertEquals(View.GONE, basic.findViewById(R.id.language_layout).getVisibility());
		basic.findViewById(R.id.button_sat_layout).performClick();
		basic.findViewById(R.id.park_car_layout).performClick();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(basic);
		// The satellite choice is stored as map_type 1; the parking row switches the link flag on.
		assertEquals(1, prefs.getInt("map_type", 0));
		assertTrue(prefs.getBoolean("link_mparking_to_user_car_location", false));

		// Switches the multilingual flag for the rest of the test; basic settings is reopened so
		// it reads the flag.
		Config.setTrue("hak_multilingual");
		home.findViewById(R.id.settings_image_button).performClick();
		basic = AppTestSupport.next(home);
		// The reopened screen shows the satellite choice saved earlier.
		assertTrue(((RadioButton) basic.findViewById(R.id.radio_satelite)).isChecked());
		// In the multilingual build the vehicles row is hidden.
		assertEquals(View.GONE, basic.findViewById(R.id.my_vehicles_layout).getVisibility());
		basic.findViewById(R.id.language_layout).performClick();
		Activity chooser = AppTestSupport.next(basic);
		// English first, Croatian moved to the end
		((ListView) chooser.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
		assertEquals("en", prefs.getString("CHOSEN_LANGUAGE_SYMBOL", null));
		// Hands the chooser's result back by hand; basic settings then finishes and starts itself
		// again.
		shadowOf(basic).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), null);
		assertTrue(basic.isFinishing());
		assertEquals(BasicSettingsActivity.class.getName(), shadowOf(basic).getNextStartedActivity().getComponent().getClassName());
	}

	/** Opens the vehicle form from my vehicles (row -1: add), types a title and a plate and saves. */
	private static VehicleActivity saveVehicle(VehiclesActivity vehicles, int row, String title, String plate, boolean toggleActive) throws Exception {
		// A negative row means adding through the add button; any other value taps that row to
		// edit it.
		if (row < 0) {
			vehicles.findViewById(R.id.add_image_button).performClick();
		} else {
			vehicles.vehiclesList.performItemClick(null, row, 0);
		}
		VehicleActivity vehicle = (VehicleActivity) AppTestSupport.next(vehicles);
		vehicle.titleField.setText(title);
		vehicle.plateField.setText(plate);
		// Tapping the active row flips the form's active state.
		if (toggleActive) {
			vehicle.activeLayout.performClick();
		}
		// Nothing is idled or awaited here: callers test isFinishing for an accepted save, or read
		// the refusal dialog.
		vehicle.findViewById(R.id.save_image_button).performClick();
		return vehicle;
	}

	/** Hands a closed vehicle form's result to my vehicles; the rows it then lists, the active one starred. */
	private static String listed(VehiclesActivity vehicles, VehicleActivity vehicle, int count) throws Exception {
		assertTrue(vehicle.isFinishing());
		// The form's result is passed to the list by hand, with its code and data.
		shadowOf(vehicles).receiveResult(vehicle.getIntent(), shadowOf(vehicle).getResultCode(), shadowOf(vehicle).getResultIntent());
		// The list reloads asynchronously, so the wait is for the expected row count.
		AppTestSupport.waitUntil(() -> vehicles.adapter.getCount() == count);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < count; i++) {
			// A null convertView makes the adapter build a fresh row, whose text and checked state
			// are read directly.
			CheckedTextView row = (CheckedTextView) vehicles.adapter.getView(i, null, vehicles.vehiclesList);
			rows.append(i > 0 ? ", " : "").append(row.getText()).append(row.isChecked() ? "*" : "");
		}
		return rows.toString();
	}

	@Test
	public void vehiclesAreAddedEditedPickedAndDeletedAndARefusedOneKeepsTheActiveOne() throws Exception {
		VehiclesActivity vehicles = (VehiclesActivity) basicSettingsRow(R.id.my_vehicles_layout);
		// The plate "st 4455-gh" is stored as "ST4455GH", upper-cased with spaces and dashes
		// dropped, and the only vehicle is active without any toggle.
		assertEquals("Kombi (ST4455GH)*", listed(vehicles, saveVehicle(vehicles, -1, "Kombi", "st 4455-gh", false), 1));
		// Toggling makes the new vehicle active and unstars the first, so only one carries the
		// star.
		assertEquals("Gradski (OS987K)*, Kombi (ST4455GH)", listed(vehicles, saveVehicle(vehicles, -1, "Gradski", "OS987K", true), 2));
		// A blank plate is refused, and "ST 4455 GH" normalises to the plate already listed, so it
		// is refused as a duplicate.
		for (String[] refused : new String[][] { { " ", "Morate upisati registarsku oznaku." }, { "ST 4455 GH", "Vozilo ST4455GH već postoji." } }) {
			assertFalse(saveVehicle(vehicles, -1, "Kombi", refused[0], true).isFinishing());
			assertEquals(refused[1], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		}
		// an edit into another vehicle is refused too
		assertFalse(saveVehicle(vehicles, 1, "Gradski", "OS987K", true).isFinishing());
		assertEquals("Vozilo OS987K već postoji.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// Renaming row 1 while keeping its plate is accepted, and without a toggle the active
		// vehicle stays the same.
		assertEquals("Dostavni (ST4455GH), Gradski (OS987K)*", listed(vehicles, saveVehicle(vehicles, 1, "Dostavni", "ST4455GH", false), 2));
		// Toggling Dostavni moves the star to it and off Gradski.
		assertEquals("Dostavni (ST4455GH)*, Gradski (OS987K)", listed(vehicles, saveVehicle(vehicles, 0, "Dostavni", "ST4455GH", true), 2));
		vehicles.vehiclesList.performItemClick(null, 1, 0);
		VehicleActivity gradski = (VehicleActivity) AppTestSupport.next(vehicles);
		// Delete asks for confirmation first, and the positive button carries it out.
		gradski.findViewById(R.id.delete_car).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The deleted vehicle's form result leaves one row, still the active one.
		assertEquals("Dostavni (ST4455GH)*", listed(vehicles, gradski, 1));
	}

	@Test
	public void menuItemsHiddenAndMovedInMenuSettingsShowSoOnTheHomeScreen() throws Exception {
		Activity menuSettings = basicSettingsRow(R.id.menu_settings_layout);
		ListView list = (ListView) menuSettings.findViewById(android.R.id.list);
		// Unticking the second row's checkbox hides that item from the home menu.
		list.getChildAt(1).findViewById(R.id.rowCheckbox).performClick();
		// a finger drags the third row up onto the first, moving over the row between
		float x = list.getWidth() / 2f, end = list.getChildAt(0).getHeight() / 2f, y = list.getChildAt(2).getTop() + end;
		long down = SystemClock.uptimeMillis();
		// Eleven events 20 ms apart: down at step 0, up at step 10, and moves in between that go
		// linearly from y to end, for example half way at step 5.
		for (int step = 0; step <= 10; step++) {
			int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			list.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * step, action, x, y + (end - y) * step / 10, 0));
		}
		// Saving writes the new order and visibility and closes the screen.
		menuSettings.findViewById(R.id.save_image_button).performClick();
		assertTrue(menuSettings.isFinishing());

		List<String> labels = HomeScreenTest.menuLabels(AppTestSupport.startHome());
		// The home menu has 16 items, the dragged one first and the unticked one gone.
		assertEquals(16, labels.size());
		assertEquals("Gdje mi je auto?", labels.get(0));
		assertEquals("Benzinske postaje", labels.get(1));
		assertFalse(labels.contains("U blizini"));
	}
}
