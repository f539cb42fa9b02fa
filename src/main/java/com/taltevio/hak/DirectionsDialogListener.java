/*
 * Opens a driving-directions page when the dialog button is pressed. It builds a Google Maps URL
 * that starts at the current location and ends at the stored destination, then hands it to any app
 * that handles ACTION_VIEW.
 */
package com.taltevio.hak;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;

final class DirectionsDialogListener implements DialogInterface.OnClickListener {
    final HakMapActivity activity;
    final Location location;
    /**
     * Destination latitude in microdegrees; 45500000 becomes 45.5 degrees once divided by 1E6 for
     * the URL.
     */
    final int latitude;
    final int longitude;

    DirectionsDialogListener(HakMapActivity hakMapActivity, Location location, int latitude, int longitude) {
        this.activity = hakMapActivity;
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Without a current location there is no start point, so the click does nothing.
        if (location != null) {
            // Destination coordinates are in microdegrees
            Uri uri = Uri.parse(String.format("http://maps.google.com/maps?saddr=%s,%s&daddr=%s,%s",
                    HakMapActivity.formatNumber(location.getLatitude(), java.util.Locale.US),
                    HakMapActivity.formatNumber(location.getLongitude(), java.util.Locale.US),
                    HakMapActivity.formatNumber(latitude / 1E6, java.util.Locale.US),
                    HakMapActivity.formatNumber(longitude / 1E6, java.util.Locale.US)));

            Intent directionsIntent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(directionsIntent);
        }
    }
}
