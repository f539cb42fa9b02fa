/*
 * Touch listener put on the map while the car position is edited. Returning false from onTouch
 * leaves every event to the map view's own handling, so panning and zooming still work.
 */
package com.taltevio.hak;

import android.view.MotionEvent;
import android.view.View;

final class MapTouchListener implements android.view.View.OnTouchListener {

    MapTouchListener(WhereIsMyCarEditClickListener whereismycareditclicklistener) {
        parent = whereismycareditclicklistener;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        return false;
    }

    final WhereIsMyCarEditClickListener parent;
}
