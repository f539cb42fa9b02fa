/*
 * Handles the sort-by-name tab of the partner category screen. When distance sorting is active, it
 * swaps the two tab images, clears shouldLoad, empties the adapter and reruns PartnerDistanceTask,
 * which then publishes partners in name order.
 */
package com.taltevio.hak;

import android.location.Location;
import android.view.View;
import android.widget.ImageButton;

import com.taltevio.cti.R;

final class CategoryAllTabClickListener implements View.OnClickListener {

   private final PartnersCategoryActivity activity;
   private final ImageButton sortAllButton;
   private final ImageButton sortByDistanceButton;

   CategoryAllTabClickListener(PartnersCategoryActivity activity, ImageButton sortAllButton, ImageButton sortByDistanceButton) {
      this.activity = activity;
      this.sortAllButton = sortAllButton;
      this.sortByDistanceButton = sortByDistanceButton;
   }

   @Override
   public final void onClick(View view) {
      // sort by name button
      if (activity.shouldLoad) {
         sortAllButton.setImageResource(R.drawable.button_2_active);
         sortByDistanceButton.setImageResource(R.drawable.button_1_inactive);
         // False selects name order in PartnerDistanceTask and makes any further click on this tab
         // do nothing.
         activity.shouldLoad = false;
         activity.categoryAdapter.clear();
         if (activity.currentLocation == null) {
            // param[0] exists but is null here, so the task puts every partner in its no-location
            // list.
            new PartnerDistanceTask(activity).execute(new Location[1]);
         } else {
            new PartnerDistanceTask(activity).execute(new Location[]{activity.currentLocation});
         }
      }
   }


}
