/*
 * Centers the road assistance map on the last received location at zoom 17, closer than the
 * partners map's 14, once an initial fix exists.
 */
package com.taltevio.hak;

import android.view.View;

final class RoadAssistanceCenterClickListener implements View.OnClickListener {

   private final RoadAssistanceActivity activity;

   RoadAssistanceCenterClickListener(RoadAssistanceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if (activity.hasInitialLocation) {
         activity.mapView.getController().animateTo(RoadAssistanceActivity.toGeoPoint(activity.lastLocation));
         activity.mapView.getController().setZoom(17);
      }
   }


}
