/*
 * Closes the connection error dialog by cancelling the dialog the task stored on the home screen
 * activity.
 */
package com.taltevio.hak;

import android.view.View;

final class ErrorOkClickListener implements View.OnClickListener {
	
	final ApiRequestTask parent;
	
	ErrorOkClickListener(ApiRequestTask parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View _view) {
    	parent.activity.dialog.cancel();
	}

}
