/*
 * Opens VehicleActivity with no vehicle extras and request code 210. When VehiclesActivity is in
 * active mode, it also passes a "finish" extra of true.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class VehiclesAddClickListener implements android.view.View.OnClickListener {

    VehiclesAddClickListener(VehiclesActivity vehiclesactivity) {
        activity = vehiclesactivity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, VehicleActivity.class);
        if(activity.active)
            intent.putExtra("finish", true);
        activity.startActivityForResult(intent, 210);
    }

    final VehiclesActivity activity;
}
