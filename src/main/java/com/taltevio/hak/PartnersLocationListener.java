/*
 * Stores each non-null location fix on the partners activity, sets hasLocation and saves the fix
 * to preferences; a null update is ignored.
 */
package com.taltevio.hak;

import android.location.Location;
import android.view.View;

import com.taltevio.hak.utils.LocationCallback;

final class PartnersLocationListener extends LocationCallback {

   private final PartnersActivity activity;

   PartnersLocationListener(PartnersActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLocationUpdate(Location loc) {
      if (loc != null) {
         activity.currentLocation = loc;
         activity.hasLocation = true;
         PartnersActivity.saveLastKnownLocation(activity.preferences, activity.currentLocation);
         // The locate-me button appears only while the map tab is showing (shouldLoad false);
         // otherwise the map tab listener shows it on a switch.
         if (!activity.shouldLoad) {
            activity.locateMeButton.setVisibility(View.VISIBLE);
         }
      }
   }


}
