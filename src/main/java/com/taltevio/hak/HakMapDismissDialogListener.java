/*
 * Dismisses the clicked dialog on any button press; unlike cancel, dismiss does not fire a cancel
 * listener.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

final class HakMapDismissDialogListener implements DialogInterface.OnClickListener {
    final HakMapActivity activity;

    HakMapDismissDialogListener(HakMapActivity hakMapActivity) {
        this.activity = hakMapActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
