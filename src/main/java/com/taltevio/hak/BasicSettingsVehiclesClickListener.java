/*
 * Opens the vehicles screen on a click by starting VehiclesActivity from the basic settings
 * activity with a plain explicit intent.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class BasicSettingsVehiclesClickListener implements View.OnClickListener {

   private final BasicSettingsActivity activity;

   BasicSettingsVehiclesClickListener(BasicSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(activity, VehiclesActivity.class);
      activity.startActivity(intent);
   }


}
