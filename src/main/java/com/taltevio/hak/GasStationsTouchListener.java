/*
 * Reloads map POIs after a drag: any move marks a pending update, and the next finger lift clears
 * that flag and needsReload and loads POIs.
 */
package com.taltevio.hak;

import android.view.MotionEvent;
import android.view.View;

final class GasStationsTouchListener implements View.OnTouchListener {
    final GasStationsActivity activity;

    GasStationsTouchListener(GasStationsActivity gasStationsActivity) {
        this.activity = gasStationsActivity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_MOVE) {

            activity.hasPendingUpdate = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            if (activity.hasPendingUpdate) {

                activity.hasPendingUpdate = false;
                activity.needsReload = false;
                activity.loadMapPois();
            }
        }

        // Returning false leaves the event unconsumed, so the map still handles the gesture.
        return false;
    }
}
