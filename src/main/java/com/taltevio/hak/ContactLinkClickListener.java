package com.taltevio.hak;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click listener for link buttons.
 */
final class ContactLinkClickListener implements View.OnClickListener {
	
	/** Reference passed from parent activity. */
	final ContactActivity activity;
	
	/** URL to go to. */
	final String url;
	
	
    /**
     * Constructor for the click listener.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     * @param url
     * 			URL we're going to.     	
     */	
	ContactLinkClickListener(ContactActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v
	 *          The view that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		// go to link
		activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(this.url)));   		
	}	
}
