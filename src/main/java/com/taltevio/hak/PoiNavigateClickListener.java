/*
 * Starts navigation from the user's fix to the point of interest. It zooms the map to fit both
 * points and opens the navigation dialog, or shows the no-location dialog when there is no fix.
 */
package com.taltevio.hak;

import android.view.View;

import com.google.android.maps.GeoPoint;
import com.taltevio.hak.utils.MapUtils;

final class PoiNavigateClickListener implements View.OnClickListener {

   private final PoiItemDetailsActivity activity;

   PoiNavigateClickListener(PoiItemDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // navigate to destination button
      if (activity.hasLocation) {
         // Degrees are scaled to the E6 integers GeoPoint uses, e.g. 45.815 becomes 45815000; the
         // cast truncates toward zero.
         GeoPoint userLocation = new GeoPoint((int)(activity.currentLocation.getLatitude() * 1e6), (int)(activity.currentLocation.getLongitude() * 1e6));
         MapUtils.zoomToFit(userLocation, activity.geoPoint, activity.mapView);
         activity.showNavigationDialog(activity.currentLocation, activity.geoPoint.getLatitudeE6(), activity.geoPoint.getLongitudeE6(), activity.name);
      } else {
         activity.showNoLocationDialog();
      }
   }


}
