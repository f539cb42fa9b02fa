/*
 * Launches the gas station filter screen for a result, using request code 170 so the reply can be
 * matched to this request.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class GasStationsFilterOpener implements View.OnClickListener {
    final GasStationsActivity activity;

    GasStationsFilterOpener(GasStationsActivity gasStationsActivity) {
        this.activity = gasStationsActivity;
    }

    @Override
    public final void onClick(View v) {

        Intent intent = new Intent(activity, GasStationsFilterActivity.class);

        activity.startActivityForResult(intent, 170);
    }
}
