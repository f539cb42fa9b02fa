package com.taltevio.hak;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taltevio.cti.R;

/**
 * Click listener for the e-mail button: writes an e-mail to EmergenSea.
 */
final class EmailButtonClickListener implements View.OnClickListener {

	/** Reference passed from parent activity. */
	final EmergenSeaActivity activity;

	EmailButtonClickListener(EmergenSeaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// SENDTO with a mailto: URI offers only e-mail apps. The address comes from string
		// resources, not the preferences.
		this.activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + this.activity.getString(R.string.emergensea_email_address))));
	}
}
