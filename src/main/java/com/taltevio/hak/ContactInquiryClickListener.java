package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

/**
 * Click listener for inquiry button.
 */
final class ContactInquiryClickListener implements View.OnClickListener {
	
	/** Reference passed from parent activity. */
	final ContactActivity activity;
	
	
    /**
     * Constructor for the click listener.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     */	
	ContactInquiryClickListener(ContactActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
     * Starts the inquiry activity.
	 *
	 * @param v
	 *          The view that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		// Launch inquiry activity
		Intent intent = new Intent(this.activity, InquiryActivity.class);
		// There are no flags, so the inquiry screen stacks on top of the contact screen.
		this.activity.startActivity(intent);    		
	}	
}
