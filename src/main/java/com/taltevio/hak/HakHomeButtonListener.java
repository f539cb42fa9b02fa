/*
 * Returns to the home screen; NEW_TASK with CLEAR_TOP closes any activities above an existing home
 * screen instance instead of stacking a new one.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class HakHomeButtonListener implements View.OnClickListener {
    final HakActivity activity;

    HakHomeButtonListener(HakActivity hakActivity) {
        this.activity = hakActivity;
    }

    @Override
    public final void onClick(View v) {

        Intent homeIntent = new Intent(activity, HomeScreenActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(homeIntent);
    }
}
