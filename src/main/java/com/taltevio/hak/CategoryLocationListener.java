package com.taltevio.hak;

import android.location.Location;

import com.taltevio.hak.utils.LocationCallback;

/**
 * Stores each fix and re-sorts the category list with it.
 */
final class CategoryLocationListener extends LocationCallback {

   private final PartnersCategoryActivity activity;

   CategoryLocationListener(PartnersCategoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLocationUpdate(Location loc) {
      // current location found
      activity.currentLocation = loc;
      // Starts a fresh task on every update, on an emptied list.
      activity.categoryAdapter.clear();
      new PartnerDistanceTask(activity).execute(new Location[]{loc});
   }


}
