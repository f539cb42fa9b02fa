/*
 * Recentres the map on a click. It animates to the current location when one is known, sets zoom
 * level 15, posts a delayed runnable after 200 ms and asks the activity to reload map POIs.
 */
package com.taltevio.hak;

import android.os.Handler;
import android.view.View;

final class GasStationsMapClickListener implements View.OnClickListener {
    final GasStationsActivity activity;

    GasStationsMapClickListener(GasStationsActivity gasStationsActivity) {
        this.activity = gasStationsActivity;
    }

    @Override
    public final void onClick(View v) {

        if (activity.currentLocation != null)
            activity.mapView.getController().animateTo(GasStationsActivity.currentGeoPoint(activity));
        activity.mapView.getController().setZoom(15);

        Handler zoomDelayHandler = new Handler();
        Runnable zoomRunnable = new ZoomDelayRunnable(this);

        zoomDelayHandler.postDelayed(zoomRunnable, 200);

        activity.loadMapPois();
    }
}
