/*
 * Opens the parking city's manager page in a viewer app. The city hands over the Uri ready to use,
 * so nothing is parsed here.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

/**
 * Opens the parking manager's web page.
 */
final class ManagerUrlClickListener implements View.OnClickListener {

	final ZoneInfoActivity activity;

	ManagerUrlClickListener(ZoneInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, activity.parkingCity.getManagerUrl()));
	}
}
