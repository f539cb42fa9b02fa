/*
 * Saves settings from the SettingsActivity when a network is available, and otherwise shows the
 * no-internet dialog. If WANTS_PUSH_NOTIFICATIONS is true or unset, it first commits
 * SEAMLESS_PUSH_REGISTRATION and WANTS_PUSH_NOTIFICATIONS as true and registers for push messages
 * with a NavigationHandler. A SaveSettingsTask then starts either way.
 */
package com.taltevio.hak;

import android.content.SharedPreferences;
import android.view.View;

import com.taltevio.hak.push.HakC2DMReceiverService;
import com.taltevio.hak.utils.NavigationHandler;
import com.taltevio.hak.utils.NetworkUtils;

final class PushSettingsClickListener implements android.view.View.OnClickListener {
	final SettingsActivity activity;

	PushSettingsClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (NetworkUtils.isNetworkAvailable(activity)) {
			if (activity.preferences.getBoolean(
					"WANTS_PUSH_NOTIFICATIONS",
					true)) {

				SharedPreferences.Editor editor = activity.preferences.edit();
				editor.putBoolean("SEAMLESS_PUSH_REGISTRATION",
						true);
				editor.putBoolean("WANTS_PUSH_NOTIFICATIONS",
						true);
				editor.commit();
				HakC2DMReceiverService.register(activity,
						new NavigationHandler(activity));
			}
			(new SaveSettingsTask(activity, (byte) 0)).execute(new Integer[0]);
		} else {
			activity.showNoInternetDialog();
		}
	}
}
