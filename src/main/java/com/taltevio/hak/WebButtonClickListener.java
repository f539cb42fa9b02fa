package com.taltevio.hak;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taltevio.cti.R;

/**
 * Click listener for the web button: opens EmergenSea's web site in the browser.
 */
final class WebButtonClickListener implements View.OnClickListener {

	/** Reference passed from parent activity. */
	final EmergenSeaActivity activity;

	WebButtonClickListener(EmergenSeaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The URL is a string resource, so it can differ per locale. ACTION_VIEW hands it to the
		// browser.
		this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.emergensea_web_url))));
	}
}
