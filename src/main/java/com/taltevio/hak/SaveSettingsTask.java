/*
 * Saves settings in three stages. On the main thread it hides the keyboard, stores the edited
 * values and shows a progress dialog. In the background a SettingsSync runs fetchSettings. Back on
 * the main thread the progress dialog closes and an alert shows the sync's title and message. The
 * saver field carries the SettingsSync to that alert and to SaveResultOkListener, which checks
 * isValid.
 */
package com.taltevio.hak;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.taltevio.cti.R;
import com.taltevio.hak.utils.SettingsSync;

final class SaveSettingsTask extends
		AsyncTask {
	SettingsSync saver;
	final SettingsActivity activity;

	private SaveSettingsTask(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.hideKeyboard();
		// The edited values go to the preferences, which SettingsSync reads.
		activity.saveSettings();
		activity.dialog = ProgressDialog.show(activity, null,
				activity.getString(R.string.settings_saving), true);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		saver = new SettingsSync(activity,
				activity.multilingual);
		saver.fetchSettings();
		return null;
	}

	@Override
	protected final void onPostExecute(Object object) {
		super.onPostExecute((Integer) object);
		activity.dialog.dismiss();
		AlertDialog.Builder builder = new AlertDialog.Builder(
				activity);
		builder.setMessage(saver.getMessageText()).setCancelable(true)
				.setTitle(saver.getMessageTitle())
				.setPositiveButton(activity.getString(R.string.ok),
						new SaveResultOkListener(this));
		builder.create().show();
	}
	

	SaveSettingsTask(SettingsActivity activity, byte marker) {
		this(activity);
	}
}
