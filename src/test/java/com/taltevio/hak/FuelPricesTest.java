/*
 * Walks the fuel-price screens from the home menu and compares what each screen shows as flat
 * strings. texts flattens a view tree into its visible texts and image markers, each followed by a
 * bar. rows applies texts to every row the list's adapter builds. The tests cover the category
 * list, a fuel's vendor prices, the European countries and one country's prices, the country
 * search, and a failed country load.
 */
package com.taltevio.hak;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevio.cti.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Croatian fuel prices by fuel, the European countries and a country's prices. */
@RunWith(RobolectricTestRunner.class)
public class FuelPricesTest {

	/**
	 * Depth-first, in child order. A hidden view drops its whole subtree, and a TextView yields
	 * its text. An ImageView with a drawable yields one word for the drawable resource it was
	 * created from. For example, a row with a visible up arrow and the texts "Eurosuper 95" and
	 * "10.41" gives "up|Eurosuper 95|10.41|".
	 */
	private static String texts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "|";
		}
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			// The resource id identifies which drawable was loaded; any other image, such as a
			// logo or a flag, reads as "image".
			int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
			return (res == R.drawable.gas_price_container_up ? "up" : res == R.drawable.gas_price_container_down ? "down"
					: res == R.drawable.gas_price_container_neutral ? "same" : "image") + "|";
		}
		// Other views are recursed into if they are groups; a plain view that is neither text nor
		// image adds nothing.
		String text = "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text += texts(((ViewGroup) view).getChildAt(i));
		}
		return text;
	}

	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		// Each row is built fresh with a null convertView, so rows that would be off screen are
		// included as well.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(texts(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	private static FuelPriceCategoriesActivity categories() throws Exception {
		return (FuelPriceCategoriesActivity) AppTestSupport.open("FuelPriceCategoriesActivity");
	}

	/**
	 * Native graphics makes bitmaps really decode, which the vendor logos in the expected rows
	 * need.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aFuelShowsEachVendorsPricesAndACountryItsPricesInEuros() throws Exception {
		FuelPriceCategoriesActivity categories = categories();
		ListView list = (ListView) categories.findViewById(R.id.fuel_price_categories_listview);
		assertEquals("[Odaberite vrstu goriva|, Benzin|, Dizel|, Autoplin|, Ostalo|, Cijene goriva u inozemstvu|, Odaberite državu|]",
				rows(list).toString());

		// Position 1 is "Benzin", right after the heading row at 0; position 6 further down is the
		// country row under the second heading.
		shadowOf(list).performItemClick(1);
		FuelPriceActivity prices = (FuelPriceActivity) AppTestSupport.next(categories);
		AppTestSupport.waitUntil(() -> prices.loadingLayout.getVisibility() == View.GONE);
		// each vendor's header (logo, description) and its petrol prices, trend first; the logos
		// come from the copies saved when the list was first laid out (native graphics decode for real)
		assertEquals("[image|Cijene na benzinskim postajama INA.|, up|Eurosuper 95|10.41|na dan 14.5.2013.|,"
				+ " down|Eurosuper 98|10.82|na dan 14.5.2013.|, image|, same|Eurosuper 95|10.38|na dan 14.5.2013.|,"
				+ " image|Cijene na postajama Tifon.|, down|Eurosuper 95|10.35|na dan 13.5.2013.|]",
				rows((ListView) prices.findViewById(R.id.listView)).toString());

		shadowOf(list).performItemClick(6);
		EuropeCountriesActivity countries = (EuropeCountriesActivity) AppTestSupport.next(categories);
		AppTestSupport.waitUntil(() -> countries.loadingLayout.getVisibility() == View.GONE);
		ListView countryList = (ListView) countries.findViewById(R.id.countries_listview);
		assertEquals("[image|Austrija|Österreich|, image|Bosna i Hercegovina|Bosna i Hercegovina|, image|Italija|Italia|,"
				+ " image|Mađarska|Magyarország|, image|Slovenija|Slovenija|]", rows(countryList).toString());

		shadowOf(countryList).performItemClick(3);
		CountryFuelActivity country = (CountryFuelActivity) AppTestSupport.next(countries);
		AppTestSupport.waitUntil(() -> country.loadingLayout.getVisibility() == View.GONE);
		// The expected euro prices are the HUF prices divided by the rate and rounded to two
		// places. For example, 419.00 / 294.99 ≈ 1.42, 425.00 / 294.99 ≈ 1.44 and 259.00 / 294.99
		// ≈ 0.88.
		assertEquals("image|Mađarska|Magyarország|image|Cijene u valuti HUF|Eurosuper 95|419.00|Eurodiesel|425.00|"
				+ "Autoplin|259.00|Cijene u eurima|Eurosuper 95|1.42|Eurodiesel|1.44|Autoplin|0.88|"
				+ "Tečaj: 1 EUR = 294,99 HUF, na dan 12.5.2013.|", texts(country.mainLayout));
	}

	@Test
	public void theSearchFiltersByTheCroatianOrTheNativeName() throws Exception {
		FuelPriceCategoriesActivity categories = categories();
		shadowOf((ListView) categories.findViewById(R.id.fuel_price_categories_listview)).performItemClick(6);
		EuropeCountriesActivity countries = (EuropeCountriesActivity) AppTestSupport.next(categories);
		EditText search = (EditText) countries.findViewById(R.id.search);
		// typed before the load ends
		search.setText("m");
		// A query typed during loading must not break the filtering that follows once the list is
		// in.
		AppTestSupport.waitUntil(() -> countries.loadingLayout.getVisibility() == View.GONE);
		ListView list = (ListView) countries.findViewById(R.id.countries_listview);
		search.setText("mađ");
		// The adapter is read right after setText, so filtering has to be done within that call;
		// lowercase queries find capitalised names.
		assertEquals("[image|Mađarska|Magyarország|]", rows(list).toString());
		search.setText("öst");
		assertEquals("[image|Austrija|Österreich|]", rows(list).toString());
		search.setText("");
		// An empty query brings back all 5 countries.
		assertEquals(5, list.getAdapter().getCount());
	}

	@Test
	public void aLoadErrorShowsTheEmptyLayout() throws Exception {
		FuelPriceCategoriesActivity categories = categories();
		// a language the server has no country names in
		PreferenceManager.getDefaultSharedPreferences(categories).edit().putString("CHOSEN_LANGUAGE_SYMBOL", "de").commit();
		shadowOf((ListView) categories.findViewById(R.id.fuel_price_categories_listview)).performItemClick(6);
		EuropeCountriesActivity countries = (EuropeCountriesActivity) AppTestSupport.next(categories);
		AppTestSupport.waitUntil(() -> countries.loadingLayout.getVisibility() == View.GONE);
		// On a failed load the search box is hidden and the empty layout is shown, along with the
		// no-data alert.
		assertEquals(View.GONE, countries.findViewById(R.id.search).getVisibility());
		assertEquals(View.VISIBLE, countries.findViewById(R.id.empty_layout).getVisibility());
		assertEquals(categories.getString(R.string.gen_no_internet_data),
				shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// back on the screen later: the search is cleared
		countries.onRestart();
	}
}
