/*
 * Handles the OK button of the low-accuracy warning dialog: pressing it calls assistance through
 * the send-click listener's activity, whatever the accuracy is.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

final class AccuracyDialogOkListener implements DialogInterface.OnClickListener {

   private final RoadAssistanceSendClickListener parent;

   AccuracyDialogOkListener(RoadAssistanceSendClickListener parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(DialogInterface dialog, int id) {
      // send anyway
      parent.activity.callAssistance();
   }


}
