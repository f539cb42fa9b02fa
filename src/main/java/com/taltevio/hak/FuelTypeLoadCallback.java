/*
 * Fills the filter screen's fuel type list from a loaded store and marks which entries are chosen,
 * updating fuelType and selectedFuelId to each match. On success it shows the list and hides the
 * loading overlay. A null collection, a null or empty item list, or an error only sets the empty
 * view.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.hak.models.FuelType;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

final class FuelTypeLoadCallback implements LoadListener {
    final GasStationsFilterActivity activity;

    FuelTypeLoadCallback(GasStationsFilterActivity gasStationsFilterActivity) {
        this.activity = gasStationsFilterActivity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onLoaded(ModelCollection modelCollection) {
        if (modelCollection == null) {

            activity.fuelsList.setEmptyView(activity.fuelsEmptyLayout);

        } else {

            activity.fuelsStore = (Store) modelCollection;

            if (activity.fuelsStore.getItems() != null && activity.fuelsStore.getItems().size() > 0) {

                for (FuelType fuel : (ArrayList<FuelType>) activity.fuelsStore.getItems()) {

                    // An entry is chosen if its id matches the current fuel type ignoring case, or
                    // the current fuel id is blank, or no id is selected yet. Example: stored id
                    // blank, items A and B: A is chosen by the blank rule and becomes fuelType
                    // with selectedFuelId "A"; B is then compared with A and is not chosen.
                    boolean chosen = fuel.getFuelID().equalsIgnoreCase(activity.fuelType.getFuelID())
                            || activity.fuelType.getFuelID().trim().equalsIgnoreCase("")
                            || activity.selectedFuelId.equalsIgnoreCase("");

                    if (chosen) {
                        activity.fuelType = fuel;
                        activity.selectedFuelId = fuel.getFuelID();
                    }

                    fuel.setChosen(chosen);
                    activity.fuels.add(fuel);
                }

                activity.fuelsAdapter.notifyDataSetChanged();
                activity.fuelsList.setVisibility(View.VISIBLE);
                activity.loadingLayout.setVisibility(View.GONE);
            } else {

                activity.fuelsList.setEmptyView(activity.fuelsEmptyLayout);
            }
        }
    }

    @Override
    public final void onError() {

        activity.fuelsList.setEmptyView(activity.fuelsEmptyLayout);
    }
}
