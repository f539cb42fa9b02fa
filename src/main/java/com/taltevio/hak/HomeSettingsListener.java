/*
 * Logs an analytics event and opens the basic settings screen for a result with request code 0, so
 * the home screen gets a reply when it closes.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class HomeSettingsListener implements View.OnClickListener {
    final HomeScreenActivity activity;

    HomeSettingsListener(HomeScreenActivity homeScreenActivity) {
        this.activity = homeScreenActivity;
    }

    @Override
    public final void onClick(View v) {

        com.flurry.android.FlurryAgent.logEvent("[show]Postavke");

        Intent intent = new Intent(activity, BasicSettingsActivity.class);

        activity.startActivityForResult(intent, 0);
    }
}
