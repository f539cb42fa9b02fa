/*
 * Loads the list of European countries with fuel prices, then lets the user filter and pick one.
 * The request goes to a single JSON provider with caching on, and carries a token, an output
 * format and a language. The language is the saved chosen-language preference, or "en" in
 * multilingual mode and "hr" otherwise. EuropeCountriesLoadCallback receives the activity. The
 * item, search and retry listeners all work on these package-visible fields.
 */
package com.taltevio.hak;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltevio.cti.R;
import com.taltevio.hak.adapters.CountryListAdapter;
import com.taltevio.hak.generated.params.EuGasPricesParams;
import com.taltevio.hak.generated.parsers.GasCountryParser;
import com.taltevio.hak.generated.stores.EuGasPricesStore;
import com.taltevio.hak.utils.EmptyLayout;
import com.taltevio.hak.utils.LanguageUtils;

import hr.taltevio.data.core.Format;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

public class EuropeCountriesActivity extends HakActivity {
	ListView countriesList;
	CountryListAdapter countriesAdapter;
	EmptyLayout emptyLayout;
	RelativeLayout loadingLayout;
	/**
	 * The list object is given to countriesAdapter, so its contents must be changed in place.
	 */
	ArrayList countries = new ArrayList();
	AutoCompleteTextView searchField;
	/** The loaded countries, which the search filters; empty until the load ends. */
	Store dataStore = new Store();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_countries);
		this.setTitle(R.string.fuel_price_choose_country);

		countriesList = (ListView) findViewById(R.id.countries_listview);
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		searchField = (AutoCompleteTextView) findViewById(R.id.search);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// This local store loads the countries; the callback puts them in the dataStore field.
		EuGasPricesStore dataStore = new EuGasPricesStore(Format.JSON, this);
		dataStore.addProvider("default", "https://www.roadclub.example/api/rest/2.0/EuFuelPrices/");
		dataStore.selectProvider("default");
		dataStore.setParser(new GasCountryParser());
		dataStore.setUseCache(true);

		EuGasPricesParams params = new EuGasPricesParams();
		params.setToken(LanguageUtils.getToken(multilingual));
		params.setOutput("json");
		// The saved language wins. The flag only picks the default used when no preference is
		// stored.
		params.setLang(prefs.getString("CHOSEN_LANGUAGE_SYMBOL", multilingual ? "en" : "hr"));

		dataStore.setParams(params);

		// The load runs in the background and reports through the callback, so onCreate goes on
		// wiring the views without waiting.
		dataStore.loadAsync(new EuropeCountriesLoadCallback(this));

		countriesList.setOnItemClickListener(new EuropeCountriesItemClickListener(this));
		searchField.addTextChangedListener(new EuropeCountriesSearchWatcher(this));
		searchField.setOnClickListener(new EuropeCountriesRetryClickListener(this));
		countriesAdapter = new CountryListAdapter(this, countries);
		countriesList.setAdapter(countriesAdapter);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// setText notifies TextWatchers, so clearing the field also runs the search watcher on a
		// return to the screen.
		searchField.setText("");
		countriesAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onStart(){
		super.onStart();
	}
	
}
