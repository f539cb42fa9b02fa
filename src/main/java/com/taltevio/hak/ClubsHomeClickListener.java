package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

/**
 * Click listener for home button.
 */
final class ClubsHomeClickListener implements View.OnClickListener {
	
	/** Reference passed from parent activity. */
	final ClubsActivity activity;
	
	
    /**
     * Constructor for the click listener.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     */	
	ClubsHomeClickListener(ClubsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 * Start the home (main) activity and finish all others.
	 *
	 * @param v
	 *          The view that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		// Intent to start the home (main) screen and cleans up all above it
		Intent intent = new Intent(this.activity, HomeScreenActivity.class);
		// CLEAR_TOP removes every activity above an existing home screen instance, so Back does
		// not return to this screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// This screen is not finished here; it only leaves the stack through CLEAR_TOP.
		this.activity.startActivity(intent);    		
	}	
}
