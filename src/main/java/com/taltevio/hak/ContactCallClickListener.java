package com.taltevio.hak;

import android.app.AlertDialog;
import android.view.View;

import com.taltevio.cti.R;

/**
 * Click listener for calling club buttons.
 */
final class ContactCallClickListener implements View.OnClickListener {
	
	/** Reference passed from parent activity. */
	final ContactActivity activity;
	
	/** Number to call. */
	final String phoneNumber;
	
	
    /**
     * Constructor for the click listener.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     * @param phoneNumber
     * 			Phone number we're calling.     	
     */	
	ContactCallClickListener(ContactActivity activity, String phoneNumber) {
		this.activity = activity;
    	this.phoneNumber = phoneNumber;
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
		
		// Build a confirmation dialog, to confirm phone call
		builder = new AlertDialog.Builder(this.activity);
		builder.setTitle(R.string.app_name);
		// The number is shown in the prompt so the user confirms the exact number before calling.
		builder.setMessage(String.format(this.activity.getString(R.string.gen_call_club), this.phoneNumber));
		builder.setPositiveButton(R.string.yes, new ContactCallDialogListener(this));
		// "No" only closes the dialog; the call happens solely in ContactCallDialogListener.
		builder.setNegativeButton(R.string.no, null);
		builder.create().show();    		
	}	
}
