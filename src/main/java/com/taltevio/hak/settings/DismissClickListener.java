/*
 * Click handler that closes its SettingsDialog. The OK button uses it, and the typed text stays
 * readable through getValue.
 */
package com.taltevio.hak.settings;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final SettingsDialog dialog;

    DismissClickListener(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
