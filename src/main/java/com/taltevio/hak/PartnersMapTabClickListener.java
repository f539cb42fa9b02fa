/*
 * Switches the partners screen to the map tab. On a real switch it swaps the tab images and clears
 * shouldLoad, and on every click it hides the list and shows the map.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;

final class PartnersMapTabClickListener implements View.OnClickListener {

   private final PartnersActivity activity;

   PartnersMapTabClickListener(PartnersActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if (activity.shouldLoad) {
         activity.button2.setImageResource(R.drawable.button_2_active);
         activity.button1.setImageResource(R.drawable.button_1_inactive);
         activity.shouldLoad = false;
      }
      activity.partnersListView.setVisibility(View.GONE);
      activity.mapView.setVisibility(View.VISIBLE);
      // The locate-me button needs a fix; PartnersLocationListener reveals it later if one
      // arrives.
      if (activity.hasLocation) {
         activity.locateMeButton.setVisibility(View.VISIBLE);
      }
   }


}
