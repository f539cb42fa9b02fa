package com.taltevio.hak;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taltevio.hak.utils.Constants;

/**
 * Click listener for the call button: calls EmergenSea's skipper line, the number from the
 * configuration.
 */
final class CallButtonClickListener implements View.OnClickListener {

	/** Reference passed from parent activity. */
	final EmergenSeaActivity activity;

	CallButtonClickListener(EmergenSeaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Falls back to Constants.DEFAULT_PHONE_ES_SKIPPER until a skipper number is stored, and
		// is read again on each tap.
		String number = this.activity.preferences.getString("Phone_ES_Skipper", Constants.DEFAULT_PHONE_ES_SKIPPER);
		// ACTION_CALL starts the call at once, with no dialer screen in between.
		this.activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
	}
}
