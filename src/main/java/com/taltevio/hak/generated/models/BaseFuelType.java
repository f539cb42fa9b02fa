/*
 * Represents a fuel option with a string id, a display name and a chosen flag, each held in a Node
 * behind typed accessors. The Parcel form is two strings followed by the flag as an int (1 for
 * true, 0 for false), and the Parcel constructor reads that sequence back. describe prints the
 * values through the getters.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.graph.Node;

/**
 * The FuelType model.
 */
public class BaseFuelType extends Model {

    private Node fuelID_ = new Node();
    private Node fuelName_ = new Node();
    private Node chosen_ = new Node();


    public BaseFuelType() {
        super();
    }

    protected BaseFuelType(final Parcel in) {
        this();
        fuelID_.setValue(in.readString());
        fuelName_.setValue(in.readString());
        // Only 1 maps to true; 0 or any other int gives false.
        chosen_.setValue(in.readInt() == 1);
    }

    /**
     * Gets fuelID.
     *
     * @return the fuelID
     */
    public final String getFuelID() {
        return (String) fuelID_.getValue();
    }

    /**
     * Sets fuelID.
     */
    public final void setFuelID(final String fuelID) {
        fuelID_.setValue(fuelID);
    }

    /**
     * Sets chosen.
     */
    public final void setChosen(final boolean chosen) {
        chosen_.setValue(chosen);
    }

    /**
     * Gets fuelName.
     *
     * @return the fuelName
     */
    public final String getFuelName() {
        return (String) fuelName_.getValue();
    }

    /**
     * Sets fuelName.
     */
    public final void setFuelName(final String fuelName) {
        fuelName_.setValue(fuelName);
    }

    @Override
    public final String describe() {
        String out = "";


        out += "fuelID: " + getFuelID() + "\n";
        out += "fuelName: " + getFuelName() + "\n";
        out += "isChosen: " + isChosen() + "\n";
        return out;
    }

    /**
     * Gets chosen.
     *
     * @return the chosen
     */
    public final boolean isChosen() {
        // Requires chosen to hold a Boolean, since it is unboxed. describe calls this method as
        // well.
        return (Boolean) chosen_.getValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {

        out.writeString((String)fuelID_.getValue());
        out.writeString((String)fuelName_.getValue());
        // The flag has no null fallback, so setChosen must run before parceling.
        out.writeInt(((Boolean)chosen_.getValue()) ? 1 : 0);
    }





}
