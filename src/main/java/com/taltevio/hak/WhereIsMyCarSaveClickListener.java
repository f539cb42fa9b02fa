/*
 * Leaves edit mode and stores the car position. The car point is saved as E6 latitude and
 * longitude with the trimmed note in shared preferences. The map overlays are replaced by a car
 * marker plus the my-location overlay, and a distance header is shown. The buttons are swapped
 * back, undoing the steps of WhereIsMyCarEditClickListener.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.utils.MapUtils;

final class WhereIsMyCarSaveClickListener implements android.view.View.OnClickListener {

    WhereIsMyCarSaveClickListener(WhereIsMyCarActivity whereismycaractivity) {
        activity = whereismycaractivity;
    }

    public final void onClick(View view)
    {
    	activity.followingCenter = false;
    	activity.infoLabel.setEnabled(false);
        // A note still equal to the placeholder text or made only of spaces hides the label,
        // though its trimmed text is still saved below.
        if (activity.infoLabel.getText().toString().equalsIgnoreCase(activity.getString(R.string.gen_enter_disclaimer)) || activity.infoLabel.getText().toString().trim().equals(""))
        	activity.infoLabel.setVisibility(View.GONE);
        android.content.SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putInt("Where is my car latitude", activity.carPoint.getLatitudeE6());
        editor.putInt("Where is my car longitude", activity.carPoint.getLongitudeE6());
        editor.putString("Where is my car message", activity.infoLabel.getText().toString().trim());
        // commit writes the three values together in one synchronous write.
        editor.commit();
        com.taltevio.hak.utils.MapOverlay mapoverlay = new com.taltevio.hak.utils.MapOverlay(activity.getResources().getDrawable(R.drawable.poi_findcar));
        mapoverlay.setContext(activity);
        mapoverlay.setMapView(activity.mapView);
        com.google.android.maps.OverlayItem item;
        // With a vehicle set, the marker shows its title and plate; otherwise it shows a generic
        // label and an empty snippet.
        if (activity.vehicle != null)
        	item = new com.google.android.maps.OverlayItem(activity.carPoint, activity.vehicle.getTitle(), activity.vehicle.getLicencePlate());
        else
        	item = new com.google.android.maps.OverlayItem(activity.carPoint, activity.getString(R.string.vehicles_my_vehicle), "");
        mapoverlay.addItem(item);
        mapoverlay.enableTaps();
        // Clearing first removes any previous marker. The my-location overlay is added after the
        // marker, and overlays draw in list order, so the user's position draws on top.
        activity.mapView.getOverlays().clear();
        activity.mapView.getOverlays().add(mapoverlay);
        activity.mapView.getOverlays().add(activity.myLocationOverlay);
        activity.mapView.invalidate();
        String distance = activity.formatDistance(activity.location, activity.carPoint);
    	activity.changeLocationButton.setVisibility(View.VISIBLE);
        activity.changeLocationButton.refreshDrawableState();
        // The formatted distance between the current location and the car fills the header's
        // format string.
        activity.coordinatesHeader.setText(String.format(activity.getString(R.string.where_is_my_car_distance), new Object[] {
            distance
        }));
        activity.coordinatesHeader.setVisibility(View.VISIBLE);
        activity.poiImage.setVisibility(View.GONE);
        activity.setLocationButton.setVisibility(View.GONE);
        activity.setLocationButton.refreshDrawableState();
        // The navigation and locate-me controls, and the zoom that fits both points, need a saved
        // location.
        if (activity.hasSavedLocation)
        {
        	activity.navigationImage.setVisibility(View.VISIBLE);
        	activity.locateMeImage.setVisibility(View.VISIBLE);
        	MapUtils.zoomToFit(activity.currentLocationPoint(), activity.carPoint, activity.mapView);
        }
    }

    final  WhereIsMyCarActivity activity;
}
