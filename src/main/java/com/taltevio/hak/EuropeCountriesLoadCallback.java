package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.models.GasCountry;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

/**
 * Load callback for collection of countries.
 */
final class EuropeCountriesLoadCallback implements LoadListener {
	
	/** Reference passed from parent activity. */
	final EuropeCountriesActivity activity;
	
	
    /**
     * Constructor for the load callback.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     */	
	EuropeCountriesLoadCallback(EuropeCountriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError() {
		// Failed loading
		this.activity.showMessageDialog(this.activity.getString(R.string.gen_no_internet_data));
		this.activity.searchField.setVisibility(View.GONE);
		this.activity.loadingLayout.setVisibility(View.GONE);
		// Hiding the search field leaves only the empty view after a failure.
		this.activity.countriesList.setEmptyView(this.activity.emptyLayout);
	}

	@Override
	public final void onLoaded(ModelCollection controller) {

		// Get reference for the data controller and get store
		this.activity.dataStore = (Store) controller;

		// Failed loading
		if ((this.activity.dataStore == null) || (this.activity.dataStore.getItems() == null)) {
			
			// Failed loading; the search, cleared on restart, then filters an empty store
			this.activity.dataStore = new Store();
			this.activity.showMessageDialog(this.activity.getString(R.string.gen_no_internet_data));
			this.activity.searchField.setVisibility(View.GONE);
			this.activity.loadingLayout.setVisibility(View.GONE);
			this.activity.countriesList.setEmptyView(this.activity.emptyLayout);
			return;
		}

		for (GasCountry model : (ArrayList<GasCountry>) this.activity.dataStore.getItems()) {
			
			// Items are appended without clearing, so a second load duplicates the entries.
			this.activity.countriesAdapter.add(model);
		}

		// Update adapter and display results to the user
		this.activity.countriesAdapter.notifyDataSetChanged();
		this.activity.loadingLayout.setVisibility(View.GONE);
		this.activity.countriesList.setEmptyView(this.activity.emptyLayout);	
	}

	@Override
	public final void onStart() {
	}
}
