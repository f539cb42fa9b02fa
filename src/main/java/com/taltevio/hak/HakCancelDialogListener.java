/*
 * Dialog button handler whose click cancels the dialog that was clicked, whichever button was
 * pressed.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

final class HakCancelDialogListener implements DialogInterface.OnClickListener {
    final HakActivity activity;

    HakCancelDialogListener(HakActivity hakActivity) {
        this.activity = hakActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
