/*
 * Dialog button handler that cancels the clicked dialog on any button press, leaving the activity
 * as it is.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

final class HakDialogCancelListener implements DialogInterface.OnClickListener {
    final HakActivity activity;

    HakDialogCancelListener(HakActivity hakActivity) {
        this.activity = hakActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
    }
}
