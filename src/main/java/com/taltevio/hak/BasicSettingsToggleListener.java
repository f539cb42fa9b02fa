/*
 * Flips the car-location checkbox on each click and saves the new state as a boolean preference.
 */
package com.taltevio.hak;

import android.view.View;

final class BasicSettingsToggleListener implements View.OnClickListener {
    final BasicSettingsActivity activity;

    BasicSettingsToggleListener(BasicSettingsActivity basicSettingsActivity) {
        this.activity = basicSettingsActivity;
    }

    @Override
    public final void onClick(View v) {

        boolean checked = !activity.carLocationCheckBox.isChecked();
        activity.carLocationCheckBox.setChecked(checked);

        activity.editor.putBoolean("link_mparking_to_user_car_location", checked);
        // commit() writes synchronously, so the stored value matches the box before onClick
        // returns.
        activity.editor.commit();
    }
}
