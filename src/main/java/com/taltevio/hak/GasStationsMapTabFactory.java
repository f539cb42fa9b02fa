/*
 * Supplies the prebuilt map layout as tab content; every call returns the same layout given to the
 * constructor, whatever the tag.
 */
package com.taltevio.hak;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;

final class GasStationsMapTabFactory implements TabHost.TabContentFactory {
    final GasStationsActivity activity;
    final RelativeLayout layout;

    GasStationsMapTabFactory(GasStationsActivity gasStationsActivity,
                             RelativeLayout relativelayout) {
        this.activity = gasStationsActivity;
        this.layout = relativelayout;
    }

    @Override
    public final View createTabContent(String tag) {
        return layout;
    }

}
