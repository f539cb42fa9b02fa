/*
 * Handles the remind button: resetting the launch count to 0 and the first-launch time to now
 * restarts both AppRater thresholds, so the prompt returns after 10 more launches and 10 more
 * days.
 */
package com.taltevio.hak.utils;

import android.content.SharedPreferences;
import android.view.View;

final class RemindClickListener implements View.OnClickListener {
	
	final SharedPreferences.Editor editor;
	
	RemindClickListener(SharedPreferences.Editor editor) {
		
		this.editor = editor;
	}
	
	@Override
	public final void onClick(View v) {

		editor.putLong("apprater_launch_count", 0);
    	final long date_firstLaunch = System.currentTimeMillis();
		editor.putLong("date_firstlaunch", date_firstLaunch);
		editor.commit();
		AppRater.dialog.dismiss();
	}
}
