/*
 * Closes the connection error dialog by cancelling whatever dialog the task's SettingsActivity
 * currently holds in its dialog field.
 */
package com.taltevio.hak;

import android.view.View;

final class DismissErrorClickListener implements android.view.View.OnClickListener {
	final ConnectionErrorTask task;

	DismissErrorClickListener(ConnectionErrorTask connectionErrorTask) {
		task = connectionErrorTask;
	}

	@Override
	public final void onClick(View v) {
		task.activity.dialog.cancel();
	}
}
