/*
 * Receives the location result for WhereIsMyCarActivity. A null result swaps the main view for the
 * empty layout. A real location is stored, marked and saved through saveLastKnownLocation. With a
 * car point, the map then zooms to fit both points and the distance label is refreshed; without
 * one, it pans to the user. The loading layout is hidden in both branches.
 */
package com.taltevio.hak;

import android.location.Location;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevio.cti.R;
import com.taltevio.hak.utils.EmptyLayout;
import com.taltevio.hak.utils.LocationCallback;
import com.taltevio.hak.utils.MapUtils;

final class WhereIsMyCarLocationListener extends LocationCallback{

    WhereIsMyCarLocationListener(WhereIsMyCarActivity whereismycaractivity){
        activity = whereismycaractivity;
    }

    public final void onLocationUpdate(Location location)
    {
    	activity.logDebug("dobila location result");
        if(location == null)
        {
            ((EmptyLayout)activity.findViewById(R.id.empty)).setVisibility(View.VISIBLE);
            ((LinearLayout)activity.findViewById(R.id.main_view)).setVisibility(View.GONE);
            activity.loadingLayout.setVisibility(View.GONE);
        } else
        {
        	activity.location = location;
        	WhereIsMyCarActivity.markHasSavedLocation(activity);
            activity.saveLastKnownLocation(activity.preferences, activity.location);
            activity.loadingLayout.setVisibility(View.GONE);
            if (activity.carPoint != null)
            {
                MapUtils.zoomToFit(activity.currentLocationPoint(), activity.carPoint, activity.mapView);
                activity.updateDistanceLabel();
                // Returning here skips the pan to the user's position below.
                return;
            }
            activity.mapView.getController().animateTo(activity.currentLocationPoint());
        }
    }

    final WhereIsMyCarActivity activity;
}
