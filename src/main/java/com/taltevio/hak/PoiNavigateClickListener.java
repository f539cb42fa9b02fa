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
      if (activity.locationAvailable) {
         // GeoPoint takes microdegrees, so degrees are multiplied by 1e6 and truncated. For
         // example, 45.815 becomes 45815000.
         GeoPoint userLocation = new GeoPoint((int)(activity.location.getLatitude() * 1e6), (int)(activity.location.getLongitude() * 1e6));
         MapUtils.zoomToFit(userLocation, activity.destination, activity.mapView);
         // The destination is passed in microdegrees, unlike the user location, which is passed as
         // a Location.
         activity.showNavigationDialog(activity.location, activity.destination.getLatitudeE6(), activity.destination.getLongitudeE6(), activity.poiName);
      } else {
         activity.showNoLocationDialog();
      }
   }


}
