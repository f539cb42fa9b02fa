/*
 * Handles the sort-by-distance tab of the partner category screen. When name sorting is active, it
 * swaps the tab images, sets shouldLoad, empties the adapter and reruns PartnerDistanceTask for
 * distance order.
 */
package com.taltevio.hak;

import android.location.Location;
import android.view.View;
import android.widget.ImageButton;

import com.taltevio.cti.R;

final class CategoryNearbyTabClickListener implements View.OnClickListener {

   private final PartnersCategoryActivity activity;
   private final ImageButton sortAllButton;
   private final ImageButton sortByDistanceButton;

   /**
    * Takes the distance button before the all button, the reverse of CategoryAllTabClickListener's
    * constructor.
    */
   CategoryNearbyTabClickListener(PartnersCategoryActivity activity, ImageButton sortByDistanceButton, ImageButton sortAllButton) {
      this.activity = activity;
      this.sortByDistanceButton = sortByDistanceButton;
      this.sortAllButton = sortAllButton;
   }

   @Override
   public final void onClick(View view) {
      if (!activity.shouldLoad) {
         sortByDistanceButton.setImageResource(R.drawable.button_1_active);
         sortAllButton.setImageResource(R.drawable.button_2_inactive);
         activity.shouldLoad = true;
         activity.categoryAdapter.clear();
         if (activity.currentLocation == null) {
            // With no fix, the distance map stays empty, so partners come out in source order from
            // the no-location list.
            new PartnerDistanceTask(activity).execute(new Location[1]);
         } else {
            new PartnerDistanceTask(activity).execute(new Location[]{activity.currentLocation});
         }
      }
   }


}
