/*
 * Handles OK on the save result dialog by cancelling it. Only if the sync reports valid settings
 * does it finish the settings screen and return with FLAG_ACTIVITY_CLEAR_TOP, to
 * BasicSettingsActivity when basicSettings is set and to HomeScreenActivity otherwise.
 */
package com.taltevio.hak;

import android.content.DialogInterface;
import android.content.Intent;

final class SaveResultOkListener implements android.content.DialogInterface.OnClickListener {
	final SaveSettingsTask task;

	SaveResultOkListener(SaveSettingsTask saveSettingsTask) {
		task = saveSettingsTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		if (task.activity.basicSettings) {
			intent = new Intent(task.activity, BasicSettingsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		} else {
			intent = new Intent(task.activity, HomeScreenActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		dialog.cancel();
		if (task.saver.isValid()) {
			task.activity.finish();
			task.activity.startActivity(intent);
		}
	}
}
