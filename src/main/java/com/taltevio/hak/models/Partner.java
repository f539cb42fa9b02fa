/*
 * Partner model that adds local state to its base: a distance set by the caller and a second image
 * name with a fallback value. getGeoPoint converts the base latitude and longitude into a map
 * point in microdegrees.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.maps.GeoPoint;
import com.taltevio.hak.generated.models.BasePartner;

public class Partner extends BasePartner {
    // ===========================================================
    // Fields
    // ===========================================================

    public static final Parcelable.Creator CREATOR = new PartnerCreator();

    /**
     * Starts as "blank.png"; setImageName2 replaces it only with a trimmed, non-blank value and
     * ignores null or blank input.
     */
    private String imageName2 = "blank.png";
    /**
     * Starts at 0.0 and changes only through setDistance.
     */
    private double distance = 0.0;

    // ===========================================================
    // Constructors
    // ===========================================================

    public Partner(final Parcel in) {
        super(in);
    }

    public Partner() {
        super();
    }


    // ===========================================================
    // Getters & Setters
    // ===========================================================

    public final void setDistance(final double distance) {
        this.distance = distance;
    }

    public final void setImageName2(final String imageName2) {
        if (imageName2 != null && !imageName2.trim().equals("")) {
            this.imageName2 = imageName2.trim();
        }
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public final GeoPoint getGeoPoint() {
        // GeoPoint expects integer microdegrees with latitude first; e.g. 45.5 becomes 45500000,
        // and the int cast truncates toward zero.
        final int newY = (int) (getLatitude() * 1E6);
        final int newX = (int) (getLongitude() * 1E6);
        return new GeoPoint(newY, newX);
    }

    public final double getDistance() {
        return distance;
    }
}
