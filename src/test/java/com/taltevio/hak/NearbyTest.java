/*
 * Drives the nearby screens from the home menu, mostly with a stored last location. The tests
 * cover the category list, a category's POIs nearest first, paging by twenty, the map's markers
 * under the category filter, and waiting for a location fix when none is stored. waitFor advances
 * the main looper's clock while polling, so delayed posts and background results get delivered.
 * row finds a category or POI row by name, and markers reads the titles from the map's POI
 * overlays. Robolectric does not return activity results, so the filter activity is built and its
 * result delivered by the test.
 */
package com.taltevio.hak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.maps.Overlay;
import com.taltevio.cti.R;
import com.taltevio.hak.models.PoiCategory;
import com.taltevio.hak.models.PoiItem;
import com.taltevio.hak.utils.PoiItemizedOverlay;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Nearby categories, a category's POIs (list, paging), the map and its category filter. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

	/**
	 * Each round sleeps 20 ms and then advances the looper by 100 ms, so delayed messages also
	 * run. After 1000 rounds, about 20 s of sleeping, the assertion fails with the given label.
	 */
	static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(what, done.getAsBoolean());
	}

	/** The user was last seen on Zagreb's main square. */
	static void storeLocation() {
		// The coordinates and the time are stored as strings; the time is the current moment.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("LAST_KNOWN_LATITUDE", "45.8131").putString("LAST_KNOWN_LONGITUDE", "15.9772")
				.putString("LAST_KNOWN_LOCATION_TIME", "" + System.currentTimeMillis()).commit();
	}

	private static NearbyActivity openNearby() throws Exception {
		NearbyActivity nearby = (NearbyActivity) AppTestSupport.open("NearbyActivity");
		// More than one entry means the server's categories have arrived after the leading "Sve
		// kategorije" entry.
		waitFor("categories", () -> nearby.poiCategories.size() > 1);
		return nearby;
	}

	private static int row(ArrayList<?> rows, String name) {
		for (int i = 0; i < rows.size(); i++) {
			Object row = rows.get(i);
			// Rows of either type are matched: a PoiCategory by its category name, anything else
			// is cast to PoiItem and matched by name.
			if (name.equals(row instanceof PoiCategory ? ((PoiCategory) row).getPoiCategoryName() : ((PoiItem) row).getName())) {
				return i;
			}
		}
		throw new AssertionError("no row " + name + " in " + rows);
	}

	private static NearbyCategoryActivity openCategory(NearbyActivity nearby, String name) throws Exception {
		ListView list = nearby.listView;
		int position = row(nearby.poiCategories, name);
		// performItemClick needs a row view, so the adapter builds one; the position is passed as
		// both position and id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return (NearbyCategoryActivity) AppTestSupport.next(nearby);
	}

	private static List<String> names(List<?> pois) {
		List<String> names = new ArrayList<String>();
		for (Object poi : pois) {
			names.add(((PoiItem) poi).getName());
		}
		return names;
	}

	@Test
	public void aCategoryTappedShowsItsPoisNearestFirstAndOpensOne() throws Exception {
		storeLocation();
		NearbyActivity nearby = openNearby();
		assertEquals("Sve kategorije", ((PoiCategory) nearby.poiCategories.get(0)).getPoiCategoryName());
		// the selectable categories (Smještaj, not its children) after "all"
		row(nearby.poiCategories, "Smještaj");
		assertEquals(6, nearby.listView.getAdapter().getCount());
		// its icon from the server (32 px) takes the place of the blank marker (40 px)
		int pharmacies = row(nearby.poiCategories, "Ljekarne");
		ImageView icon = (ImageView) nearby.listView.getAdapter().getView(pharmacies, null, nearby.listView).findViewById(R.id.category_icon);
		// The server's icon replaces the placeholder only after it has loaded, so this polls for
		// its width.
		waitFor("icon", () -> icon.getDrawable().getIntrinsicWidth() == 32);

		NearbyCategoryActivity category = openCategory(nearby, "Ljekarne");
		waitFor("pharmacies", () -> category.listItems.size() > 0);
		assertEquals("Ljekarne", ((TextView) category.findViewById(R.id.title_textview)).getText());
		// The order is by distance from the stored point on the main square.
		assertEquals(List.of("Ljekarna Jelačić", "Ljekarna Ilica", "Ljekarna Kvaternik", "Ljekarna Trešnjevka",
				"Ljekarna Dubrava", "Ljekarna Sesvete"), names(category.listItems));

		ListView list = category.listView;
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent details = shadowOf(category).getNextStartedActivity();
		assertEquals(PoiItemDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("Ljekarna Jelačić", ((PoiItem) details.getParcelableExtra("poiItem")).getName());
	}

	@Test
	public void theMapShowsOnlyTheCategoriesNotHiddenInTheFilter() throws Exception {
		storeLocation();
		NearbyActivity nearby = openNearby();
		((TabHost) nearby.findViewById(R.id.tabhost)).setCurrentTab(1);
		// Tab 1 shows the map; its markers load in the background.
		waitFor("map POIs", () -> markers(nearby).contains("Restoran Trg"));
		nearby.findViewById(R.id.filter_image_button).performClick();
		// The filter is started for a result; the test builds it from that intent, toggles the
		// Restorani row and saves.
		Intent filterIntent = shadowOf(nearby).getNextStartedActivityForResult().intent;
		ItemFilterActivity filter = Robolectric.buildActivity(ItemFilterActivity.class, filterIntent).setup().get();
		ListView rows = (ListView) filter.findViewById(R.id.items_listview);
		int restaurants = row(filter.selectableCategories, "Restorani");
		rows.performItemClick(rows.getAdapter().getView(restaurants, null, rows), restaurants, restaurants);
		filter.findViewById(R.id.save_image_button).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());

		// Only the result code is delivered, with no data intent.
		shadowOf(nearby).receiveResult(filterIntent, Activity.RESULT_OK, null);
		// A pharmacy marker appearing marks the end of the reload; only then is the restaurant
		// marker checked to be gone.
		waitFor("map POIs again", () -> markers(nearby).contains("Ljekarna Jelačić"));
		List<String> shown = markers(nearby);
		// a child category of a shown one is asked for
		assertTrue(shown + "", shown.contains("Hotel Dubrovnik"));
		assertFalse(shown + "", shown.contains("Restoran Trg"));
	}

	private static List<String> markers(NearbyActivity nearby) {
		List<String> titles = new ArrayList<String>();
		// Only PoiItemizedOverlay layers are read; any other overlay on the map is skipped.
		for (Overlay overlay : nearby.mapView.getOverlays()) {
			if (overlay instanceof PoiItemizedOverlay) {
				for (int i = 0; i < ((PoiItemizedOverlay) overlay).size(); i++) {
					titles.add(((PoiItemizedOverlay) overlay).getItem(i).getTitle());
				}
			}
		}
		return titles;
	}

	@Test
	public void theNextTwentyRowAddsTheNextPage() throws Exception {
		storeLocation();
		NearbyCategoryActivity all = openCategory(openNearby(), "Sve kategorije");
		waitFor("first page", () -> all.listItems.size() > 0);
		// The first page holds 20 POIs plus a 21st row, the "next twenty" entry, at index 20.
		assertEquals(21, all.listItems.size());
		assertEquals(all.getString(R.string.nearby_next_twenty_locations), ((PoiItem) all.listItems.get(20)).getName());

		ListView list = all.listView;
		list.performItemClick(list.getAdapter().getView(20, null, list), 20, 20);
		waitFor("second page", () -> all.listItems.size() != 21);
		// After the tap there are 24 rows, and the last one is a POI rather than the "next twenty"
		// row.
		assertEquals(24, all.listItems.size());
		assertEquals("Kamp Korana", ((PoiItem) all.listItems.get(23)).getName());
	}

	@Test
	public void withoutALocationTheEmptyViewShowsUntilAFixLoadsTheList() throws Exception {
		// No location is stored in this test, so the category opens without a position.
		NearbyCategoryActivity category = openCategory(openNearby(), "Ljekarne");
		// A second of looper time lets pending work run before the list is checked to still be
		// empty.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, category.listView.getAdapter().getCount());
		assertEquals(View.VISIBLE, category.emptyLayout.getVisibility());

		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(45.8300);
		fix.setLongitude(16.0500);
		fix.setTime(System.currentTimeMillis());
		// The fix goes to the location listeners; the list then loads nearest first from the new
		// point, so a different pharmacy leads it.
		shadowOf((LocationManager) category.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		waitFor("list after the fix", () -> category.listItems.size() > 0);
		assertEquals("Ljekarna Dubrava", ((PoiItem) category.listItems.get(0)).getName());
	}
}
