/*
 * Opens the details screen for the tapped gas station. It passes the station at that position in
 * the activity's stations list as a Parcelable extra, plus a flag marking it as a gas station.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

final class GasStationPoiClickListener implements AdapterView.OnItemClickListener {
    final GasStationsActivity activity;

    GasStationPoiClickListener(GasStationsActivity gasStationsActivity) {

        this.activity = gasStationsActivity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        Intent intent = new Intent(activity, PoiItemDetailsActivity.class);

        intent.putExtra("poiItem", (Parcelable) activity.stations.get(position));
        intent.putExtra("isGasPoi", true);

        activity.startActivity(intent);
    }
}
