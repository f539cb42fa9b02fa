/*
 * Tests the highway tolls screen against prices from the stub server. open() waits until the roads
 * are loaded, shown by the scroll view becoming visible. pick() taps a selector button, builds the
 * ItemSelectActivity from the intent the tap requested and reads its items; when given a name it
 * also taps that item and hands the result back. prices() waits for the price block and reads the
 * category and amount of its rows. The tests cover a relation's prices, distance and notice, an
 * entry priced with no exit, which stations are offered as exits, and the empty state when the
 * server gives no answer.
 */
package com.taltevio.hak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.utils.EmptyLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Highway tolls: road, entry and exit picked in the app's picker, prices from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class TollsActivityTest {

	private static void waitFor(final View view) throws InterruptedException {
		// The screen shows these views only when loading finishes, so visibility is the signal
		// polled for.
		AppTestSupport.waitUntil(() -> view.getVisibility() == View.VISIBLE);
	}

	/** The tolls screen as the home menu opens it, once the roads are loaded. */
	private static TollsActivity open() throws Exception {
		TollsActivity tolls = (TollsActivity) AppTestSupport.open("TollsActivity");
		waitFor(tolls.findViewById(R.id.scroll_view));
		return tolls;
	}

	/** Clicks the button, then the item of this name in the picker it opens; gives the picker's list. */
	private static List<String> pick(TollsActivity tolls, int button, String name) {
		tolls.findViewById(button).performClick();
		// The pending start-for-result that the button tap made.
		ShadowActivity.IntentForResult request = shadowOf(tolls).getNextStartedActivityForResult();
		// The picker is built from that intent, which carries its list of items.
		ItemSelectActivity picker = Robolectric.buildActivity(ItemSelectActivity.class, request.intent).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.items_listview);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add((String) list.getAdapter().getItem(i));
		}
		if (name != null) {
			// The name must be in the list; indexOf gives -1 otherwise.
			shadowOf(list).performItemClick(names.indexOf(name));
			// The picker's result is handed back by hand, as a finished pick would deliver it.
			shadowOf(tolls).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		}
		return names;
	}

	private static List<String> prices(TollsActivity tolls) throws InterruptedException {
		waitFor(tolls.findViewById(R.id.toll_prices));
		TableLayout table = (TableLayout) tolls.findViewById(R.id.tableLayout1);
		List<String> prices = new ArrayList<String>();
		// Starts at 1 and steps by 2, so only odd-indexed rows are read as prices; each is
		// category and amount joined by a space.
		for (int i = 1; i < table.getChildCount(); i += 2) {
			TableRow row = (TableRow) table.getChildAt(i);
			prices.add(((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText());
		}
		return prices;
	}

	/** How many of the screen's views show this text. */
	private static int shown(TollsActivity tolls, String text) {
		ArrayList<View> views = new ArrayList<View>();
		// FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case.
		tolls.findViewById(R.id.main_view).findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		return views.size();
	}

	@Test
	public void pricesOfTheChosenRelation() throws Exception {
		TollsActivity tolls = open();
		pick(tolls, R.id.buttonHighways, "A1 Zagreb - Split");
		pick(tolls, R.id.buttonEntry, "Lučko");
		pick(tolls, R.id.buttonExit, "Ogulin");

		// 85 km at the server's rates per km: 0.12, 0.24, 0.38, 0.72, 1.44
		assertEquals("[IA 10,20 kn, I 20,40 kn, II 32,30 kn, III 61,20 kn, IV 122,40 kn]", prices(tolls).toString());
		// The distance shows one decimal; the price check above multiplies these 85 km by each
		// rate, for example 85 × 0.38 = 32.30.
		assertEquals("Prijeđeni put: 85.0 km", ((TextView) tolls.findViewById(R.id.distance)).getText().toString());
		assertEquals(View.VISIBLE, tolls.findViewById(R.id.disclaimer).getVisibility());
		// A1's notice, once; the next relation, which has none, drops it
		assertEquals(1, shown(tolls, "Radovi kod čvora Karlovac"));
		// A second relation on A6, whose answer has no notice.
		pick(tolls, R.id.buttonHighways, "A6 Bosiljevo - Rijeka");
		pick(tolls, R.id.buttonEntry, "Vrbovsko");
		pick(tolls, R.id.buttonExit, "Rijeka");
		// Called only to wait until the new prices are shown.
		prices(tolls);
		assertEquals(0, shown(tolls, "Radovi kod čvora Karlovac"));

		// The zone info button opens the toll categories, and building that screen must not throw.
		tolls.findViewById(R.id.zone_info).performClick();
		Intent categories = shadowOf(tolls).getNextStartedActivity();
		assertEquals(TollCategoryActivity.class.getName(), categories.getComponent().getClassName());
		Robolectric.buildActivity(TollCategoryActivity.class, categories).setup();
	}

	@Test
	public void independentEntryIsPricedAtOnceWithNoExit() throws Exception {
		TollsActivity tolls = open();
		pick(tolls, R.id.buttonHighways, "A6 Bosiljevo - Rijeka");
		pick(tolls, R.id.buttonEntry, "Krčki most");

		// Picking the independent entry hides the exit button and prices it at once with fixed
		// amounts.
		assertEquals(View.GONE, tolls.findViewById(R.id.buttonExit).getVisibility());
		assertEquals("[IA 17,00 kn, I 35,00 kn, II 55,00 kn, III 90,00 kn, IV 150,00 kn]", prices(tolls).toString());
	}

	@Test
	public void exitsLeaveOutTheEntryAndEntryOnlyStationsAndAddTheConnectedRoad() throws Exception {
		TollsActivity tolls = open();
		pick(tolls, R.id.buttonHighways, "A1 Zagreb - Split");
		// The exit list drops Lučko and the stations that are entry only, and adds the stations of
		// the connected A6.
		pick(tolls, R.id.buttonEntry, "Lučko");

		assertEquals("[Karlovac, Ogulin, Split, Vrbovsko, Delnice, Rijeka, Krčki most]",
				pick(tolls, R.id.buttonExit, null).toString());
	}

	@Test
	public void noAnswerShowsTheEmptyState() throws Exception {
		// no network: every request goes to a proxy that is not there
		Field client = hr.taltevio.io.HttpRequest.class.getDeclaredField("sharedClient");
		client.setAccessible(true);
		DefaultHttpClient offline = new DefaultHttpClient();
		offline.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost("127.0.0.1", 9));
		client.set(null, offline);
		try {
			TollsActivity tolls = open();

			// With no answer the screen shows the no-internet dialog.
			assertEquals(tolls.getString(R.string.gen_no_internet_data),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			LinearLayout main = (LinearLayout) tolls.findViewById(R.id.main_view);
			// An EmptyLayout is added as the last child of the main view, and the entry button
			// stays hidden.
			assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof EmptyLayout);
			assertEquals(View.GONE, tolls.findViewById(R.id.buttonEntry).getVisibility());
		} finally {
			// Clears the field whether the assertions pass or not, so the offline client is not
			// left in place for later tests.
			client.set(null, null);
		}
	}
}
