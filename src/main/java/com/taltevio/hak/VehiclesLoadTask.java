/*
 * Reloads the vehicle list. onPreExecute clears the adapter, and doInBackground reads all vehicles
 * from the database and publishes each one on its own. onProgressUpdate adds each vehicle to the
 * adapter on the UI thread. onPostExecute hides the progress bar, refreshes the list and attaches
 * the empty view.
 */
package com.taltevio.hak;

import android.os.AsyncTask;
import android.view.View;

import com.taltevio.hak.model.Vehicle;

import java.util.Iterator;

final class VehiclesLoadTask extends AsyncTask {

    private VehiclesLoadTask(VehiclesActivity vehiclesactivity) {
        activity = vehiclesactivity;
    }


    VehiclesLoadTask(VehiclesActivity vehiclesactivity, byte byte0)
    {
        this(vehiclesactivity);
    }

    protected final Object doInBackground(Object as[])
    {
        Vehicle vehicle;
        Vehicle vehicles1[];
        // publishProgress sits in the loop's update clause, so it runs after each body and sends
        // each vehicle once, in getAll order.
        for(Iterator iterator = Vehicle.getAll(activity.database).iterator(); iterator.hasNext(); publishProgress(vehicles1))
        {
            vehicle = (Vehicle)iterator.next();
            vehicles1 = (new Vehicle[] {
                vehicle
            });
        }

        return null;
    }

    protected final void onPostExecute(Object void1)
    {
        super.onPostExecute(void1);
        activity.progressBar.setVisibility(View.GONE);
        activity.adapter.notifyDataSetChanged();
        // The empty view is attached only after loading so it does not flash while vehicles
        // arrive.
        activity.vehiclesList.setEmptyView(activity.emptyLayout);
    }

    protected final void onPreExecute()
    {
        activity.adapter.clear();
    }

    protected final void onProgressUpdate(Object vehicle1[])
    {
        Vehicle avehicle[] = (Vehicle[]) vehicle1;
        activity.adapter.add(avehicle[0]);
    }

    final VehiclesActivity activity;
}
