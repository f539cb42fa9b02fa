/*
 * Opens a help page in an external viewer from the connection error dialog, picking an English or
 * Croatian page from the activity's multilingual flag.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ErrorMoreClickListener implements View.OnClickListener {
	
	final ApiRequestTask parent;
	
	ErrorMoreClickListener(ApiRequestTask parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View _view) {
        // ACTION_VIEW with a parsed address lets the system choose which app shows it.
        Intent intent = new Intent(Intent.ACTION_VIEW,
        	Uri.parse(String.format("http://go.auto-club.example/android-ssl-greska-%s", parent.activity.multilingual ? "en" : "hr")));
        parent.activity.startActivity(intent);
	}

}
