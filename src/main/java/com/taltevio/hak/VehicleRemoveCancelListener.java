/*
 * Negative button handler of the remove-vehicle dialog; cancelling only closes the dialog and the
 * vehicle stays stored.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

final class VehicleRemoveCancelListener implements android.content.DialogInterface.OnClickListener {
    VehicleRemoveCancelListener(VehicleRemoveClickListener vehicleremoveclicklistener) {
        parent = vehicleremoveclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }

    final VehicleRemoveClickListener parent;
}
