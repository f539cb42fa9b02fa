/*
 * Reacts to location updates on the POI details screen. A null result only hides the loading
 * layout. A fix is stored, drawn through the location overlay and saved to preferences, and it
 * reveals the locate-me and navigate buttons if mapSelected is false.
 */
package com.taltevio.hak;

import android.location.Location;
import android.view.View;

import com.taltevio.hak.utils.LocationCallback;

final class PoiLocationListener extends LocationCallback {

   private final PoiItemDetailsActivity activity;

   PoiLocationListener(PoiItemDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLocationUpdate(Location loc) {
      if (loc == null) {
         // no location fetched
         activity.loadingLayout.setVisibility(View.GONE);
      } else {
         // valid location
         activity.currentLocation = loc;
         // hasLocation gates PoiNavigateClickListener, which reads currentLocation only when this
         // is true.
         activity.hasLocation = true;
         PoiItemDetailsActivity.updateLocationOverlay(activity);
         PoiItemDetailsActivity.saveLastKnownLocation(activity.preferences, activity.currentLocation);
         if (!activity.mapSelected) {
            activity.locateMeButton.setVisibility(View.VISIBLE);
            activity.navigateButton.setVisibility(View.VISIBLE);
         }
      }
   }


}
