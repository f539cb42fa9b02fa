/*
 * Drives the progress UI while an inquiry is posted. onStart shows an indeterminate, cancelable
 * progress dialog, and onLoaded or onError dismisses it. onStart must run first, because both
 * later calls use the dialog it stores on the activity. Cancelling the dialog releases the request
 * through InquiryCancelListener.
 */
package com.taltevio.hak;

import android.app.ProgressDialog;

import com.taltevio.cti.R;
import com.taltevio.hak.generated.stores.ContactPostStore;
import com.taltevio.hak.models.ContactReply;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;

final class InquirySendCallback implements LoadListener {
	
	final InquiryActivity activity;
	final ContactPostStore request;
	
	InquirySendCallback(InquiryActivity activity, ContactPostStore request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public final void onStart() {
		activity.progressDialog = ProgressDialog.show(
				activity, 
				null, 
				activity.getString(R.string.contact_sending_inquiry), 
				true);
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.setOnCancelListener(new InquiryCancelListener(this));
	}

	@Override
	public final void onLoaded(ModelCollection _object) {
		activity.progressDialog.dismiss();
		// A null result is only logged, with no dialog shown.
		if (_object == null) {
			InquiryActivity.logDebug("nis dobila");
		} else {
			ContactReply reply = (ContactReply)_object;
			InquiryActivity.logDebug("upit uspješno poslan: " + reply.isOk());
			
			// The reply's title, text and ok flag are passed straight to the activity's dialog.
			activity.showDialog(reply.getMessageTitle(), reply.getMessageText(), reply.isOk());
		}
	}

	@Override
	public final void onError() {
		activity.progressDialog.dismiss();
	}
	
}
