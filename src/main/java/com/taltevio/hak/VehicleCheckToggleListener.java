/*
 * Flips the active checkbox when clicked, redraws the surrounding layout, and logs the new checked
 * state under the tag "EVE".
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.hak.utils.MapUtils;

final class VehicleCheckToggleListener implements android.view.View.OnClickListener {

    VehicleCheckToggleListener(VehicleActivity vehicleactivity) {
        activity = vehicleactivity;
    }

    public final void onClick(View view)
    {
        activity.activeBox.setChecked(!activity.activeBox.isChecked());
        activity.activeLayout.invalidate();
        MapUtils.log("EVE",activity.activeBox.isChecked()+"");
    }

    final VehicleActivity activity;
}
