/*
 * Saves the vehicle form of VehicleActivity. It reads and prepares the title and plate, inserts a
 * new Vehicle in add mode or updates the current one otherwise, and closes the screen with
 * RESULT_OK on success. A failure shows the already-exists message.
 */
package com.taltevio.hak;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.model.Vehicle;
import com.taltevio.hak.utils.MapUtils;

final class VehicleSaveClickListener implements android.view.View.OnClickListener {

    VehicleSaveClickListener(VehicleActivity vehicleactivity) {
        activity = vehicleactivity;
    }

    public final void onClick(View view)
    {
        MapUtils.log("EVE","saveam");
        // A null from prepareInput means no usable value: a null plate stops the save, while a
        // null title falls back to the plate.
        String title = VehicleActivity.prepareInput(activity.titleField.getText().toString(),false);
        String plate = VehicleActivity.prepareInput(activity.plateField.getText().toString(),true);
        if(plate == null)
        {
        	activity.showMessageDialog(activity.getString(R.string.vehicles_must_set_licence_plate));
            return;
        }
        if(title == null)
        	title = plate;
        boolean active = activity.activeBox.isChecked();
        boolean saved;
        // In add mode a new Vehicle replaces activity.vehicle before insert; otherwise the
        // existing object is changed in place and then updated.
        if(activity.addMode)
        {
            activity.vehicle = new Vehicle(plate, title, active);
            saved = activity.vehicle.insert(activity.database);
        } else
        {
        	activity.vehicle.setLicencePlate(plate);
        	activity.vehicle.setTitle(title);
        	activity.vehicle.setActive(active);
            saved = activity.vehicle.update(activity.database);
        }
        if(saved)
        {
        	activity.setResult(Activity.RESULT_OK);
            // If the saved vehicle is active and finishRequested is set, the result is set again,
            // now with a "finish" extra of true.
            if(active && activity.finishRequested)
            {
                Intent intent = new Intent();
                intent.putExtra("finish", true);
                activity.setResult(Activity.RESULT_OK, intent);
            }
            activity.finish();
        } else
        {
        	// A failed insert or update is shown as the plate already existing, and the screen
        	// stays open for editing.
        	activity.showMessageDialog(String.format(activity.getString(R.string.vehicles_already_exists), new Object[] {
            		activity.vehicle.getLicencePlate()
                }));
        }
    }

    final VehicleActivity activity;
}
