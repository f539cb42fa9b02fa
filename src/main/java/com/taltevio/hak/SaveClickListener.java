/*
 * Starts a SaveSettingsTask when a network is available, and otherwise shows the settings
 * activity's no-internet dialog.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.hak.utils.NetworkUtils;

final class SaveClickListener implements android.view.View.OnClickListener {
	final SettingsActivity activity;

	SaveClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (NetworkUtils.isNetworkAvailable(activity)) {
			(new SaveSettingsTask(activity, (byte) 0)).execute(new Integer[0]);
		} else {
			activity.showNoInternetDialog();
		}
	}
}
