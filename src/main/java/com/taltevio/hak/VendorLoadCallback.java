/*
 * Copies every loaded vendor into the activity's items list, sets hideVendors and calls
 * onVendorsLoaded so the activity can continue; a null collection or an error only hides the
 * loading overlay.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.hak.models.Vendor;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

final class VendorLoadCallback implements LoadListener {
    final GasStationsActivity activity;

    VendorLoadCallback(GasStationsActivity gasStationsActivity) {
        this.activity = gasStationsActivity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onLoaded(ModelCollection collection) {
        if (collection == null) {
            activity.loadingLayout.setVisibility(View.GONE);
        } else {

            // vendorsStore is set before onVendorsLoaded runs, so it is non-null from then on.
            activity.vendorsStore = (Store) collection;

            for (Vendor item : (ArrayList<Vendor>) activity.vendorsStore.getItems()) {
                activity.items.add(item);
            }

            // An empty item list still sets hideVendors and reaches onVendorsLoaded.
            activity.hideVendors = true;

            activity.onVendorsLoaded();
        }
    }

    @Override
    public final void onError() {
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
