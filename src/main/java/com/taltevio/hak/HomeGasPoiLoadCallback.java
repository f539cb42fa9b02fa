/*
 * Collects the image path of every loaded gas station into the list passed in and asks the home
 * screen to preload those icons. A null collection, a null or empty item list, or an error
 * preloads nothing.
 */
package com.taltevio.hak;

import com.taltevio.hak.models.GasStationPoiItem;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

final class HomeGasPoiLoadCallback implements LoadListener {
    final HomeScreenActivity activity;
    final ArrayList names;

    HomeGasPoiLoadCallback(HomeScreenActivity homeScreenActivity, ArrayList arraylist) {
        this.activity = homeScreenActivity;
        this.names = arraylist;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onLoaded(ModelCollection collection) {

        if (collection != null) {
            Store poiStore = (Store) collection;

            if (poiStore.getItems() != null && poiStore.getItems().size() > 0) {
                for (GasStationPoiItem item : (ArrayList<GasStationPoiItem>) poiStore.getItems()) {
                    // Paths are appended to the caller's list, so entries already in it stay ahead
                    // of the new ones.
                    names.add(item.getImagePath());
                }

                HomeScreenActivity.preloadIcons(activity, names);
            }
        }
    }

    @Override
    public final void onError() {
    }
}
