/*
 * Appends the next page of gas stations to the list. It removes the trailing placeholder row, adds
 * every new item to visibleStations and only items whose category is not hidden to stations. It
 * then marks the last page or adds a fresh placeholder, refreshes the adapter and clears
 * loadingMore. On a null collection or an error it drops the last row and hides the loading
 * overlay.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.models.GasStationPoiItem;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

final class GasStationsMorePageCallback implements LoadListener {

    final GasStationsActivity activity;

    GasStationsMorePageCallback(GasStationsActivity gasStationsActivity) {

        this.activity = gasStationsActivity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onLoaded(ModelCollection collection) {
        if (collection == null) {
            activity.stations.remove(activity.stations.size() - 1);
            activity.stationsAdapter.notifyDataSetChanged();
            activity.loadingLayout.setVisibility(View.GONE);
        } else {

            Store morePoiStore = (Store) collection;

            if ((activity.poiStore.getItems() != null) && (activity.poiStore.getItems().size() > 0)) {
                // Drop the "next locations" row before appending the new page
                activity.stations.remove(activity.stations.size() - 1);
                activity.stationsAdapter.notifyDataSetChanged();

                for (GasStationPoiItem item : (ArrayList<GasStationPoiItem>) morePoiStore.getItems()) {
                    activity.visibleStations.add(item);

                    // hiddenVendors filters only the displayed list; visibleStations keeps hidden
                    // vendors too.
                    if (!activity.hiddenVendors.contains(item.getCategoryID()))
                        activity.stations.add(item);
                }

                // Fewer than 20 new items ends paging; e.g. 7 items mark the last page, while 20
                // add a new placeholder row for the next request.
                if (morePoiStore.getItems().size() < 20)
                    GasStationsActivity.markLastPageReached(activity);
                else
                    activity.stations.add(new GasStationPoiItem(activity.getString(R.string.nearby_next_twenty_locations)));

                activity.stationsAdapter.notifyDataSetChanged();
                activity.loadingLayout.setVisibility(View.GONE);
                activity.onStationsListUpdated();

                // Cleared only after a successful page, which lets the scroll listener request
                // another.
                activity.loadingMore = false;
            } else {

                activity.loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onError() {
        activity.stations.remove(activity.stations.size() - 1);
        activity.stationsAdapter.notifyDataSetChanged();
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
