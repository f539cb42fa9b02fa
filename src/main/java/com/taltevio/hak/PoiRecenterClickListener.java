/*
 * Centers the POI map on the point of interest's geoPoint and refreshes the location overlay, but
 * only once currentLocation is set.
 */
package com.taltevio.hak;

import android.view.View;

final class PoiRecenterClickListener implements View.OnClickListener {

   private final PoiItemDetailsActivity activity;

   PoiRecenterClickListener(PoiItemDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      // center map around point of interest
      if (activity.currentLocation != null) {
         activity.mapView.getController().animateTo(activity.geoPoint);
         PoiItemDetailsActivity.updateLocationOverlay(activity);
      }
   }


}
