package com.taltevio.hak;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taltevio.hak.utils.Constants;

/**
 * Click listener for the phone button: calls EmergenSea assistance, the number from the
 * configuration.
 */
final class PhoneButtonClickListener implements View.OnClickListener {

	/** Reference passed from parent activity. */
	final EmergenSeaActivity activity;

	PhoneButtonClickListener(EmergenSeaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Read on each tap, so a changed configured number takes effect at once. It falls back to
		// the built-in default.
		String number = this.activity.preferences.getString("Phone_ES_Assistance", Constants.DEFAULT_PHONE_ES_ASSISTANCE);
		// ACTION_CALL dials directly, without the dialer screen.
		this.activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
	}
}
