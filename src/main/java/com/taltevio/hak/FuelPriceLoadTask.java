package com.taltevio.hak;

import android.os.AsyncTask;
import android.view.View;

import com.taltevio.hak.model.FuelPrice;
import com.taltevio.hak.model.FuelVendor;
import com.taltevio.hak.utils.JsonCache;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background class for loading of fuel price data in the background and publishing results to the UI.
 */
public final class FuelPriceLoadTask extends AsyncTask<Object, Integer, Integer> {
	
	/** Reference passed from parent activity. */
	final FuelPriceActivity activity;
	
	
    /**
     * Constructor for the task.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     */	
	public FuelPriceLoadTask(FuelPriceActivity activity) {
		this.activity = activity;    		
	}    	
	
    /**
     * Loads fuel prices into the activity's lists.
     * 
     * @return
     * 			Nothing. 
     */	
	private Integer loadFuelPrices() {
		
		// Reusable JSON cache helper object
		JsonCache fuelHelper;
		JSONObject jsonObj;
		JSONArray jsonVendors;
		JSONArray jsonPrices;
		
		// Load cached data, fetch it from the server if missing or stale
		fuelHelper = new JsonCache(this.activity, 5, this.activity.database, this.activity.multilingual);
		fuelHelper.load();
		// Unlike the clubs, fuel data is also refreshed when stale, which can block this
		// background thread on network.
		if (!fuelHelper.hasData() || fuelHelper.isStale()) {
			fuelHelper.refresh();
		}
		jsonObj = fuelHelper.getJsonObject();
		
		// Load fuel prices from cache and parse them
		if (jsonObj != null) {
			try {
				jsonVendors = jsonObj.getJSONArray("Vendors");
	            for(int i =0; i < jsonVendors.length() ; i++){
	            	// Each vendor JSON goes into two lists as two separate objects.
	            	this.activity.priceList.add(new FuelVendor(jsonVendors.getJSONObject(i)));
	            	this.activity.uniqueKeys.add(new FuelVendor(jsonVendors.getJSONObject(i)));
	            }
	            
				jsonPrices = jsonObj.getJSONArray("Prices");
	            String tmpBrand = "";
	            for(int i =0; i < jsonPrices.length() ; i++){
	            	// Only prices of the selected fuel type are kept.
	            	if(jsonPrices.getJSONObject(i).getString("FuelType").equals(this.activity.fuelTypeNames[this.activity.fuelType])){
	            		// A vendor header item is inserted whenever the vendor changes. This
	            		// assumes the prices are grouped by vendor, or else a header repeats.
	            		if(!jsonPrices.getJSONObject(i).getString("Vendor").equals(tmpBrand)){
		            		this.activity.prices.add(new FuelPrice(jsonPrices.getJSONObject(i).getString("FuelType"),FuelPriceActivity.findVendor(this.activity, jsonPrices.getJSONObject(i).getString("Vendor"))));
		            	}
		            	this.activity.prices.add(new FuelPrice(jsonPrices.getJSONObject(i)));
		            	tmpBrand = jsonPrices.getJSONObject(i).getString("Vendor");
	            	}
	            	
	            }
	            
			} catch (JSONException e) {
				// On a JSON error, the entries added so far are kept and later shown.
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Executed on a background thread. 
	 * Class is meant to be used for small operations that block the UI thread in a short period.
	 * Loads the fuel prices.
	 */	
	@Override
	protected Integer doInBackground(Object... params) {		
		return this.loadFuelPrices();
	}
	
	@Override 
	protected void onPostExecute(Integer i) {
		super.onPostExecute(i);
		
		// Add prices to list
		for (FuelPrice price : (ArrayList<FuelPrice>) this.activity.prices) {
			this.activity.items.add(price);
		}
		this.activity.fuelAdapter.notifyDataSetChanged();
		this.activity.loadingLayout.setVisibility(View.GONE);			
	}       
}
