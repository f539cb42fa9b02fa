/*
 * Lists the prices for one fuel type, taken from the intent's "type" extra. Type values 0 to 4
 * choose the title. Any other value leaves the title null. The adapter wraps items and draws with
 * a font loaded from the app assets. FuelPriceLoadTask gets the activity and works on the
 * package-visible lists and key set. The two lookups search priceList from the start.
 */
package com.taltevio.hak;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltevio.cti.R;
import com.taltevio.hak.model.FuelPrice;
import com.taltevio.hak.model.FuelVendor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class FuelPriceActivity extends HakActivity {
	com.taltevio.hak.adapters.FuelPriceListAdapter fuelAdapter;
	RelativeLayout loadingLayout;
	int fuelType = 0;
	String[] fuelTypeNames = new String[] { "Benzin", "Dizel", "Autoplin", "Ostalo" };
	ArrayList prices = new ArrayList();
	ArrayList items = new ArrayList();
	ArrayList priceList = new ArrayList();
	/**
	 * A HashSet, so a key added twice is stored once.
	 */
	Set uniqueKeys = new HashSet();
	private String title;
	private ListView listView;

	/**
	 * Returns the first entry of {@link #priceList} with the given name, or null if there is none.
	 */
	FuelPrice findPrice(String name) {
		for (int i = 0; i < priceList.size(); i++) {
			// Returns the first match. An entry with a null name throws here, while a null
			// argument just matches nothing.
			if (((FuelPrice) priceList.get(i)).getName().equals(name)) {
				return (FuelPrice) priceList.get(i);
			}
		}
		return null;
	}

	/**
	 * Returns the vendor of {@link #priceList} with the given name, or null if there is none.
	 */
	static FuelVendor findVendor(FuelPriceActivity activity, String name) {
		for (int i = 0; i < activity.priceList.size(); i++) {
			if (((FuelVendor) activity.priceList.get(i)).getName().equals(name)) {
				return (FuelVendor) activity.priceList.get(i);
			}
		}
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fuel_price_new);

		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// getExtras returns null when the intent has no extras, so the caller must always pass
		// "type".
		fuelType = extras.getInt("type");
		

		switch (fuelType) {
		case 0:
			title = getString(R.string.fuel_price_benzine_title);
			break;
		case 1:
			title = getString(R.string.fuel_price_diesel_title);
			break;
		case 2:
			title = getString(R.string.fuel_price_car_gas_title);
			break;
		case 3:
			title = getString(R.string.gen_rest);
			break;
		case 4:
			title = getString(R.string.fuel_price_choose_country);
			break;
		}
		this.setTitleText(title);
		// The adapter wraps items, not priceList, so the rows shown are whatever the task puts in
		// items.
		fuelAdapter = new com.taltevio.hak.adapters.FuelPriceListAdapter(this, items, Typeface.createFromAsset(getAssets(), "fonts/digital-7.ttf"));
		listView = (ListView) this.findViewById(R.id.listView);
		listView.setAdapter(fuelAdapter);
		// The task is given no arguments and reads the activity's fields.
		new FuelPriceLoadTask(this).execute(new Context[]{});
	}

}
