/*
 * Robolectric tests for the gas station list reached from the home screen's menu, using the stub
 * server's stations around Zagreb. open starts home, optionally simulates a GPS fix, taps the item
 * tagged "GasStationsActivity", builds the started Intent into a controller and waits until
 * loading ends. The controller is returned so tests can move the screen through pause, stop,
 * restart and resume around the filter screen. confirm presses the positive button of the latest
 * dialog, the step that every call and navigation action here needs before its Intent appears.
 */
package com.taltevio.hak;

import static com.taltevio.hak.AppTestSupport.startHome;
import static com.taltevio.hak.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.models.GasStationPoiItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Gas stations from the home menu, with the stub server's stations around Zagreb. */
@RunWith(RobolectricTestRunner.class)
public class GasStationsTest {

	/** Home (with a fix when given), then its "closest gas stations" item, until the first page is in. */
	private static ActivityController<GasStationsActivity> open(boolean fix) throws Exception {
		HomeScreenActivity home = startHome();
		if (fix) {
			// The fix is stamped with the current time and the main looper is idled, so home has
			// handled it before the menu item is tapped.
			Location location = new Location(LocationManager.GPS_PROVIDER);
			location.setLatitude(45.803486);
			location.setLongitude(15.975494);
			location.setTime(System.currentTimeMillis());
			shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
			shadowOf(Looper.getMainLooper()).idle();
		}
		home.getWindow().getDecorView().findViewWithTag("GasStationsActivity").performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		ActivityController<GasStationsActivity> controller = Robolectric.buildActivity(GasStationsActivity.class, intent).setup();
		GasStationsActivity gas = controller.get();
		// Waiting for the loading layout to hide ensures the first page is in before any row is
		// read.
		waitUntil(() -> gas.loadingLayout.getVisibility() == View.GONE);
		return controller;
	}

	private static GasStationPoiItem row(GasStationsActivity gas, int position) {
		return (GasStationPoiItem) gas.listView.getAdapter().getItem(position);
	}

	/** Says yes to the dialog shown last; the Intent that starts. */
	private static Intent confirm(Activity activity) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's work runs from the main looper, so idling is needed before the started
		// Intent is visible.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void nearestStationsWithPricesOpenTheirDetails() throws Exception {
		GasStationsActivity gas = open(true).get();
		ListView list = gas.listView;
		// The loop compares only rows 0 to 19; row 20 is the last row, and selecting it is what
		// loads the next page in the paging test.
		assertEquals(21, list.getCount());
		assertEquals("Savska cesta", row(gas, 0).getName());
		assertEquals(10.35, row(gas, 0).getMprice(), 1e-9);
		for (int i = 1; i < 20; i++) {
			assertTrue(row(gas, i - 1).getDistance() <= row(gas, i).getDistance());
		}
		View first = list.getAdapter().getView(0, null, list);
		// The price 10.35 is shown with a decimal comma and the currency, as "10,35 kn".
		assertEquals("10,35 kn", ((TextView) first.findViewById(R.id.price)).getText().toString());

		((TabHost) gas.findViewById(R.id.tabhost)).setCurrentTab(1);
		// Switching to tab 1 schedules delayed work, so the looper is advanced 100 ms before
		// waiting for mapStations to fill.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		waitUntil(() -> gas.mapStations.size() > 0);
		assertEquals("Savska cesta", gas.mapStations.get(0).getName());

		list.performItemClick(first, 0, 0);
		Intent intent = shadowOf(gas).getNextStartedActivity();
		PoiItemDetailsActivity details = Robolectric.buildActivity(PoiItemDetailsActivity.class, intent).setup().get();
		assertEquals("Adria Oil - Savska cesta", ((TextView) details.findViewById(R.id.title_textview)).getText().toString());
		WebView page = details.findViewById(R.id.web_view);
		// The details page URL ends with the station's id, 1001 for Savska cesta.
		assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("&id=1001"));
		// Calling shouldOverrideUrlLoading directly stands for tapping a tel: link in the page;
		// the call starts only after confirm.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:015550100");
		Intent call = confirm(details);
		assertEquals(Intent.ACTION_CALL + " tel:015550100", call.getAction() + " " + call.getData());
		details.findViewById(R.id.navigationImagePartner).performClick();
		// The start point is the fix rounded to three decimals: 45.803486 becomes 45.803 and
		// 15.975494 becomes 15.975.
		assertEquals("http://maps.google.com/maps?saddr=45.803,15.975&daddr=45.807,15.973", confirm(details).getData().toString());
	}

	@Test
	public void scrollingToTheLastRowAddsTheNextPage() throws Exception {
		GasStationsActivity gas = open(true).get();
		gas.listView.setSelection(20);
		// Twenty stations from the first page plus four from the next make 24.
		waitUntil(() -> gas.stations.size() == 24);
		assertEquals("Karlovac, Ulica Marka Marulića", row(gas, 23).getName());
	}

	@Test
	public void filterReloadsTheListForTheChosenFuelAndShownVendors() throws Exception {
		ActivityController<GasStationsActivity> controller = open(true);
		GasStationsActivity gas = controller.get();
		gas.findViewById(R.id.filter_image_button).performClick();
		Intent intent = shadowOf(gas).getNextStartedActivity();
		// The stations screen is paused and stopped, as it would be while the filter screen covers
		// it.
		controller.pause().stop();
		GasStationsFilterActivity filter = Robolectric.buildActivity(GasStationsFilterActivity.class, intent).setup().get();
		// Four fuels and four vendors are the stub server's lists; taps before they load would hit
		// missing rows.
		waitUntil(() -> filter.fuels.size() == 4 && filter.vendors.size() == 4);
		filter.fuelsList.performItemClick(null, 2, 2);
		filter.findViewById(R.id.button_2).performClick();
		filter.stationsList.performItemClick(null, 0, 0);
		filter.onBackPressed();

		controller.restart();
		// The result is RESULT_CANCELED with no data, yet the reload still uses the chosen fuel,
		// so the filter's choice reaches this screen without the result Intent.
		shadowOf(gas).receiveResult(intent, Activity.RESULT_CANCELED, null);
		controller.resume();
		waitUntil(() -> gas.listView.getCount() > 0);
		assertEquals("Slavonska avenija", row(gas, 0).getName());
		assertEquals(10.22, row(gas, 0).getMprice(), 1e-9);
		for (GasStationPoiItem station : gas.stations) {
			// After the vendor tap, no listed station may have category ID 3.
			assertFalse(station.getCategoryID() == 3);
		}

		// back on the screen later: the list is kept, not loaded again
		controller.pause().stop().restart().resume();
		// A second full stop-and-restart does not show loading again, and the first row is
		// unchanged.
		assertEquals(View.GONE, gas.loadingLayout.getVisibility());
		assertEquals("Slavonska avenija", row(gas, 0).getName());
	}

	@Test
	public void filterOpenedWithExtrasStartsTheStationsOnlyWhenLeft() throws Exception {
		startHome();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GasStationsFilterActivity.class).putExtra("gotoActivity", true);
		ActivityController<GasStationsFilterActivity> controller = Robolectric.buildActivity(GasStationsFilterActivity.class, intent).setup();
		GasStationsFilterActivity filter = controller.get();
		// A pause and resume alone must start nothing while the filter is open with the
		// gotoActivity extra.
		controller.pause().resume();
		assertNull(shadowOf(filter).getNextStartedActivity());

		filter.onBackPressed();
		// Only after back and the following pause is GasStationsActivity started.
		controller.pause();
		assertEquals(GasStationsActivity.class.getName(), shadowOf(filter).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutLocationTheListIsEmptyUntilAFixArrives() throws Exception {
		GasStationsActivity gas = open(false).get();
		// Without a fix, nothing can be loaded, so the list is empty and the empty layout shows.
		assertEquals(0, gas.listView.getCount());
		assertEquals(View.VISIBLE, gas.emptyLayout.getVisibility());

		Location maksimir = new Location(LocationManager.GPS_PROVIDER);
		maksimir.setLatitude(45.8270);
		maksimir.setLongitude(16.0450);
		shadowOf((LocationManager) gas.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(maksimir);
		// The fix from Maksimir alone triggers the load; listLoaded is then set.
		waitUntil(() -> gas.listView.getCount() == 21);
		assertTrue(gas.listLoaded);
	}
}
