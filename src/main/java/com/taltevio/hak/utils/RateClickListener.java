package com.taltevio.hak.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

final class RateClickListener implements View.OnClickListener {
	
	final SharedPreferences.Editor editor;
	final Context context;
	
	RateClickListener(SharedPreferences.Editor editor, Context context) {
		
		this.editor = editor;
		this.context = context;
	}
	
	@Override
	public final void onClick(View v) {

		if (editor != null) {
			
			editor.putBoolean("dontshowagain", true);
			editor.commit();
		}

		Uri uri = Uri.parse("market://details?id=" + LanguageUtils.PACKAGE_NAME);
		Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(appStoreIntent);
		// Dismissal comes after startActivity, so an exception thrown there leaves the dialog
		// open.
		AppRater.dialog.dismiss();
	}
}
