/*
 * Shows the fuel price categories as a fixed list of labels. A prompt comes first, then the four
 * fuel types, then two foreign-price rows that are added only when not multilingual. That gives 5
 * or 7 rows. A FuelPriceCategoriesLoadTask is started with the activity as its context, and
 * FuelPriceCategoriesItemClickListener handles taps on the rows.
 */
package com.taltevio.hak;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.taltevio.cti.R;
import com.taltevio.hak.adapters.LabelListAdapter;
import com.taltevio.hak.utils.JsonCache;

import java.util.ArrayList;

/**
 * Shows a list of fuel price categories.
 */
public class FuelPriceCategoriesActivity extends HakActivity {

	JsonCache fuelHelper;
	private ArrayList categories = new ArrayList();
	private ListView categoriesList;
	private LabelListAdapter categoriesAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fuel_price_categories);
		this.hideTitle();
		// Position 0 holds the prompt, so the real categories start at position 1.
		this.categories.add(this.getString(R.string.gas_stations_choose_fuel_type));
		this.categories.add(this.getString(R.string.fuel_price_benzine_title));
		this.categories.add(this.getString(R.string.fuel_price_diesel_title));
		this.categories.add(this.getString(R.string.fuel_price_car_gas_title));
		this.categories.add(this.getString(R.string.gen_rest));
		if (!multilingual) {
			this.categories.add(this.getString(R.string.fuel_price_foreign_title));
			this.categories.add(this.getString(R.string.fuel_price_choose_country));
		}

		new FuelPriceCategoriesLoadTask(this).execute(new Context[]{this});
		categoriesList = (ListView) findViewById(R.id.fuel_price_categories_listview);
		categoriesList.setOnItemClickListener(new FuelPriceCategoriesItemClickListener(this));
        // The adapter wraps the same list, which is complete by this point, since every label is
        // added above.
        categoriesAdapter = new LabelListAdapter(this, this.categories);
		categoriesList.setAdapter(categoriesAdapter);
	}
}
