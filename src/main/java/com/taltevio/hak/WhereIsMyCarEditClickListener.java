/*
 * Switches WhereIsMyCarActivity into editing the car position. The map follows its center, the car
 * marker overlay is removed and only the my-location overlay is left. The note field is cleared
 * and enabled, and the set button replaces the change button. WhereIsMyCarSaveClickListener
 * reverses these steps.
 */
package com.taltevio.hak;

import android.view.View;

final class WhereIsMyCarEditClickListener implements android.view.View.OnClickListener {

    WhereIsMyCarEditClickListener(WhereIsMyCarActivity whereismycaractivity) {
        activity = whereismycaractivity;
    }

    public final void onClick(View view)
    {
    	activity.followingCenter = true;
        if (activity.carPoint != null)
        	activity.mapView.getController().setCenter(activity.carPoint);
        activity.poiImage.setVisibility(View.VISIBLE);
        activity.coordinatesHeader.setVisibility(View.GONE);
        activity.mapView.getOverlays().clear();
        activity.mapView.getOverlays().add(activity.myLocationOverlay);
        activity.mapView.setOnTouchListener(new MapTouchListener(this));
        activity.infoLabel.setEnabled(true);
        activity.infoLabel.setVisibility(View.VISIBLE);
        activity.infoLabel.getText().clear();
        activity.changeLocationButton.setVisibility(View.GONE);
        activity.changeLocationButton.refreshDrawableState();
        activity.setLocationButton.setVisibility(View.VISIBLE);
        activity.navigationImage.setVisibility(View.GONE);
        // Without a current location the locate-me control is hidden.
        if (activity.location == null)
        	activity.locateMeImage.setVisibility(View.GONE);
        activity.setLocationButton.refreshDrawableState();
    }

    final  WhereIsMyCarActivity activity;
}
