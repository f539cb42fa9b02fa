/*
 * Asks for confirmation before removing the vehicle shown in VehicleActivity, with its licence
 * plate filled into the message's format string. Yes goes to VehicleRemoveConfirmListener and No
 * to VehicleRemoveCancelListener. Both receive this listener and reach the activity through its
 * activity field.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;

final class VehicleRemoveClickListener implements android.view.View.OnClickListener {

    VehicleRemoveClickListener(VehicleActivity vehicleactivity) {
        activity = vehicleactivity;
    }

    public final void onClick(View view)
    {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle("RoadHelp");
        builder.setMessage(String.format(activity.getString(R.string.vehicles_do_you_want_to_remove_vehicle), activity.vehicle.getLicencePlate()));
        // Cancelable lets the back key dismiss the dialog just as No does.
        builder.setCancelable(true);
        builder.setPositiveButton(activity.getString(R.string.yes), new VehicleRemoveConfirmListener(this));
       
        builder.setNegativeButton(activity.getString(R.string.no), new VehicleRemoveCancelListener(this));
        builder.create().show();
    }

    final VehicleActivity activity;
}
