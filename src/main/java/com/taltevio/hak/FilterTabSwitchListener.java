/*
 * Switches the filter screen between its vendor list and its fuel type list, depending on which
 * button this listener was built for. Each click sets the title, shows one list and hides the
 * other. The two button images are swapped only when the activity's stationsEnabled flag says the
 * other tab is current, and the flag is kept in step.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;

final class FilterTabSwitchListener implements View.OnClickListener {
    final GasStationsFilterActivity activity;
    /**
     * True for the vendor list button, false for the fuel type button.
     */
    final boolean listMode;

    FilterTabSwitchListener(GasStationsFilterActivity gasStationsFilterActivity, boolean mode) {
        this.activity = gasStationsFilterActivity;
        this.listMode = mode;
    }

    @Override
    public final void onClick(View v) {
        if (listMode) {
            activity.setTitle(R.string.gas_stations_choose_gas_stations);

            if (!activity.stationsEnabled) {
                activity.stationsButton.setImageResource(R.drawable.button_2_inactive);
                activity.fuelsButton.setImageResource(R.drawable.button_1_active);
                activity.stationsEnabled = true;
            }

            activity.stationsList.setVisibility(View.VISIBLE);
            activity.fuelsList.setVisibility(View.GONE);
        } else {
            activity.setTitle(R.string.gas_stations_choose_fuel_type);

            if (activity.stationsEnabled) {
                activity.fuelsButton.setImageResource(R.drawable.button_1_inactive);
                activity.stationsButton.setImageResource(R.drawable.button_2_active);
                activity.stationsEnabled = false;
            }

            activity.fuelsList.setVisibility(View.VISIBLE);
            activity.stationsList.setVisibility(View.GONE);
        }
    }
}
