/*
 * Brings up the home screen from the map screen, building the intent from the application context
 * with NEW_TASK and CLEAR_TOP so activities above an existing home screen are closed.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class HakMapHomeListener implements View.OnClickListener {
    final HakMapActivity activity;

    HakMapHomeListener(HakMapActivity hakMapActivity) {
        this.activity = hakMapActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent homeIntent = new Intent(activity.getApplicationContext(), HomeScreenActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(homeIntent);
    }
}
