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
      activity.lastLocation = loc;
      // Starts a fresh task on every update. The adapter is not cleared here, so rows from an
      // earlier run are not removed.
      new PartnerDistanceTask(activity).execute(new Location[]{loc});
   }


}
