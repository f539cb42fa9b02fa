/*
 * Deletes the vehicle being shown from the database once removal is confirmed.
 */
package com.taltevio.hak;

import android.app.Activity;
import android.content.DialogInterface;

final class VehicleRemoveConfirmListener implements android.content.DialogInterface.OnClickListener {

    VehicleRemoveConfirmListener(VehicleRemoveClickListener vehicleremoveclicklistener) {
        parent = vehicleremoveclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Only a successful delete reports RESULT_OK and closes the screen; a failed one leaves it
        // open with no message.
        if(parent.activity.vehicle.delete(parent.activity.database))
        {
            parent.activity.setResult(Activity.RESULT_OK);
            parent.activity.finish();
        }
    }

    final VehicleRemoveClickListener parent;
}
