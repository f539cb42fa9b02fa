/*
 * Handles the send button: validation state is cleared, then setupLogoClick decides. False shows
 * the collected validation message in an error dialog, and true submits the inquiry.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.utils.MapUtils;

final class InquirySendClickListener implements View.OnClickListener {
	
	final InquiryActivity activity;
	
	InquirySendClickListener(InquiryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View _view) {
    	activity.clearValidation();
    	
    	if (!activity.setupLogoClick()) {
			MapUtils.log("Tara", "nes mi fali");
			// An empty validation message shows no dialog, so the tap has no visible effect.
			if (!activity.validationMessage.equalsIgnoreCase("")) {
				activity.showDialog(
						activity.getString(R.string.error), 
						activity.validationMessage, 
						false);
			}
    	} else {
			MapUtils.log("Tara", "samo sto ne posaljem taj upit");
    		activity.submitInquiry();
    	}
	}

}
