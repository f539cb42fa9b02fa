/*
 * Opens a help page through ACTION_VIEW, filling the URL's %s with "en" when the settings activity
 * is multilingual and with "hr" otherwise.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ErrorHelpClickListener implements android.view.View.OnClickListener {
	final ConnectionErrorTask task;

	ErrorHelpClickListener(ConnectionErrorTask connectionErrorTask) {
		task = connectionErrorTask;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse(String.format(
						"http://go.roadclub.example/android-ssl-greska-%s", (task.activity.multilingual ? "en" : "hr"))));
		task.activity.startActivity(intent);
	}
}
