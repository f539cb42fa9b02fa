/*
 * Toggles the tapped vendor's selected flag and keeps the activity's hiddenVendorIds in step: a
 * selected vendor's category id is added, a deselected one's removed. It then rebuilds the logo
 * clicks and redraws the list.
 */
package com.taltevio.hak;

import android.view.View;
import android.widget.AdapterView;

import com.taltevio.hak.models.Vendor;

final class VendorToggleClickListener implements AdapterView.OnItemClickListener {
    final GasStationsFilterActivity activity;

    VendorToggleClickListener(GasStationsFilterActivity gasStationsFilterActivity) {
        this.activity = gasStationsFilterActivity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position,
                                  long id) {

        Vendor v = activity.vendors.get(position);

        v.setSelected(!v.isSelected());

        // Removing and then inserting at the same index keeps the vendor in place.
        activity.vendors.remove(position);
        activity.vendors.add(position, v);

        if (v.isSelected()) {
            activity.hiddenVendorIds.add(v.getPoiCategoryId());
        } else {
            activity.hiddenVendorIds.remove(v.getPoiCategoryId());
        }

        activity.setupLogoClick();
        activity.stationsAdapter.notifyDataSetChanged();
    }
}
