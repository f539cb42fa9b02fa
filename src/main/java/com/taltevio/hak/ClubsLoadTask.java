package com.taltevio.hak;

import android.location.Location;
import android.os.AsyncTask;
import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.model.Club;
import com.taltevio.hak.utils.JsonCache;
import com.taltevio.hak.utils.JsonUtils;
import com.taltevio.hak.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Background task for loading clubs list in the background and publishing results to the UI.
 */
final class ClubsLoadTask extends AsyncTask<Location, Club, Integer> {
	
	/** Reference passed from parent activity. */
	final ClubsActivity activity;
	
	
    /**
     * Constructor for the task.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     */	
	ClubsLoadTask(ClubsActivity activity) {
		
		this.activity = activity;    		
	}    	
	
	/**
	 * Executed on a background thread. 
	 * Class is meant to be used for small operations that block the UI thread in a short period.
	 * Loads clubs for the list and launches the new thread steps.
	 */	
	@Override
	protected Integer doInBackground(Location... loc) {        
		
		// Reusable JSON cache helper object
		JsonCache clubsHelper;
		
		// String containing the copy of complete list of clubs
		String regionJson;
		
		// JSON array for the list of clubs
		JSONArray clubsJson;

		// Club object used in the club loading loop
		Club clubItem;
		
		// Clubs with valid coordinates, indexed by the values of the distance map
		ArrayList<Club> clubList;
		
		// Distances between the clubs and the current location
		float[] clubDistances;
		
		// Last region name
		String lastRegion = "";
		
		// Load cached data, fetch it from the server if there is none
		clubsHelper = new JsonCache(this.activity, 1, this.activity.database, this.activity.multilingual);
		// Cached JSON is tried first, and the server is only hit when the cache holds nothing;
		// stale data is kept as it is.
		clubsHelper.load();
		if (!clubsHelper.hasData()) {
			clubsHelper.refresh();
		}
		regionJson = clubsHelper.getJson();
		
		// Load clubs from cache and parse them
		if (regionJson != null) {
			// A null result from parsing skips the whole list, and then only onPostExecute runs.
			clubsJson = JsonUtils.parseArray(regionJson);
			
			if (clubsJson != null) {
				// Calculate distances for the current location
				try {
					int i;
					// The initial capacity is only a hint; the list grows with every club that has
					// coordinates.
					clubList = new ArrayList<Club>(this.activity.preferences.getInt(LanguageUtils.clubsCountKey, LanguageUtils.clubsCountDefault));
	                // Keys are distances in km and values are indexes into clubList, so iterating
	                // gives nearest first. Two clubs at exactly equal distance share one key, and
	                // the later one replaces the earlier.
	                TreeMap<Double, Integer> clubsMap = new TreeMap<Double, Integer>();
	                int clubListAdd = 0;
					
					// Clubs are published in JSON order, and a region header is emitted whenever
					// the region name changes from the previous club's.
					for (i=0; i<clubsJson.length(); i++) {
						// Create club object
						clubItem = new Club(clubsJson.getJSONObject(i));
						
						// Create region object
						if (!clubItem.getRegionName().equals(lastRegion)) {
							// Add region
							this.publishProgress(new Club(clubItem.getRegionName()));
						}
						
		            	// With no location fix, no distances are computed and the nearest section
		            	// is skipped.
		            	if (loc[0] != null) {
		                	// Calculate distance, but only if club has valid coordinates
		            		if (clubItem.getWgsY() != 0) {
		            			// A latitude of exactly 0 is treated as missing coordinates, and
		            			// such clubs are left out of the nearest ranking.
		            			clubDistances = new float[1];
		                    	Location.distanceBetween(
		                    			loc[0].getLatitude(), loc[0].getLongitude(), 
		                    			clubItem.getWgsY(), clubItem.getWgsX(), 
		                    			clubDistances);

								// Save distance in member and map
		                    	double distance = clubDistances[0] / 1000.0F;
		                        // Meters are converted to km; for example 2500 m gives 2.5.
		                        clubItem.setDistance(distance);
		                        clubsMap.put(distance, clubListAdd);
		                        
		                        // Save club item in list
		                        clubList.add(clubItem);
		                        
		                        // This index stays in step with clubList.add, so map values stay
		                        // valid positions in the list.
		                        clubListAdd++;
		            		}
						} 
		            	
		            	// Add club
		            	this.publishProgress(clubItem);
						
						// This is read from raw JSON and not from getRegionName; both must agree,
						// or a header will repeat.
						lastRegion = clubsJson.getJSONObject(i).getString(Club.regionNameKey);
					}

					// Create new, top list
	            	int count = 0;
	            	// This caps how many nearest clubs are shown, for example 5 with 20 valid
	            	// clubs gives 5.
	            	int topCount = this.activity.preferences.getInt(LanguageUtils.clubsCountKey, LanguageUtils.clubsCountDefault);
	            	if (loc[0] != null) {
	            		// Place the nearest clubs at beginning of the list
	                	final ArrayList<Club> sites = new ArrayList<Club>();
	    	            // The TreeMap iterates in ascending distance, so the first topCount
	    	            // entries are the closest.
	    	            for (Iterator<Map.Entry<Double, Integer>> it = clubsMap.entrySet().iterator(); (it.hasNext()) && (count < topCount);)
	    	            {
	    	            	Map.Entry<Double, Integer> mapentry = it.next();
	    	                sites.add(clubList.get(mapentry.getValue()));
	    	                count++;
	    	            }
	    	            
	    	            // Write out clubs to top of the adapter, on the UI thread that shows it
	    	            this.activity.runOnUiThread(new Runnable() {
	    	            	public void run() {
	    	            		for (int n = Math.min(activity.preferences.getInt(LanguageUtils.clubsCountKey, LanguageUtils.clubsCountDefault), sites.size()) - 1; n >= 0; n--) {
	    	            			activity.clubsAdapter.addToTop(sites.get(n));
	    	            		}

	    	            		// Add section header (nearest clubs)
	    	            		activity.clubsAdapter.addToTop(new Club(activity.getString(R.string.clubs_nearest)));
	    	            		activity.clubsAdapter.notifyDataSetChanged();
	    	            	}
	    	            });
	    	            
	            	}
		            
				} catch (JSONException e) {
					e.printStackTrace();
					// showError is called from the background thread; any clubs published before
					// the JSON error stay in the list.
					this.activity.showError();
				}
			}
		}
		return null;
	}    	
	
	/**
	 * Executed once execution on a background thread is complete.
	 */	
	@Override
	protected void onPostExecute(Integer i) {        

		// Wrap up
		ClubsActivity.finishLoading(this.activity);
		
        // UI fixes
        this.activity.loadingLayout.setVisibility(View.GONE);
        this.activity.listView.setVisibility(View.VISIBLE);
        // The empty view is set only after loading, so it does not flash while data is pending.
        this.activity.listView.setEmptyView(this.activity.emptyLayout);
	}   

	/**
	 * Executed on the UI thread when publishProgress is called. 
	 * Used to display any form of progress to the user.
	 */	
	@Override
	protected void onProgressUpdate(Club... club) {        

		// Add it to list
		this.activity.clubsAdapter.add(club[0]);
	}
}
