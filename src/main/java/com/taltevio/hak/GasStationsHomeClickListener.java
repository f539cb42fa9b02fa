package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

/**
 * Click listener for home button.
 */
final class GasStationsHomeClickListener implements View.OnClickListener {
	
	/** Reference passed from parent activity. */
	final GasStationsActivity activity;
	
	
    /**
     * Constructor for the click listener.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     */	
	GasStationsHomeClickListener(GasStationsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 * Starts the home (main) activity and finishes all others.
	 *
	 * @param v
	 *          The view that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		// Intent to start the home (main) screen
		Intent intent = new Intent(this.activity, HomeScreenActivity.class);
		// CLEAR_TOP returns to an existing home screen and removes the activities above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.activity.startActivity(intent);    		
	}	
}
