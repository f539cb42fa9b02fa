/*
 * Runnable posted after a map recentre click, holding the listener that created it; its run method
 * does nothing.
 */
package com.taltevio.hak;

final class ZoomDelayRunnable implements Runnable {
    final GasStationsMapClickListener clickListener;

    ZoomDelayRunnable(GasStationsMapClickListener gasStationsMapClickListener) {
        this.clickListener = gasStationsMapClickListener;
    }

    @Override
    public final void run() {
    }
}
