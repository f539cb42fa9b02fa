/*
 * Counts calls to showIfDue and records the time of the first call in the apprater preferences,
 * and shows a rating prompt once both thresholds are met. It keeps the dialog in the static dialog
 * field and gives the same editor to the three button listeners, which record the user's choice
 * and close that dialog.
 */
package com.taltevio.hak.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;

import com.taltevio.cti.R;

public final class AppRater {

	private static SharedPreferences prefs;
	static Dialog dialog;
	
	public static void showIfDue(Context context) {
		
		prefs = context.getSharedPreferences("apprater", 0);
		
		// Once the rate or dismiss listener stores this flag, every later call returns before the
		// counter changes.
		if (prefs.getBoolean("dontshowagain", false)) return;
		
		SharedPreferences.Editor editor = prefs.edit();
		
		// increment launch counter
		long launch_count = prefs.getLong("apprater_launch_count", 0) + 1;
		editor.putLong("apprater_launch_count", launch_count);

		// get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		if (date_firstLaunch == 0) {
			
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// wait at least n launches and n days before opening
		if (launch_count >= 10) {
			
			// 10 days is 864,000,000 ms, which fits in an int; with a first launch at T, the
			// dialog opens from the tenth call made at or after T plus that span.
			if (System.currentTimeMillis() >= date_firstLaunch + (10 * 24 * 60 * 60 * 1000)) {
				
				// init dialog and it's contents
				dialog = new Dialog(context, R.style.CustomDialogTheme);
				dialog.setContentView(R.layout.app_rater);
				
				Button b = (Button) dialog.findViewById(R.id.rate);
				b.setText(String.format(context.getString(R.string.apprater_rate_hak), context.getString(R.string.app_name)));
				
				b.setOnClickListener(new RateClickListener(editor, context));
				
				// set remind listener
				b = (Button) dialog.findViewById(R.id.remind);
				b.setOnClickListener(new RemindClickListener(editor));

				// set dismiss listener
				b = (Button) dialog.findViewById(R.id.dismiss);
				b.setOnClickListener(new DismissClickListener(editor));
				
				dialog.show();
			}
		}
		
		// Runs whether or not the dialog opened, so the new count and any first-launch time
		// persist; the listeners commit their own changes later.
		editor.commit();
	}
}
