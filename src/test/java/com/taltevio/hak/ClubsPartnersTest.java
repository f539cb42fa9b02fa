/*
 * Robolectric tests that drive the clubs and partners screens against the stub server. Each test
 * opens a screen through AppTestSupport.open, feeds it a location with fix and polls with
 * waitUntil until the loading layout hides or a list reaches an expected size, then checks rows,
 * dialogs or started Intents. openCategory builds on openPartners: it taps a category row and
 * follows the screen that tap starts. One test seeds the app database before any screen opens, and
 * another removes a stored preference, so what a screen loads depends on that shared storage as
 * well as on the fix.
 */
package com.taltevio.hak;

import static com.taltevio.hak.AppTestSupport.next;
import static com.taltevio.hak.AppTestSupport.open;
import static com.taltevio.hak.AppTestSupport.waitUntil;
import static com.taltevio.hak.RoadAssistanceEmergenSeaTest.fix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.model.Club;
import com.taltevio.hak.models.Partner;
import com.taltevio.hak.utils.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Clubs and partners, from the home menu, with a GPS fix and the stub server's data. */
@RunWith(RobolectricTestRunner.class)
public class ClubsPartnersTest {

	/**
	 * Row 0 is a section heading rather than a club, so callers read club names from row 1 onward.
	 */
	private static String club(ListView list, int row) {
		return ((Club) list.getItemAtPosition(row)).getPrettyName();
	}

	private static String partners(ListView list) {
		// Each name gets a trailing ";", so partners A, B and C give "A;B;C;" and an empty list
		// gives "".
		String names = "";
		for (int i = 0; i < list.getCount(); i++) {
			names += ((Partner) list.getItemAtPosition(i)).getName() + ";";
		}
		return names;
	}

	/** The clubs screen, loaded for a fix at the given place. */
	private static ClubsActivity openClubs(double latitude, double longitude) throws Exception {
		ClubsActivity clubs = (ClubsActivity) open("ClubsActivity");
		fix(clubs, latitude, longitude, 20);
		// Rows are only read once loading has ended, because the list fills asynchronously after
		// the fix.
		waitUntil(() -> clubs.loadingLayout.getVisibility() == View.GONE);
		return clubs;
	}

	/** The partners screen with its categories loaded, for a fix in Zagreb. */
	private static PartnersActivity openPartners() throws Exception {
		PartnersActivity partners = (PartnersActivity) open("PartnersActivity");
		fix(partners, 45.8150, 15.9819, 20);
		// Three categories is the count the stub server supplies, so the screen is not used before
		// its data is in.
		waitUntil(() -> partners.categories.size() == 3);
		return partners;
	}

	/** The partners of a category's row (row 0 is "all categories"), for a fix in Zagreb. */
	private static PartnersCategoryActivity openCategory(int row) throws Exception {
		PartnersActivity partners = openPartners();
		// No row view is passed; the position and the id are both the row index.
		partners.partnersListView.performItemClick(null, row, row);
		PartnersCategoryActivity category = (PartnersCategoryActivity) next(partners);
		// Three rows is the stub server's partner count for each category these tests open.
		waitUntil(() -> category.listView.getCount() == 3);
		return category;
	}

	@Test
	public void nearestClubComesFirstAndItsPhoneCallsAfterTheQuestion() throws Exception {
		ClubsActivity clubs = openClubs(45.8200, 16.0100);
		// The heading row carries the clubs_nearest label in its region name, which is why club()
		// is never called with row 0.
		assertEquals(clubs.getString(R.string.clubs_nearest), ((Club) clubs.listView.getItemAtPosition(0)).getRegionName());
		assertEquals("Auto klub Maksimir", club(clubs.listView, 1));
		assertEquals("Auto klub Trešnjevka", club(clubs.listView, 2));
		View row = clubs.listView.getAdapter().getView(1, null, clubs.listView);
		// The fix lies close to Maksimir, so its distance must be under one kilometre and printed
		// with a point, such as "0.84 km".
		assertTrue(((TextView) row.findViewById(R.id.label2)).getText().toString().matches("0\\.\\d+ km"));

		// The phone does not dial straight away: the tap opens a confirmation dialog, and the call
		// Intent only starts after the positive button is pressed and the main looper is idled.
		clubs.listView.performItemClick(row, 1, 1);
		ClubActivity maksimir = (ClubActivity) next(clubs);
		maksimir.findViewById(R.id.phone).performClick();
		assertEquals("Nazvati: Auto klub Maksimir?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf(maksimir).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:01 555 0101", call.getDataString());
	}

	@Test
	public void secondFixReloadsWithoutDoublingTheRows() throws Exception {
		ClubsActivity clubs = openClubs(45.8200, 16.0100);
		// The row count from the first load is the baseline the reload must match.
		int rows = clubs.listView.getCount();

		fix(clubs, 45.3300, 14.4400, 20);
		// The getCount() > 1 guard keeps club() from reading a missing row while the list is empty
		// during the reload.
		waitUntil(() -> clubs.listView.getCount() > 1 && "Auto klub Rijeka".equals(club(clubs.listView, 1)));
		// Pending main-looper work runs before the count, so any late append from the second load
		// would be counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(rows, clubs.listView.getCount());
	}

	@Test
	public void freshCachedClubsAreUsedWithoutAskingTheServer() throws Exception {
		String cached = "[{\"MembershipClubID\":1,\"ClubType\":\"AK\",\"PrettyName\":\"Auto klub Zadar\","
				+ "\"StreetAddress\":\"Obala 1\",\"PostalNo\":23000,\"LocationName\":\"Zadar\",\"RegionName\":\"Zadarska\","
				+ "\"Email\":null,\"Url\":null,\"Phone\":\"023 555 0001\",\"Fax\":null,\"WGS_Y\":44.11,\"WGS_X\":15.23}]";
		// The json_data row is written directly, with expires one hour ahead (3600000 ms) and url
		// 'clubs', so the screen finds a cache entry that has not yet expired.
		new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
				"REPLACE INTO json_data (id, json, expires, etag, url) VALUES (1, ?, ?, 'x', 'clubs')",
				new Object[] { cached, System.currentTimeMillis() + 3600000 });

		ClubsActivity clubs = openClubs(45.8200, 16.0100);
		// the nearest section and the region, each with the one cached club
		assertEquals(4, clubs.listView.getCount());
		// Zadar at row 1, with no server clubs present, shows that the cached JSON was the data
		// source.
		assertEquals("Auto klub Zadar", club(clubs.listView, 1));
	}

	@Test
	public void partnerCategoryListsItsPartnersNearestFirst() throws Exception {
		PartnersCategoryActivity services = openCategory(1);
		assertEquals("Autoservisi", ((TextView) services.findViewById(R.id.title_textview)).getText().toString());
		// Rows come in order of distance from the Zagreb fix, not in order of name.
		assertEquals("Servis Dubrava;Bregana servis;Autocentar Kvarner;", partners(services.listView));
	}

	@Test
	public void partnersSortedByName() throws Exception {
		PartnersCategoryActivity services = openCategory(1);

		// The sort button reloads the list, so the test waits for three rows again before reading
		// names.
		services.findViewById(R.id.button_2).performClick();
		waitUntil(() -> services.listView.getCount() == 3);
		assertEquals("Autocentar Kvarner;Bregana servis;Servis Dubrava;", partners(services.listView));
	}

	@Test
	public void withoutAStoredPlaceTheCategoryTakesFixesOnlyWhileShown() throws Exception {
		PartnersActivity partners = openPartners();
		// With the stored latitude removed, the category screen has no place to start from and
		// must wait for a live fix.
		PreferenceManager.getDefaultSharedPreferences(partners).edit().remove("LAST_KNOWN_LATITUDE").commit();
		partners.partnersListView.performItemClick(null, 1, 1);
		// The screen is built from the started Intent with its own controller, so the test can
		// pause and resume it.
		ActivityController<PartnersCategoryActivity> controller = Robolectric
				.buildActivity(PartnersCategoryActivity.class, shadowOf(partners).getNextStartedActivity()).setup();
		PartnersCategoryActivity services = controller.get();

		// While paused the screen ignores fixes: currentLocation is still null after one arrives.
		controller.pause();
		fix(services, 45.8150, 15.9819, 20);
		assertNull(services.currentLocation);
		// After resume, the same fix is taken and loads the three partners in distance order.
		controller.resume();
		fix(services, 45.8150, 15.9819, 20);
		waitUntil(() -> services.listView.getCount() == 3);
		assertEquals("Servis Dubrava;Bregana servis;Autocentar Kvarner;", partners(services.listView));
	}

	@Test
	public void partnersSharingANameOrADistanceAreAllListed() throws Exception {
		// the Zagreb Hotel Lungomare stands where Apartmani Jarun does
		PartnersCategoryActivity stays = openCategory(2);
		// Two partners with the same name, and two standing at the same place, all keep their own
		// rows; name order gives the same sequence because "Apartmani Jarun" sorts before "Hotel
		// Lungomare".
		assertEquals("Apartmani Jarun;Hotel Lungomare;Hotel Lungomare;", partners(stays.listView));
		stays.findViewById(R.id.button_2).performClick();
		waitUntil(() -> stays.listView.getCount() == 3);
		assertEquals("Apartmani Jarun;Hotel Lungomare;Hotel Lungomare;", partners(stays.listView));
	}
}
