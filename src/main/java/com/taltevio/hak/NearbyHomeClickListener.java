/*
 * Goes back to the home screen from the nearby screen. CLEAR_TOP finishes activities above an
 * existing home screen instance, and NEW_TASK is set alongside it.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class NearbyHomeClickListener implements View.OnClickListener {
	
	final NearbyActivity activity;
	
	NearbyHomeClickListener(NearbyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View _view) {
        Intent intent = new Intent(activity, HomeScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
	}

}
