/*
 * Robolectric tests that open the traffic report and radars screens, wait for their lists to fill
 * with the stub server's data, then tap a row. Each test checks one of two outcomes: the text of
 * the screen the tap started, or the message of the alert dialog shown in its place. The helpers
 * tap, text and dialogMessage are shared by all tests. tap drains the main looper so that whatever
 * the click posts has already happened when the assertions run.
 */
package com.taltevio.hak;

import static com.taltevio.hak.AppTestSupport.next;
import static com.taltevio.hak.AppTestSupport.open;
import static com.taltevio.hak.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.model.LabeledValue;
import com.taltevio.hak.model.RoadClosure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Traffic report and radars, from the home menu, with the stub server's data. */
@RunWith(RobolectricTestRunner.class)
public class TrafficReportRadarsTest {

	static void tap(ListView list, int position) {
		// performItemClick needs the row's view, so it is built through the adapter, and the
		// position also serves as the row id. Without the idle below, a started activity or dialog
		// would not exist yet when the caller checks.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(View screen, int id) {
		// Works for any id in the given view's tree, which can be a window's decor view or a
		// single list row.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String dialogMessage() {
		// Only the most recently shown alert dialog is read, so each test calls this right after
		// the tap that should open one.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static TrafficReportActivity openReport() throws Exception {
		TrafficReportActivity report = (TrafficReportActivity) open("TrafficReportActivity");
		// The report is loaded once the loading layout is gone; reading the list before then would
		// find it empty.
		waitUntil(() -> report.loadingLayout.getVisibility() == View.GONE);
		return report;
	}

	private static RadarsActivity openRadars() throws Exception {
		RadarsActivity radars = (RadarsActivity) open("RadarsActivity");
		// The 21 county rows show up only once the radar data is in, so the row count doubles as
		// the ready signal.
		waitUntil(() -> radars.listView.getCount() == 21);
		return radars;
	}

	@Test
	public void reportRowOpensItsTextFromTheServer() throws Exception {
		TrafficReportActivity report = openReport();
		assertEquals(5, report.reportList.getCount());

		tap(report.reportList, 1);
		Activity single = next(report);
		assertEquals("Granični prijelazi", text(single.getWindow().getDecorView(), R.id.title_textview));
		assertEquals("Na Bregani se na izlaz iz zemlje čeka oko 20 minuta.", text(single.getWindow().getDecorView(), R.id.label));
		assertEquals("Zadnje ažuriranje: 14.12.2026. 08:15", text(single.getWindow().getDecorView(), R.id.last_updated));
	}

	@Test
	public void staleReportOfflineShowsTheNoInternetDialog() throws Exception {
		TrafficReportActivity report = openReport();
		// As when the refresh failed offline: the cached report is past its expiry, and no network.
		report.database.execSQL("UPDATE json_data SET expires = 0 WHERE id = 2");
		// Loads the holder again so that it reads the altered row rather than the state it loaded
		// when the screen opened.
		report.dataHolder.load();
		// A null active network stands for no connection under Robolectric's ConnectivityManager
		// shadow.
		shadowOf((ConnectivityManager) report.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		tap(report.reportList, 0);
		// The tap must start nothing; the dialog alone answers it.
		assertNull(shadowOf(report).getNextStartedActivity());
		assertEquals(report.getString(R.string.gen_no_internet_data), dialogMessage());
	}

	@Test
	public void countyWithRadarsListsThem() throws Exception {
		RadarsActivity radars = openRadars();

		// Position 1 holds code 21, Grad Zagreb, as in the order checked in
		// countiesCountTheirRadarsInTheCodesOrder.
		tap(radars.listView, 1);
		Activity zagreb = next(radars);
		assertEquals("Grad Zagreb", text(zagreb.getWindow().getDecorView(), R.id.title_textview));
		ListView list = (ListView) zagreb.findViewById(R.id.radars_listview);
		// Three rows, the same count the county list shows for Grad Zagreb.
		assertEquals(3, list.getCount());
		// The server sends a county's radars in time order.
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Ulica grada Vukovara", text(first, R.id.road));
		assertEquals("Zagreb, kod Vjesnika", text(first, R.id.location));
		assertEquals("Od: 14.12.2026. 06:00", text(first, R.id.valid_from));
		assertEquals("Do: 14.12.2026. 14:00", text(first, R.id.valid_to));
	}

	@Test
	public void countiesCountTheirRadarsInTheCodesOrder() throws Exception {
		RadarsActivity radars = openRadars();

		// The data: 3 radars in Grad Zagreb (21), 2 in Primorsko-Goranska (8), 1 in
		// Splitsko-Dalmatinska (17), none elsewhere.
		int[] order = { 1, 21, 19, 17, 15, 13, 14, 16, 10, 11, 12, 20, 5, 7, 3, 4, 6, 2, 8, 18, 9 };
		// The entries of order are 1-based county codes, so order[i] - 1 indexes
		// RoadClosure.counties; for example, i = 1 gives code 21, counties[20], with 3 radars
		// expected.
		for (int i = 0; i < 21; i++) {
			LabeledValue county = (LabeledValue) radars.listView.getItemAtPosition(i);
			assertEquals(RoadClosure.counties[order[i] - 1], county.getLabel());
			// The nested choice maps code 21 to 3, 8 to 2, 17 to 1 and any other code to 0. The
			// label is the assertion message, so a failure names its county.
			assertEquals(county.getLabel(), order[i] == 21 ? 3 : order[i] == 8 ? 2 : order[i] == 17 ? 1 : 0, county.getValue());
		}
	}

	@Test
	public void countyWithoutRadarsShowsItsDialog() throws Exception {
		RadarsActivity radars = openRadars();

		// Position 0 is code 1, which has no radars, so the tap gives the dialog instead of a new
		// screen.
		tap(radars.listView, 0);
		assertNull(shadowOf(radars).getNextStartedActivity());
		assertEquals(radars.getString(R.string.radars_no_data_for_that_region), dialogMessage());
	}
}
