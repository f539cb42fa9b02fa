/*
 * Handles each non-null fix on the road assistance screen. It marks the first fix as received,
 * shows the coordinates with their accuracy, colors them by the accuracy preference, saves the
 * fix, starts a LocationFetchTask and shows the map.
 */
package com.taltevio.hak;

import android.location.Location;

import com.taltevio.cti.R;
import com.taltevio.hak.utils.LanguageUtils;
import com.taltevio.hak.utils.LocationCallback;

final class RoadAssistanceLocationListener extends LocationCallback {

   private final RoadAssistanceActivity activity;

   RoadAssistanceLocationListener(RoadAssistanceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLocationUpdate(Location loc) {
      if (loc != null) {
         // location fetched, it can now be used
         activity.hasInitialLocation = true;
         // Clearing this lets RoadAssistanceSendClickListener act; it ignores clicks until then.
         activity.waitingForFirstFix = false;
         new ResetCallButtonTask(activity, (byte) 0).execute(new Integer[0]);
         // display coordinates and accuracy
         activity.lastLocation = loc;
         RoadAssistanceActivity.saveLastKnownLocation(activity.preferences, activity.lastLocation);
         // Accuracy is cast to int, so 12.7 m shows as (±12m) after the two formatted coordinates.
         activity.gpsCoordinates.setText(activity.getString(R.string.gen_your_location) + ": " + activity.coordinateFormat.format(loc.getLatitude()) + ", " + activity.coordinateFormat.format(loc.getLongitude()) + " (\u00b1" + (int) loc.getAccuracy() + "m)");
         // Only accuracy strictly below the preference threshold counts as precise, the same test
         // that gates direct sending in RoadAssistanceSendClickListener.
         if (loc.getAccuracy() < activity.preferences.getInt(LanguageUtils.ACCURACY_KEY, LanguageUtils.ACCURACY_DEFAULT)) {
            // location is precise enough
            activity.gpsCoordinates.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.gradient_green));
         } else {
            activity.gpsCoordinates.setBackgroundResource(R.color.assistance_orange);
         }
         new LocationFetchTask(activity, (byte) 0).execute(new Location[]{loc});
         activity.showMap();
      }
   }

}
