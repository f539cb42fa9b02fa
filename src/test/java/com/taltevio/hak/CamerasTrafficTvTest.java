/*
 * Drives the cameras and traffic-TV screens from the home menu against the server's data.
 * openCameras taps through the locations list and then the points list to a point's camera pages.
 * Before each tap it waits until that list's loading layout is gone, because the lists fill in the
 * background. The tests check the pages built per camera, how a failed or off-air camera ends the
 * loading, a fresh cached row shown as an empty list, and the TV episode's date and video. The
 * default time zone is captured when the test object is created and put back after each test.
 */
package com.taltevio.hak;

import static com.taltevio.hak.AppTestSupport.next;
import static com.taltevio.hak.AppTestSupport.open;
import static com.taltevio.hak.AppTestSupport.waitUntil;
import static com.taltevio.hak.TrafficReportRadarsTest.dialogMessage;
import static com.taltevio.hak.TrafficReportRadarsTest.tap;
import static com.taltevio.hak.TrafficReportRadarsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taltevio.cti.R;
import com.taltevio.hak.model.PointOfInterest;
import com.taltevio.hak.utils.DatabaseHelper;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;

/** Cameras and traffic info TV, from the home menu, with the stub server's data. */
@RunWith(RobolectricTestRunner.class)
public class CamerasTrafficTvTest {

	private final TimeZone zone = TimeZone.getDefault();

	/**
	 * The failed-image and off-air tests rely on undecodable bytes giving no bitmap, which this
	 * makes Robolectric do.
	 */
	@Before
	public void setUp() {
		// As on a device: bytes that are no image decode to no bitmap.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
	}

	@After
	public void tearDown() {
		// TimeZone.setDefault is JVM-wide, so the zone set in the TV test would otherwise carry
		// into later tests in the same run.
		TimeZone.setDefault(zone);
	}

	/** Locations, then the location's points, then the point's camera pages (loading). */
	private static CameraImagesActivity openCameras(String location, String point) throws Exception {
		CamerasActivity locations = (CamerasActivity) open("CamerasActivity");
		waitUntil(() -> locations.loadingLayout.getVisibility() == View.GONE);
		// Rows are found by their shown name, so the test does not depend on the order the server
		// lists them in.
		tap(locations.listView, position(locations.listView, location));
		// next builds whichever activity the tap started, so this cast fails if the row opened
		// some other screen.
		CamerasSubCategoryActivity points = (CamerasSubCategoryActivity) next(locations);
		waitUntil(() -> points.loadingLayout.getVisibility() == View.GONE);
		tap(points.listView, position(points.listView, point));
		return (CameraImagesActivity) next(points);
	}

	/**
	 * The list's context tells which screen the list is on. On the locations screen rows match by
	 * location name; on the points screen they match by title. A missing name fails with that name
	 * instead of returning an unusable index.
	 */
	private static int position(ListView list, String name) {
		for (int i = 0; i < list.getCount(); i++) {
			PointOfInterest poi = (PointOfInterest) list.getItemAtPosition(i);
			if (name.equals(list.getContext() instanceof CamerasActivity ? poi.getLocationName() : poi.getTitle())) {
				return i;
			}
		}
		throw new AssertionError(name + " not listed");
	}

	private static ViewGroup pages(CameraImagesActivity images) {
		// The swipe view's first child holds one child view per camera page; the tests count and
		// read those children.
		return (ViewGroup) images.swipeView.getChildAt(0);
	}

	@Test
	public void pointShowsOnePagePerCamera() throws Exception {
		CameraImagesActivity images = openCameras("Zagreb", "Zagreb - Jankomir");
		// Pages appear asynchronously, so the checks start only once both of this point's pages
		// are there.
		waitUntil(() -> pages(images).getChildCount() == 2);

		assertEquals("Zagreb - Jankomir", text(images.getWindow().getDecorView(), R.id.title_textview));
		assertEquals("Jankomir, smjer Zagreb", text(pages(images).getChildAt(0), R.id.title));
		View second = pages(images).getChildAt(1);
		assertEquals("Jankomir, smjer Karlovac", text(second, R.id.title));
		// Its info text is "null": hidden.
		assertEquals(View.INVISIBLE, second.findViewById(R.id.info_text).getVisibility());
	}

	@Test
	public void failedImageDropsItsPageAndTheDialogClosesTheScreen() throws Exception {
		// The south portal's camera has no picture.
		CameraImagesActivity images = openCameras("Autocesta A1", "Tunel Sveti Rok");
		// The dialog shows up only after the failure, so waiting for it also means the page count
		// has settled.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

		assertEquals(1, pages(images).getChildCount());
		assertEquals(images.getString(R.string.gen_no_internet_data), dialogMessage());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the work posted by the button's click run before isFinishing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(images.isFinishing());
	}

	@Test
	public void aPointWhoseOnlyCameraIsOffTheAirEndsItsSpinner() throws Exception {
		// Its camera has no picture and was never updated.
		CameraImagesActivity images = openCameras("Autocesta A1", "Tunel Mala Kapela");
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

		// No page is added at all, yet the loading spinner must still be hidden.
		assertEquals(0, pages(images).getChildCount());
		assertEquals(View.GONE, images.findViewById(R.id.loading).getVisibility());
	}

	@Test
	public void freshCacheIsUsedWithoutARequestAndEmptyShowsTheEmptyLayout() throws Exception {
		// Caches an empty JSON array whose expiry is 3600000 ms (one hour) ahead of now. The
		// locations screen then lists zero rows and shows its empty layout. REPLACE overwrites any
		// row already stored under that id.
		new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
				"REPLACE INTO json_data (id, json, expires, etag, url) VALUES (7, '[]', ?, NULL, NULL)",
				new Object[] { System.currentTimeMillis() + 3600000 });

		CamerasActivity locations = (CamerasActivity) open("CamerasActivity");
		waitUntil(() -> locations.loadingLayout.getVisibility() == View.GONE);
		assertEquals(0, locations.listView.getCount());
		assertEquals(View.VISIBLE, locations.emptyLayout.getVisibility());
	}

	@Test
	public void tvShowsTheEpisodeDateAndTheButtonPlaysTheVideo() throws Exception {
		// The screen shows the time in the device's zone.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Zagreb"));
		TrafficInfoTVActivity tv = (TrafficInfoTVActivity) open("TrafficInfoTVActivity");
		waitUntil(() -> tv.seeTheShowButton.getVisibility() == View.VISIBLE);
		// The expected time in this text holds only for the zone set above.
		assertEquals("Emisija objavljena: 10.12.2026.  18:30", tv.bodyText.getText().toString());

		// Clicking swaps the info layout for the video view and points the video view at the
		// episode's file.
		tv.seeTheShowButton.performClick();
		assertEquals(View.VISIBLE, tv.videoView.getVisibility());
		assertEquals(View.GONE, tv.findViewById(R.id.info_layout).getVisibility());
		assertEquals("https://www.autoclub.example/api/rest/2.0/prometinfo/video/2026-12-10.mp4",
				shadowOf(tv.videoView).getVideoURIString());
	}
}
