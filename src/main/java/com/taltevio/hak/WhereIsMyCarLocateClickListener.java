/*
 * Shows the user and the car together on the map and then offers navigation to the car.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.utils.MapUtils;

final class WhereIsMyCarLocateClickListener implements android.view.View.OnClickListener {

    WhereIsMyCarLocateClickListener(WhereIsMyCarActivity whereismycaractivity) {
        activity = whereismycaractivity;
    }

    public final void onClick(View view)
    {
        // Without a saved location only a message appears and the map does not move.
        if (!activity.hasSavedLocation)
        {
        	activity.showMessage(activity.getString(R.string.where_is_my_car_no_exact_location));
            return;
        } else
        {
            MapUtils.zoomToFit(activity.currentLocationPoint(), activity.carPoint, activity.mapView);
            // The car coordinates go over as E6 integers, degrees times one million.
            activity.showNavigationDialog(activity.location, activity.carPoint.getLatitudeE6(), activity.carPoint.getLongitudeE6(), activity.getResources().getString(R.string.where_is_my_car_your_vehicle));
            return;
        }
    }

    final WhereIsMyCarActivity activity;
}
