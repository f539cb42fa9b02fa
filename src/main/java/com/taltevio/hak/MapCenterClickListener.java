/*
 * Centers the partners map on the user's current position at zoom level 14, but only after a
 * location fix has been recorded.
 */
package com.taltevio.hak;

import android.view.View;

final class MapCenterClickListener implements View.OnClickListener {

   private final PartnersActivity activity;

   MapCenterClickListener(PartnersActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // map "my location" button
      if (activity.hasLocation) {
         activity.mapView.getController().animateTo(activity.getCurrentGeoPoint());
         activity.mapView.getController().setZoom(14);
      }
   }


}
