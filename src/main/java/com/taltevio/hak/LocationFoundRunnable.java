/*
 * Saves a location fix to the map screen's preferences and centres the map on it. It uses the
 * location given at construction or, when that is null, the last location known to the passive
 * provider. If neither exists it logs and returns without saving.
 */
package com.taltevio.hak;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

final class LocationFoundRunnable implements Runnable {
    final HakMapActivity activity;
    final Location location;
    /**
     * Always true from the only constructor, so a map that exists is always recentred.
     */
    final boolean centerOnLocation;

    LocationFoundRunnable(HakMapActivity hakMapActivity, Location l) {
        this.activity = hakMapActivity;
        this.location = l;
        this.centerOnLocation = true;
    }

    @Override
    public final void run() {

        activity.logDebug("opa, runner pokrenut!");

        // A task queued before the first fix runs when it arrives: the newest fix of any provider.
        Location location = this.location != null ? this.location : ((LocationManager) activity
                .getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

        if(location == null) {
            activity.logDebug("Našla lokaciju, ali je null :( kmek");
            return;
        }

        activity.logDebug("Našla lokaciju i spremam je u prefs!");
        activity.saveLastKnownLocation(activity.preferences, location);

        if (centerOnLocation && activity.mapView != null) {
            activity.mapView.getController()
                    .animateTo(HakMapActivity.toGeoPoint(location));
        }

    }
}
