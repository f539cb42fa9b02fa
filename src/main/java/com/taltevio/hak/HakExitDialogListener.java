/*
 * Dialog button handler that first finishes the activity when built with finishOnClick true, then
 * cancels the dialog in both cases.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

final class HakExitDialogListener implements DialogInterface.OnClickListener {
    final HakActivity activity;
    final boolean finishOnClick;

    HakExitDialogListener(HakActivity hakActivity, boolean finishOnClick) {
        this.activity = hakActivity;
        this.finishOnClick = finishOnClick;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        if (this.finishOnClick)
            activity.finish();

        dialog.cancel();
    }
}
