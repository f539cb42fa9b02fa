package com.taltevio.hak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.model.LabeledValue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J18 traffic report and J20 radars, from the stub server through the app's JsonCache. */
@RunWith(RobolectricTestRunner.class)
public class TrafficReportRadarsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServerHelper.start();
	}

	static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void tap(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void reportRowOpensItsTextFromTheServer() throws Exception {
		TrafficReportActivity report = start(TrafficReportActivity.class, null);
		waitFor(() -> report.loadingLayout.getVisibility() == View.GONE);
		assertEquals(5, report.reportList.getAdapter().getCount());

		tap(report.reportList, 1);
		TrafficReportSingleActivity single = start(TrafficReportSingleActivity.class,
				shadowOf(report).getNextStartedActivity());
		assertEquals("Granični prijelazi", text(single, R.id.title_textview));
		assertEquals("Na Bregani se na izlaz iz zemlje čeka oko 20 minuta.", text(single, R.id.label));
		assertEquals("Zadnje ažuriranje: 14.12.2026. 08:15", text(single, R.id.last_updated));
	}

	@Test
	public void staleReportOfflineShowsTheNoInternetDialog() throws Exception {
		TrafficReportActivity report = start(TrafficReportActivity.class, null);
		waitFor(() -> report.loadingLayout.getVisibility() == View.GONE);
		// The refresh failed offline: the cached report is past its expiry, and there is no network.
		report.database.execSQL("UPDATE json_data SET expires = 0 WHERE id = 2");
		report.dataHolder.load();
		shadowOf((ConnectivityManager) report.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		tap(report.reportList, 0);
		assertNull(shadowOf(report).getNextStartedActivity());
		assertEquals(report.getString(R.string.gen_no_internet_data),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void countiesCountTheirRadarsAndOpenThem() throws Exception {
		RadarsActivity radars = start(RadarsActivity.class, null);
		waitFor(() -> radars.listView.getCount() == 21);

		// The code's fixed order of counties (ids), and the data's radars: 3 in Grad Zagreb (21),
		// 2 in Primorsko-Goranska (8), 1 in Splitsko-Dalmatinska (17).
		int[] order = { 1, 21, 19, 17, 15, 13, 14, 16, 10, 11, 12, 20, 5, 7, 3, 4, 6, 2, 8, 18, 9 };
		for (int i = 0; i < 21; i++) {
			LabeledValue county = (LabeledValue) radars.listView.getItemAtPosition(i);
			assertEquals(com.taltevio.hak.model.RoadClosure.counties[order[i] - 1], county.getLabel());
			assertEquals(county.getLabel(), order[i] == 21 ? 3 : order[i] == 8 ? 2 : order[i] == 17 ? 1 : 0, county.getValue());
		}

		tap(radars.listView, 1);
		RadarActivity zagreb = start(RadarActivity.class, shadowOf(radars).getNextStartedActivity());
		assertEquals("Grad Zagreb", text(zagreb, R.id.title_textview));
		ListView list = (ListView) zagreb.findViewById(R.id.radars_listview);
		assertEquals(3, list.getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Ulica grada Vukovara", ((TextView) first.findViewById(R.id.road)).getText().toString());
		assertEquals("Od: 14.12.2026. 06:00", ((TextView) first.findViewById(R.id.valid_from)).getText().toString());
	}

	@Test
	public void countyWithoutRadarsShowsItsDialog() throws Exception {
		RadarsActivity radars = start(RadarsActivity.class, null);
		waitFor(() -> radars.listView.getCount() == 21);

		tap(radars.listView, 0);
		assertNull(shadowOf(radars).getNextStartedActivity());
		assertEquals(radars.getString(R.string.radars_no_data_for_that_region),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
