/*
 * Pans the map with animation to the activity's car point, keeping the current zoom level.
 */
package com.taltevio.hak;

import android.view.View;

final class WhereIsMyCarCenterClickListener implements android.view.View.OnClickListener {

    WhereIsMyCarCenterClickListener(WhereIsMyCarActivity whereismycaractivity) {
        activity = whereismycaractivity;
    }

    public final void onClick(View view)
    {
		activity.mapView.getController().animateTo(activity.carPoint);
    }

    final WhereIsMyCarActivity activity;
}
