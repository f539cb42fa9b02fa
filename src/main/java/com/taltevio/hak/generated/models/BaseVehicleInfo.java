/*
 * Holds a vehicle's registration and car name, each kept in its own Node, and moves them through
 * an Android Parcel or into a text description. The Parcel constructor reads the two strings in
 * the same order writeToParcel writes them, registration first, so both sides must change
 * together.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.graph.Node;

public class BaseVehicleInfo extends Model {

    private Node registration;

    private Node carName;

    /**
     * Default constructor for our model object
     */
    public BaseVehicleInfo() {
        registration = new Node();
        carName = new Node();
    }

    /**
     * Create current object from Parcel
     */
    protected BaseVehicleInfo(Parcel in) {
        // Runs the default constructor first so both Nodes exist before the parcel strings are
        // stored in them.
        this();

        registration.setValue(in.readString());
        carName.setValue(in.readString());
    }

    /**
     * Method for converting Model to String
     */
    @Override
    public final String describe() {
        String result = "";

        result += "registration: " + (String)registration.getValue() + "\n";
        result += "carName: " + (String)carName.getValue() + "\n";

        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes values into Parcelable
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString((String)registration.getValue());
        out.writeString((String)carName.getValue());
    }
}
