package com.taltevio.hak;

import android.os.AsyncTask;

import com.taltevio.hak.utils.JsonCache;

/**
 * Background task that loads fuel price data into the cache helper.
 */
public final class FuelPriceCategoriesLoadTask extends AsyncTask<Object, Integer, Integer> {
	
	/** Reference passed from parent activity. */
	final FuelPriceCategoriesActivity activity;
	
	
    /**
     * Constructor for the task.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     */	
	public FuelPriceCategoriesLoadTask(FuelPriceCategoriesActivity activity) {
		this.activity = activity;    		
	}    	

	/**
	 * Executed on a background thread. 
	 * Class is meant to be used for small operations that block the UI thread in a short period.
	 * Initializes the activity.
	 */	
	@Override
	protected Integer doInBackground(Object... params) {		
		
		// Load cached data, fetch it from the server if missing or stale
		this.activity.fuelHelper = new JsonCache(this.activity, 5, this.activity.database, this.activity.multilingual);
		this.activity.fuelHelper.load();
		if (!this.activity.fuelHelper.hasData() || this.activity.fuelHelper.isStale()) {
			this.activity.fuelHelper.refresh();
		}
		return null;
	}
}
