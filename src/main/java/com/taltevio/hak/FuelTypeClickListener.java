/*
 * Makes the tapped fuel type the single chosen one: marks it, saves it through the activity,
 * clears the flag on every other entry and redraws the list.
 */
package com.taltevio.hak;

import android.view.View;
import android.widget.AdapterView;

import com.taltevio.hak.models.FuelType;

final class FuelTypeClickListener implements AdapterView.OnItemClickListener {
    final GasStationsFilterActivity activity;

    FuelTypeClickListener(GasStationsFilterActivity gasStationsFilterActivity) {
        this.activity = gasStationsFilterActivity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        FuelType fuel = activity.fuels.get(position);
        fuel.setChosen(true);

        activity.saveFuelType(fuel);

        // Every index but the tapped one is cleared, so exactly one entry stays chosen.
        for (int i = 0; i < activity.fuels.size(); i++) {
            if (position != i)
                activity.fuels.get(i).setChosen(false);
        }

        activity.fuelsAdapter.notifyDataSetChanged();
    }
}
