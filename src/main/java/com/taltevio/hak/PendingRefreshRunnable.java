/*
 * Refreshes the map bounds and loads map POIs once the map has a size, otherwise reposts itself on
 * the same handler every 100 ms until it does.
 */
package com.taltevio.hak;

import android.os.Handler;

final class PendingRefreshRunnable implements Runnable {
    final GasStationsActivity activity;
    final Handler handler;

    PendingRefreshRunnable(GasStationsActivity gasStationsActivity, Handler handler) {
        this.activity = gasStationsActivity;
        this.handler = handler;
    }

    @Override
    public final void run() {

        activity.updateMapBounds();

        // Retry until the map has been laid out
        if (activity.mapSized) {

            activity.loadMapPois();
        } else
            handler.postDelayed(this, 100);
    }
}
