/*
 * Replaces the gas station list with a freshly loaded first page. It clears the adapter and both
 * station lists and copies every loaded item into visibleStations and stations. It then either
 * marks the last page or appends a placeholder row offering the next twenty locations. A null
 * collection or an empty result hides the loading overlay and shows the empty view.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.models.GasStationPoiItem;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

final class GasStationsListLoadCallback implements LoadListener {
    final GasStationsActivity activity;

    GasStationsListLoadCallback(GasStationsActivity gasStationsActivity) {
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

            // The lists are emptied and the adapter notified before the items are checked, so even
            // an empty result leaves no rows from the previous load.
            activity.stationsAdapter.clear();
            activity.visibleStations.clear();
            activity.stations.clear();
            activity.stationsAdapter.notifyDataSetChanged();

            if ((activity.poiStore.getItems() != null) && (activity.poiStore.getItems().size() > 0)) {

                for (GasStationPoiItem item : (ArrayList<GasStationPoiItem>) activity.poiStore.getItems()) {

                    activity.visibleStations.add(item);
                    activity.stations.add(item);
                }

                // A page shorter than 20 items ends paging; e.g. 12 items mark the last page,
                // while exactly 20 add the placeholder row.
                if (activity.poiStore.getItems().size() < 20)
                    GasStationsActivity.markLastPageReached(activity);
                else
                    activity.stations.add(new GasStationPoiItem(activity.getString(R.string.nearby_next_twenty_locations)));

                activity.listView.setVisibility(View.VISIBLE);
                activity.stationsAdapter.notifyDataSetChanged();

                activity.onStationsListUpdated();

                activity.loadingLayout.setVisibility(View.GONE);
            } else {

                activity.loadingLayout.setVisibility(View.GONE);
                activity.listView.setEmptyView(activity.emptyLayout);
            }
        }
    }

    @Override
    public final void onError() {
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
