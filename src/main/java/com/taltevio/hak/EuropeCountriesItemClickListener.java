package com.taltevio.hak;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

/**
 * Click listener for country items.
 */
final class EuropeCountriesItemClickListener implements AdapterView.OnItemClickListener {
	
	/** Reference passed from parent activity. */
	final EuropeCountriesActivity activity;
	
	
    /**
     * Constructor for the click listener.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     */	
	EuropeCountriesItemClickListener(EuropeCountriesActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param av
	 *          The adapter view of the click. */
	@Override
	public final void onItemClick(AdapterView av, View view, int pos, long i) {
		
		// Intent to start country fuel prices screen
		Intent intent = new Intent(this.activity, CountryFuelActivity.class);
		// The extra is read back as a Parcelable, so pos must index the same list the adapter
		// currently shows.
		intent.putExtra("country", (Parcelable) this.activity.countries.get(pos));
		this.activity.startActivity(intent);
	}	
}
