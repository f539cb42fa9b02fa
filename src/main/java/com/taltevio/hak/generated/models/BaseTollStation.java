package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.graph.Node;

/**
 * Holds each field in its own Node; the Parcel constructor and writeToParcel must keep the same
 * field order and types: two strings, then two ints.
 */
public class BaseTollStation extends Model {

    private Node tollStationId;

    private Node name;

    private Node position;

    private Node independent;

    /**
     * Default constructor for our model object
     */
    public BaseTollStation() {
        tollStationId = new Node();
        name = new Node();
        position = new Node();
        independent = new Node();
    }

    /**
     * Create current object from Parcel
     */
    protected BaseTollStation(Parcel in) {
        this();

        tollStationId.setValue(in.readString());
        name.setValue(in.readString());
        // Reads the int that writeToParcel writes, which is 0 when position was never set, so an
        // unset position comes back as 0.
        position.setValue(in.readInt());
        // The boolean travels as an int; 1 means true and any other value means false.
        independent.setValue((in.readInt() == 1) ? true : false);
    }

    /**
     * Getter method for getting value in tollStationId
     */
    public final String getTollStationId() {
        return (String)this.tollStationId.getValue();
    }

    /**
     * Setter method for setting value in tollStationId
     * @param tollStationId New value
     */
    public final void setTollStationId(final String tollStationId) {
        this.tollStationId.setValue(tollStationId);
    }

    /**
     * Getter method for getting value in name
     */
    public final String getName() {
        return (String)this.name.getValue();
    }

    /**
     * Setter method for setting value in name
     * @param name New value
     */
    public final void setName(final String name) {
        this.name.setValue(name);
    }

    /**
     * Setter method for setting value in position
     * @param position New value
     */
    public final void setPosition(final int position) {
        this.position.setValue(position);
    }

    /**
     * Getter method for getting value in independent
     */
    public final boolean getIndependent() {
        // Unboxing a Node with no value throws; call setIndependent before reading it or before
        // describe.
        return (boolean)this.independent.getValue();
    }

    /**
     * Setter method for setting value in independent
     * @param independent New value
     */
    public final void setIndependent(final boolean independent) {
        this.independent.setValue(independent);
    }

    /**
     * Method for converting Model to String
     */
    @Override
    public final String describe() {
        String result = "";

        result += "tollStationID: " + getTollStationId() + "\n";
        result += "name: " + getName() + "\n";
        // Casts position directly instead of going through a getter, so an unset position fails
        // here even though writeToParcel copes with it.
        result += "position: " + ((Integer)position.getValue()).intValue() + "\n";
        result += "independent: " + getIndependent() + "\n";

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
        out.writeString((String)tollStationId.getValue());
        out.writeString((String)name.getValue());
        // A null position is written as 0 so that the int slot is always present in the parcel.
        out.writeInt(position.getValue() == null? 0: ((Integer)position.getValue()).intValue());
        // Unlike position, a missing independent value is not defaulted, so writing throws until
        // setIndependent has been called.
        out.writeInt(((Boolean)independent.getValue()).booleanValue()? 1: 0);
    }
}
