package com.taltevio.hak;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.taltevio.hak.utils.NetworkUtils;

/**
 * Click listener for fuel price categories.
 */
final class FuelPriceCategoriesItemClickListener implements AdapterView.OnItemClickListener {
	
	/** Reference passed from parent activity. */
	final FuelPriceCategoriesActivity activity;
	
	
    /**
     * Constructor for the click listener.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     */	
	FuelPriceCategoriesItemClickListener(FuelPriceCategoriesActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param av
	 *          The adapter view of the click. */
	@Override
	public final void onItemClick(AdapterView av, View view, int index, long i) {
		
		Intent intent;
		
		switch(index) {
		// Nothing happens on these positions
		case 0:
		// Positions 0 and 5 are headers or separators and do nothing.
		case 5:
			break;
		// European countries
		case 6:
			intent = new Intent(this.activity, EuropeCountriesActivity.class);
			this.activity.startActivity(intent);
			break;
			
		default:
			// If internet is not available but helper has cached data, continue, otherwise quit
			if (!(this.activity.fuelHelper != null && this.activity.fuelHelper.hasData() && 
					!this.activity.fuelHelper.isStale()) && 
					!NetworkUtils.isNetworkAvailable(this.activity)) {
				this.activity.showNoInternetDialog(); 
				break;
			}

			// Intent to start the fuel screen for a single fuel type
			intent = new Intent(this.activity, FuelPriceActivity.class);
			// The type is index minus 1 because of the leading row at position 0; for example,
			// position 1 gives type 0.
			intent.putExtra("type", index - 1);
			this.activity.startActivity(intent);
			break;
		}
	}	
}
