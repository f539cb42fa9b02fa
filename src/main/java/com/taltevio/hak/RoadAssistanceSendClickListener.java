/*
 * Handles the road assistance send button. After the first fix, it calls assistance directly when
 * the network is up and the last location is precise enough. Otherwise it shows a dialog whose OK
 * button calls assistance anyway.
 */
package com.taltevio.hak;

import android.app.AlertDialog;
import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.utils.LanguageUtils;
import com.taltevio.hak.utils.NetworkUtils;

final class RoadAssistanceSendClickListener implements View.OnClickListener {

   /**
    * Package-visible so AccuracyDialogOkListener can reach the activity.
    */
   final RoadAssistanceActivity activity;

   RoadAssistanceSendClickListener(RoadAssistanceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Clicks before the first fix are ignored.
      if (!activity.waitingForFirstFix) {
         // check network and accuracy before sending
         if (NetworkUtils.isNetworkAvailable(activity) && activity.lastLocation != null && activity.lastLocation.getAccuracy() < activity.preferences.getInt(LanguageUtils.ACCURACY_KEY, LanguageUtils.ACCURACY_DEFAULT)) {
            activity.callAssistance();
         } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            alertDialog.setMessage(activity.getString(R.string.road_assistance_accuracy_too_low)).
                  setCancelable(true).
                  setPositiveButton(activity.getString(R.string.ok), new AccuracyDialogOkListener(this));
            alertDialog.create().show();
         }
      }
   }
}
