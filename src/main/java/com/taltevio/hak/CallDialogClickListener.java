/*
 * Dialog button handler that places a phone call by starting an ACTION_CALL intent for the stored
 * number from the POI details activity.
 */
package com.taltevio.hak;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class CallDialogClickListener implements DialogInterface.OnClickListener {

   private final PoiItemDetailsActivity activity;
   private final String number;

   CallDialogClickListener(PoiItemDetailsActivity activity, String number) {
      this.activity = activity;
      this.number = number;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Uri.parse does no formatting, so number must already be a full URI with its scheme.
      Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(number));
      activity.startActivity(callIntent);
   }


}
