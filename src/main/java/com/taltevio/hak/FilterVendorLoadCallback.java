/*
 * Receives the vendor list for the filter screen, appends each vendor to the activity's vendors
 * list, applies the saved hidden-vendor state and refreshes the adapter. A null collection or a
 * null or empty item list instead shows the empty view and hides the loading overlay.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.hak.models.Vendor;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

final class FilterVendorLoadCallback implements LoadListener {
    final GasStationsFilterActivity activity;

    FilterVendorLoadCallback(GasStationsFilterActivity gasStationsFilterActivity) {
        this.activity = gasStationsFilterActivity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onLoaded(ModelCollection modelCollection) {
        if (modelCollection == null) {


            activity.stationsList.setEmptyView(activity.stationsEmptyLayout);
            activity.loadingLayout.setVisibility(View.GONE);
        } else {

            activity.stationsStore = (Store) modelCollection;

            if ((activity.stationsStore.getItems() != null) && (activity.stationsStore.getItems().size() > 0)) {

                for (Vendor item : (ArrayList<Vendor>) activity.stationsStore.getItems())
                    activity.vendors.add(item);

                // Hidden vendors are applied after all items are added, so every loaded vendor
                // gets its state before the list redraws.
                GasStationsFilterActivity.applyHiddenVendors(activity);
                activity.stationsAdapter.notifyDataSetChanged();
            } else {

                activity.stationsList.setEmptyView(activity.stationsEmptyLayout);
                activity.loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onError() {
        // An error only hides the loading overlay; no empty view is set here.
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
