/*
 * Handles the banner list response. It hides the flipper when the load fails or yields no items,
 * stops automatic flipping when there is exactly one banner, and otherwise starts an asynchronous
 * image load for each banner. Each image load reports to its own BannerImageListener, which uses
 * this listener's layout params for the button it creates.
 */
package com.taltevio.hak.banner;

import android.view.View;
import android.widget.FrameLayout;

import com.taltevio.hak.models.AndroidBanner;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

final class BannerStoreListener implements LoadListener {
    final BannerManager owner;
    final FrameLayout.LayoutParams layoutParams;

    BannerStoreListener(BannerManager owner, FrameLayout.LayoutParams layoutParams) {
        this.owner = owner;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onStart() {
        // Wait for loaded
    }

    @Override
    public final void onLoaded(ModelCollection modelCollection) {
        // The collection is cast to Store. A null collection passes the cast and is caught by the
        // check below.
        Store store = (Store) modelCollection;

        // The null checks come first so getItems() is never used when absent; a null store, a null
        // list and an empty list all hide the flipper.
        if (store == null || store.getItems() == null || store.getItems().size() <= 0) {
            // Don't show view flipper
            owner.bannerFlipper.setVisibility(View.GONE);
        } else {

            // With one banner there is nothing to cycle to; with two or more, the flipper's
            // flipping state is left as it is.
            if (store.getItems().size() == 1) {
                // Stop flipping
                owner.bannerFlipper.stopFlipping();
            }

            // Start loading images
            for (AndroidBanner banner : (ArrayList<AndroidBanner>)store.getItems()) {
                // Each button is appended when its own image callback fires, not when its load is
                // started.
                banner.getImage().loadAsync(owner.activity, new BannerImageListener(this, banner));
            }
        }

    }

    @Override
    public final void onError() {
        owner.bannerFlipper.setVisibility(View.GONE);
    }
}
