/*
 * Exercises push registration and the handling of delivered notifications inside a Robolectric
 * sandbox. The helpers seed the user's preferences, start the home screen and drive the C2DM step
 * until the REGISTERED_FOR_PUSH flag is set. Other helpers hand message bundles to C2DM.deliver,
 * or read the stub server's stored registration reflectively. The tests check what the server
 * recorded, how the notification list shows each message and acts on a tap, how switching push off
 * in basic settings unregisters, and how many stored notifications are kept and deleted.
 */
package com.taltevio.hak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.c2dm.C2DM;
import com.taltevio.cti.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** Push registration with C2DM and the club, and the notifications it brings. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/** The club's push server's record of a registration id (JSON), or null. */
	private static String serverRecord(String registrationId) throws Exception {
		// The class is loaded through the system class loader, as StubServerHelper does, so this
		// reaches the one server instance and its stored data rather than a copy made by
		// Robolectric's per-sandbox loader.
		Method record = Class.forName("stubserver.PushArea", true, ClassLoader.getSystemClassLoader())
				.getMethod("registration", String.class);
		// Lets invoke succeed even when the class or method is not public.
		record.setAccessible(true);
		// A null receiver works because registration is static; the result is cast straight to
		// String.
		return (String) record.invoke(null, registrationId);
	}

	/** The home screen of a user, registered for push as the home screen's start does it. */
	private static HomeScreenActivity registeredHome() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Committed before the home screen starts so its registration reads them; the first test
		// expects these three values back as FullName, MemberNo and FuelGroupID.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("name_and_surname", "Ivana Horvat")
				.putString("hak_member_number", "1001001").putString("CHOSEN_FUEL_TYPE_ID", "2").commit();
		HomeScreenActivity home = AppTestSupport.startHome();
		AppTestSupport.runC2DM();
		// The flag is set asynchronously after runC2DM, so it is polled rather than asserted at
		// once.
		AppTestSupport.waitUntil(() -> PreferenceManager.getDefaultSharedPreferences(app).getBoolean("REGISTERED_FOR_PUSH", false));
		return home;
	}

	private static void deliver(String title, String message, int level, String extra) {
		Bundle data = new Bundle();
		data.putString("title", title);
		data.putString("message", message);
		// The level travels as a string, so 3 becomes "3".
		data.putString("level", "" + level);
		data.putString("extra", extra);
		C2DM.deliver(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageName(), data);
		// Runs the main-thread work the delivery posted, so the notification and the stored queue
		// exist when this returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theHomeScreensStartRegistersTheUserWithTheClub() throws Exception {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(registeredHome());
		// The registration id saved in preferences is the key into the server's records; if the
		// server has none, serverRecord gives null and the JSONObject constructor throws, failing
		// the test.
		JSONObject record = new JSONObject(serverRecord(prefs.getString("C2DM_REGISTRATION_ID", null)));
		assertEquals("Ivana Horvat", record.getString("FullName"));
		assertEquals("1001001", record.getString("MemberNo"));
		assertEquals("2", record.getString("FuelGroupID"));
		// Only checks that DeviceID is present and non-empty, not its value.
		assertFalse(record.getString("DeviceID").isEmpty());
	}

	@Test
	public void aDeliveredMessageIsListedAndItsTapActsByItsLevel() throws Exception {
		// The three messages cover each level: 1 with an empty extra, 2 with a URL, and 3 naming
		// an activity.
		deliver("Zastoj", "Zastoj na A1 kod Karlovca.", 1, "");
		deliver("Akcija", "Popust za članove.", 2, "http://go.autoclub.example/akcija");
		deliver("Novi partner", "Popust 10 % za članove u servisu Auto Babić.", 3, "NotificationDisplayActivity");

		// the status bar's notification opens the list
		Context app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Reads the intent saved in the first posted notification's PendingIntent, so the list
		// opens exactly as a tap on the status bar would open it.
		Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
		Activity list = Robolectric.buildActivity(NotificationsDisplayActivity.class, open).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.notifications);
		assertEquals(3, rows.getAdapter().getCount());
		// The list's empty view must still be attached even though rows are shown.
		assertNotNull(rows.getEmptyView().getParent());

		// level 3 opens the screen it names, with the notification: its title, and its message as the text
		shadowOf(rows).performItemClick(0);
		Activity single = AppTestSupport.next(list);
		assertEquals("Novi partner", ((TextView) single.findViewById(R.id.title_textview)).getText().toString());
		assertEquals("Popust 10 % za članove u servisu Auto Babić.", ((TextView) single.findViewById(R.id.content)).getText().toString());
		shadowOf(rows).performItemClick(1);
		// A level-2 tap starts an activity whose data is the message's extra URL.
		assertEquals("http://go.autoclub.example/akcija", shadowOf(list).getNextStartedActivity().getDataString());
		shadowOf(rows).performItemClick(2);
		// Row 2 is the oldest message, level 1, and its tap only shows the message in a dialog.
		assertEquals("Zastoj na A1 kod Karlovca.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void pushSwitchedOffInBasicSettingsUnregistersFromTheClub() throws Exception {
		HomeScreenActivity home = registeredHome();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
		String registrationId = prefs.getString("C2DM_REGISTRATION_ID", null);
		// Settings button, then the push row in basic settings toggles push off; runC2DM then
		// carries out the unregistration.
		home.findViewById(R.id.settings_image_button).performClick();
		Activity basic = AppTestSupport.next(home);
		basic.findViewById(R.id.push_layout).performClick();
		AppTestSupport.runC2DM();

		// The default is true, so a missing key fails the check just as a still-set flag would.
		assertFalse(prefs.getBoolean("REGISTERED_FOR_PUSH", true));
		// The confirming toast comes asynchronously, hence the wait before reading it.
		AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Više nećete primati obavijesti kluba.", ShadowToast.getTextOfLatestToast());
		assertNull(serverRecord(registrationId));
	}

	@Test
	public void onlyTheLastTenAreListedAndALongPressDeletesOne() throws Exception {
		// Twelve deliveries while only ten are listed, so the two oldest fall out.
		for (int i = 1; i <= 12; i++) {
			deliver("Obavijest " + i, "Tekst " + i, 1, "");
		}
		Activity list = AppTestSupport.open("NotificationsDisplayActivity");
		ListView rows = (ListView) list.findViewById(R.id.notifications);
		assertEquals(10, rows.getAdapter().getCount());

		// The listener is called directly with a null view; position 0 is the newest entry,
		// "Obavijest 12".
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(9, rows.getAdapter().getCount());
		// The queue is one preference string: entries are joined by "@!!!@" and each entry's
		// fields by "@:@", with the title first.
		String queue = PreferenceManager.getDefaultSharedPreferences(list).getString("PUSH_NOFITICATIONS_QUEUE", "");
		assertEquals(9, queue.split("@!!!@").length);
		// After deleting number 12 the stored queue starts with 11, so it keeps the newest first
		// and holds 9 entries.
		assertTrue(queue.startsWith("Obavijest 11@:@"));
	}
}
