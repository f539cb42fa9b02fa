/*
 * Saves the app configuration into the home screen's preferences once loading ends: the first
 * loaded entry when there is one, otherwise the default configuration.
 */
package com.taltevio.hak;

import com.taltevio.hak.models.HakConfiguration;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

final class HomeConfigLoadCallback implements LoadListener {
    final HomeScreenActivity activity;

    HomeConfigLoadCallback(HomeScreenActivity homeScreenActivity) {
        this.activity = homeScreenActivity;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onLoaded(ModelCollection collection) {

        Store configStore = (Store) collection;
        HakConfiguration config;

        // A null collection, an empty store or a load error all fall back to
        // HakConfiguration.getDefault(), so preferences are written in every outcome.
        if (configStore == null || configStore.size() <= 0) {
            config = HakConfiguration.getDefault();
        } else {
            config = (HakConfiguration) configStore.get(0);
        }

        config.saveToPreferences(activity.preferences);
    }

    @Override
    public final void onError() {

        final HakConfiguration config = HakConfiguration.getDefault();
        config.saveToPreferences(activity.preferences);
    }
}
