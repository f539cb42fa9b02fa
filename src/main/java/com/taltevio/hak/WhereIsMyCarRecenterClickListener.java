/*
 * Pans the map to the point from savedLocationPoint when the activity has a location; without one
 * the click does nothing.
 */
package com.taltevio.hak;

import android.view.View;

final class WhereIsMyCarRecenterClickListener implements android.view.View.OnClickListener {

    WhereIsMyCarRecenterClickListener(WhereIsMyCarActivity whereismycaractivity) {
        activity = whereismycaractivity;
    }

    public final void onClick(View view)
    {
        if (activity.location != null)
        	activity.mapView.getController().animateTo(WhereIsMyCarActivity.savedLocationPoint(activity));
    }

    final WhereIsMyCarActivity activity;
}
