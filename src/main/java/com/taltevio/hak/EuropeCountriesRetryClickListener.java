package com.taltevio.hak;

import android.view.View;

/**
 * Click listener that enables the filter field.
 */
final class EuropeCountriesRetryClickListener implements View.OnClickListener {
	
	/** Reference passed from parent activity. */
	final EuropeCountriesActivity activity;
	
	
    /**
     * Constructor for the click listener.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     */	
	EuropeCountriesRetryClickListener(EuropeCountriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		// Activate filter field
		this.activity.searchField.setEnabled(true);
	}
}
