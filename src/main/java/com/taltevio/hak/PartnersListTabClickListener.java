package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;

/**
 * Switches to the list tab. Button images and shouldLoad change only on a real switch, but the
 * visibility updates run every time.
 */
final class PartnersListTabClickListener implements View.OnClickListener {

   private final PartnersActivity activity;

   PartnersListTabClickListener(PartnersActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if (!activity.shouldLoad) {
         activity.button1.setImageResource(R.drawable.button_1_active);
         activity.button2.setImageResource(R.drawable.button_2_inactive);
         activity.shouldLoad = true;
      }
      activity.partnersListView.setVisibility(View.VISIBLE);
      activity.mapView.setVisibility(View.GONE);
      // The locate button is only meaningful on the map.
      activity.locateMeButton.setVisibility(View.GONE);
   }


}
