/*
 * Returns to the home screen. CLEAR_TOP finishes any activities above an existing home screen
 * instance in the task, and NEW_TASK is set with it.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class MenuHomeClickListener implements View.OnClickListener {
	
	final MenuSettingsActivity activity;
	
	MenuHomeClickListener(MenuSettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View _view) {
    	Intent intent = new Intent(activity, HomeScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
	}

}
