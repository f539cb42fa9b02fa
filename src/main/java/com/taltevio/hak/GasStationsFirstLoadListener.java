/*
 * Handles the first load of stations for the map. It stores the returned store and its item list
 * on the activity, flags a reload and asks the activity to redraw its map overlays. When nothing
 * usable arrives or loading fails, it only hides the loading overlay.
 */
package com.taltevio.hak;

import android.view.View;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

final class GasStationsFirstLoadListener implements LoadListener {
    final GasStationsActivity activity;

    GasStationsFirstLoadListener(GasStationsActivity gasStationsActivity) {
        this.activity = gasStationsActivity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onLoaded(ModelCollection modelCollection) {

        if (modelCollection == null) {

            activity.loadingLayout.setVisibility(View.GONE);
        } else {

            activity.stationsStore = (Store) modelCollection;

            // A store with a null item list is treated the same as a missing collection; an empty
            // one empties the map.
            if (activity.stationsStore.getItems() != null) {

                activity.mapStations = activity.stationsStore.getItems();
                // Set before the overlay update so that call sees the flag already raised.
                activity.needsReload = true;
                activity.updateMapOverlays();
            } else
                activity.loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onError() {

        activity.loadingLayout.setVisibility(View.GONE);
    }
}
