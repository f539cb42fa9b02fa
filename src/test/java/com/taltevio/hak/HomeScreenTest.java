/*
 * Starts the app as a returning user and checks the home screen. It covers the menu labels and
 * their paging, a menu item and the impressum button opening web pages, the club configuration
 * stored in preferences, and the dialog for an unanswered connection check. views collects
 * matching views depth-first, and menuLabels uses it to read the non-empty labels. assertPageShown
 * checks the URL the web view was asked to load, then finishes the page by hand.
 */
package com.taltevio.hak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.swipeview.SwipeView;

import hr.taltevio.data.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** The app's start, its home screen and the web pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	/** The views under a view that pass a test, in drawing order. */
	static List<View> views(View view, Predicate<View> test) {
		// Pre-order: a view is added before its descendants, and a match's children are still
		// searched.
		List<View> found = new ArrayList<View>();
		if (test.test(view)) {
			found.add(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			found.addAll(views(((ViewGroup) view).getChildAt(i), test));
		}
		return found;
	}

	/** The labels of the home menu, page after page. */
	static List<String> menuLabels(Activity home) {
		List<String> labels = new ArrayList<String>();
		for (View label : views(home.getWindow().getDecorView(), v -> v.getId() == R.id.menuItemLabel)) {
			// Labels with empty text are left out of the count.
			if (((TextView) label).getText().length() > 0) {
				labels.add(((TextView) label).getText().toString());
			}
		}
		return labels;
	}

	@Test
	public void theMenuShowsTheAssetsItemsOnPagesAndATapOpensItsScreen() throws Exception {
		HomeScreenActivity home = AppTestSupport.startHome();
		View root = home.getWindow().getDecorView();
		List<String> labels = menuLabels(home);
		assertEquals(17, labels.size());
		assertEquals("Benzinske postaje", labels.get(0));
		assertEquals("Obavijesti", labels.get(16));
		// 4 rows of 3 a page
		ViewGroup pages = (ViewGroup) views(root, v -> v instanceof SwipeView).get(0);
		// At 12 items a page, 17 labels need two pages (12 + 5), which is the child count asserted
		// here.
		assertEquals(2, ((ViewGroup) pages.getChildAt(0)).getChildCount());

		// Menu items carry as tag the simple class name of the screen they open.
		root.findViewWithTag("WebViewActivity").performClick();
		Activity membership = AppTestSupport.next(home);
		assertTrue(membership instanceof WebViewActivity);
		assertPageShown(membership, "https://go.roadassist.example/m-clanske-usluge?lang=hr");
	}

	@Test
	public void impressumButtonOpensTheClubsPage() throws Exception {
		HomeScreenActivity home = AppTestSupport.startHome();
		home.findViewById(R.id.impressum_image_button).performClick();
		Activity impressum = AppTestSupport.next(home);
		assertEquals("Impresum 1.0", ((TextView) impressum.findViewById(R.id.title_textview)).getText().toString());
		assertPageShown(impressum, "http://go.autoclub.example/smartphone-impressum-android/?lang=hr");

		// multilingual, English chosen: the English page
		Config.setTrue("hak_multilingual");
		// The preference is read on the click, so changing it after startup is enough to switch
		// the page's lang parameter.
		PreferenceManager.getDefaultSharedPreferences(home).edit().putString("CHOSEN_LANGUAGE_SYMBOL", "en").commit();
		home.findViewById(R.id.impressum_image_button).performClick();
		assertPageShown(AppTestSupport.next(home), "http://go.autoclub.example/smartphone-impressum-android/?lang=en");
	}

	@Test
	public void theClubsConfigurationLandsInThePreferences() throws Exception {
		HomeScreenActivity home = AppTestSupport.startHome();
		// The configuration arrives after startup, so this polls until the assistance number is
		// stored.
		AppTestSupport.waitUntil(() -> "0800 555 001".equals(
				PreferenceManager.getDefaultSharedPreferences(home).getString("Phone_HAK_Assistance", null)));
	}

	@Test
	public void noAnswerToTheConnectionCheckShowsItsDialog() throws Exception {
		HomeScreenActivity home = AppTestSupport.startHome();
		// Calling onPostExecute with null directly reproduces a connection check that got no
		// answer, without running the task.
		new ApiRequestTask(home, (byte) 0).onPostExecute(null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's more button opens a help page with ACTION_VIEW; ok then closes the dialog.
		dialog.findViewById(R.id.more).performClick();
		Intent help = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertEquals("http://go.auto-club.example/android-ssl-greska-hr", help.getDataString());
		dialog.findViewById(R.id.ok).performClick();
		assertFalse(dialog.isShowing());
	}

	/** The web view asked for the page; once it has loaded, the loading view is gone. */
	private static void assertPageShown(Activity screen, String url) {
		WebView web = (WebView) screen.findViewById(R.id.web_view);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// Robolectric's WebView loads nothing, so the screen's own client is told by hand that the
		// page finished, letting it hide the loading layout.
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertEquals(View.GONE, screen.findViewById(R.id.loading_layout).getVisibility());
	}
}
