package com.taltevio.hak;

import android.location.Location;
import android.view.View;

import com.taltevio.hak.utils.LocationCallback;

/**
 * Receives location fixes for the gas stations map.
 */
final class LocationUpdateHandler extends LocationCallback {
    final GasStationsActivity activity;

    LocationUpdateHandler(GasStationsActivity gasStationsActivity) {
        this.activity = gasStationsActivity;
    }

    @Override
    public final void onLocationUpdate(Location location) {

        // A null fix is ignored, so the previous location and hasLocation stay as they were.
        if (location != null) {

            boolean hadLocation = activity.hasLocation;
            activity.currentLocation = location;
            activity.hasLocation = true;
            // The fix is persisted before the map moves.
            GasStationsActivity.saveLastKnownLocation(activity.preferences, activity.currentLocation);

            activity.mapView.getController().setZoom(15);
            activity.mapView.getController().animateTo(activity.getCurrentPoint());
            // The locate-me button only appears once a fix has arrived.
            activity.locateMeButton.setVisibility(View.VISIBLE);
            // The first fix loads the list as a cached location does, once the vendors are in
            // (until then their callback loads it).
            if (!hadLocation && activity.vendorsStore != null)
                GasStationsActivity.loadFirstListPage(activity);
        }
    }
}
