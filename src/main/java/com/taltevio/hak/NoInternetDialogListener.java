/*
 * Button handler for the no-internet dialog that cancels the dialog and leaves the partners screen
 * as it was.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

final class NoInternetDialogListener implements DialogInterface.OnClickListener {

   private final PartnersActivity activity;

   NoInternetDialogListener(PartnersActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int id) {
      dialog.cancel();
   }


}
