package com.taltevio.hak;

import android.app.AlertDialog;
import android.view.View;

import com.taltevio.cti.R;

/**
 * Click listener for rating button.
 */
final class ContactRateClickListener implements View.OnClickListener {
	
	/** Reference passed from parent activity. */
	final ContactActivity activity;
	
	
    /**
     * Constructor for the click listener.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     */	
	ContactRateClickListener(ContactActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v
	 *          The view that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		AlertDialog.Builder builder;
		
		// Build a confirmation dialog, to confirm rating the app
		builder = new AlertDialog.Builder(this.activity);
		// Clicking only asks for confirmation; the store is opened by ContactRateDialogListener.
		builder.setTitle(R.string.app_name);
		builder.setMessage(this.activity.getString(R.string.contact_do_you_want_to_rate));
		builder.setPositiveButton(R.string.yes, new ContactRateDialogListener(this));
		// A null listener means "no" just dismisses the dialog.
		builder.setNegativeButton(R.string.no, null);
		builder.create().show();    		
	}	
}
