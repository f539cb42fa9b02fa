package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;

/**
 * Switches to the list tab. Button images and listMode change only on a real switch, but the
 * visibility updates run every time.
 */
final class PartnersListTabClickListener implements View.OnClickListener {

   private final PartnersActivity activity;

   PartnersListTabClickListener(PartnersActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if (!activity.listMode) {
         activity.listButton.setImageResource(R.drawable.button_1_active);
         activity.mapButton.setImageResource(R.drawable.button_2_inactive);
         activity.listMode = true;
      }
      activity.listView.setVisibility(View.VISIBLE);
      activity.mapView.setVisibility(View.GONE);
      // The locate button is only meaningful on the map.
      activity.locateButton.setVisibility(View.GONE);
   }


}
