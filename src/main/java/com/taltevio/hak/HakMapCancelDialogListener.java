/*
 * Cancels the clicked dialog on any button press, which also fires the dialog's cancel listener if
 * one is set.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

final class HakMapCancelDialogListener implements DialogInterface.OnClickListener {
    final HakMapActivity activity;

    HakMapCancelDialogListener(HakMapActivity hakMapActivity) {
        this.activity = hakMapActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
    }
}
