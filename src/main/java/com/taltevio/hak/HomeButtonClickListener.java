/*
 * Returns from WhereIsMyCarActivity to the home screen.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class HomeButtonClickListener implements android.view.View.OnClickListener {

    HomeButtonClickListener(WhereIsMyCarActivity whereismycaractivity) {
        activity = whereismycaractivity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, HomeScreenActivity.class);
        // CLEAR_TOP removes any activities above an existing HomeScreenActivity in the task
        // instead of stacking a new home screen on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    final WhereIsMyCarActivity activity;
}
