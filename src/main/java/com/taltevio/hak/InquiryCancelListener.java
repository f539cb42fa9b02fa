/*
 * When the inquiry progress dialog is cancelled, releases the pending contact request held by the
 * send callback that created this listener.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

final class InquiryCancelListener implements DialogInterface.OnCancelListener {

	final InquirySendCallback parent;
	
	InquiryCancelListener(InquirySendCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onCancel(DialogInterface _dialog) {
		parent.request.release();
	}

}
