package com.taltevio.hak;

import android.text.Editable;
import android.text.TextWatcher;

import com.taltevio.hak.models.GasCountry;

import java.util.ArrayList;

/**
 * Listener for text changes in filter box.
 */
final class EuropeCountriesSearchWatcher implements TextWatcher {
	
	/** Reference passed from parent activity. */
	final EuropeCountriesActivity activity;
	
	
    /**
     * Constructor for the watcher.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     */	
	EuropeCountriesSearchWatcher(EuropeCountriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		
        // Filter countries by the entered text
        ArrayList<GasCountry> countries = (ArrayList<GasCountry>) this.activity.dataStore.filter(new CountryNameFilter(this, editable)).getItems();
        
		// The adapter is cleared and refilled on every edit, so the filter always runs over the
		// full store.
		this.activity.countriesAdapter.clear();
        for (GasCountry model : countries) {
        	this.activity.countriesAdapter.add(model);
        }
        
        this.activity.countriesAdapter.notifyDataSetChanged();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Unused callback
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		
		// An empty or "null" text resets to the full list; afterTextChanged then filters with the
		// same empty text anyway.
		if ((s.toString().equals("null")) || (s.toString().equalsIgnoreCase(""))) {
			
	        this.activity.countriesAdapter.clear();
	        for (GasCountry model : (ArrayList<GasCountry>) this.activity.dataStore.getItems()) {
	        	this.activity.countriesAdapter.add(model);
	        }
	        
	        this.activity.countriesAdapter.notifyDataSetChanged();
		}
	}
}
