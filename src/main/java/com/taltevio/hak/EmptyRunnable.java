/*
 * Runnable bound to a gas stations activity whose run method does nothing when posted.
 */
package com.taltevio.hak;

final class EmptyRunnable implements Runnable {
    final GasStationsActivity activity;

    EmptyRunnable(GasStationsActivity gasStationsActivity) {
        this.activity = gasStationsActivity;
    }

    @Override
    public final void run() {
    }

}
