/*
 * Handles taps on the vehicle list in two modes. Normally it opens VehicleActivity with request
 * code 211 and the tapped vehicle's id, plate, title and active flag. When VehiclesActivity.active
 * is set, the tap instead makes the tapped vehicle the only active one in the list. It then
 * refreshes the list, stores that vehicle and closes the screen.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.taltevio.hak.model.Vehicle;

final class VehiclesItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    VehiclesItemClickListener(VehiclesActivity vehiclesactivity) {
        activity = vehiclesactivity;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
    	if (!activity.active)
    	{
    		Intent intent = new Intent(activity, VehicleActivity.class);
    		intent.putExtra("vehicle_id", ((Vehicle)activity.vehicles.get(i)).getId());
    		intent.putExtra("vehicle_plate", ((Vehicle)activity.vehicles.get(i)).getLicencePlate());
    		intent.putExtra("vehicle_title", ((Vehicle)activity.vehicles.get(i)).getTitle());
    		intent.putExtra("vehicle_active", ((Vehicle)activity.vehicles.get(i)).isActive());
    		activity.startActivityForResult(intent, 211);
    	}
    	else
    	{
            Vehicle vehicle = (Vehicle)activity.vehicles.get(i);
    		vehicle.setActive(true);
    		// Every other vehicle in the list is marked inactive, so the adapter shows a single
    		// active entry after the refresh.
    		for(int j = 0; j < activity.vehicles.size(); j++) {
    			if (i!=j)
    				((Vehicle) activity.vehicles.get(j)).setActive(false);
    		}
			activity.adapter.notifyDataSetChanged();
			vehicle.update(activity.database);
			activity.finish();
    	}
    }

    final VehiclesActivity activity;
}
