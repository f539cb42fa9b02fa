/*
 * Returns to the home screen from the partners screen when the navigation view is clicked.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class HomeNavClickListener implements View.OnClickListener {

   private final PartnersActivity activity;

   HomeNavClickListener(PartnersActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(activity, HomeScreenActivity.class);
      // CLEAR_TOP finishes the activities above an existing home screen in the task instead of
      // stacking another one.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(intent);
   }


}
