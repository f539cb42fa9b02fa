/*
 * Dialog button handler that closes the dialog and then finishes the owning WhereIsMyCarActivity,
 * so the button leaves the screen entirely.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

final class DismissAndFinishListener implements android.content.DialogInterface.OnClickListener {

    DismissAndFinishListener(WhereIsMyCarActivity whereismycaractivity) {
        activity = whereismycaractivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        activity.finish();
    }

    final WhereIsMyCarActivity activity;
}
