/*
 * Logs an analytics event through FlurryAgent and then opens the impressum screen from the home
 * screen; the event is logged before the screen starts.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class HomeImpressumListener implements View.OnClickListener {
    final HomeScreenActivity activity;

    HomeImpressumListener(HomeScreenActivity homeScreenActivity) {
        this.activity = homeScreenActivity;
    }

    @Override
    public final void onClick(View v) {

        com.flurry.android.FlurryAgent.logEvent("[show]Impressum");

        Intent intent = new Intent(activity, ImpressumActivity.class);
        activity.startActivity(intent);
    }

}
