/*
 * Loads the first page of gas stations into the list without clearing it first. Each item goes
 * into visibleStations and its image path into pendingIcons, and only items whose category is not
 * in hiddenVendors go into stations. A placeholder row for the next twenty locations follows
 * unless the last page was reached. It then refreshes the adapter, hides the loading overlay and
 * calls onFirstPageLoaded. A null collection, an empty result or an error shows the empty view.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.models.GasStationPoiItem;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

final class GasStationsPageLoadCallback implements LoadListener {
    final GasStationsActivity activity;

    GasStationsPageLoadCallback(GasStationsActivity gasStationsActivity) {

        this.activity = gasStationsActivity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onLoaded(ModelCollection collection) {
        if (collection == null) {

            activity.loadingLayout.setVisibility(View.GONE);
            activity.listView.setEmptyView(activity.emptyLayout);
        } else {

            activity.poiStore = (Store) collection;

            if ((activity.poiStore.getItems() != null) && (activity.poiStore.getItems().size() > 0)) {

                // Checked before the loop and before the placeholder test, which reads
                // activity.lastPageReached.
                if (activity.poiStore.getItems().size() < 20)
                    GasStationsActivity.markLastPageReached(activity);

                for (GasStationPoiItem item : (ArrayList<GasStationPoiItem>) activity.poiStore.getItems()) {

                    activity.visibleStations.add(item);
                    activity.pendingIcons.add(item.getImagePath());

                    if (!activity.hiddenVendors.contains(item.getCategoryID())) {
                        activity.stations.add(item);
                    }
                }

                if (!activity.lastPageReached) {
                    activity.stations.add(new GasStationPoiItem(activity.getString(R.string.nearby_next_twenty_locations)));
                }

                activity.stationsAdapter.notifyDataSetChanged();

                activity.onStationsListUpdated();

                activity.loadingLayout.setVisibility(View.GONE);

                // onFirstPageLoaded runs last, after the list and the overlay are updated.
                activity.onFirstPageLoaded();
            } else {

                activity.loadingLayout.setVisibility(View.GONE);
                activity.listView.setEmptyView(activity.emptyLayout);
            }
        }
    }

    @Override
    public final void onError() {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.listView.setEmptyView(activity.emptyLayout);
    }
}
