/*
 * Holds one parking city record as nine Node-backed values plus a Store instance, with typed
 * accessors, a debug text and Android Parcel support. Only the nine Node values travel through a
 * Parcel. The Store is neither written nor read, so an instance rebuilt from a Parcel gets the
 * fresh Store that its field initializer creates. The Parcel constructor reads in exactly the
 * order writeToParcel writes.
 */
package com.taltevio.hak.generated.models;

import android.net.Uri;
import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;
import hr.taltevio.data.graph.Node;

public class BaseParkingCity extends Model {

    /**
     * Set to a new Store on every construction path and replaced only by setStore. getStore
     * returns this same instance, not a copy.
     */
    private Store store = new Store();
    private Node name = new Node();
    private Node longitude = new Node();
    private Node latitude = new Node();
    private Node radius = new Node();
    private Node managerName = new Node();
    private Node managerUrl = new Node();
    private Node managerEmail = new Node();
    private Node managerPhone = new Node();
    private Node autodetectZone = new Node();

    // Constructors
    public BaseParkingCity() {}

    protected BaseParkingCity(final Parcel parcel) {
        this();
        this.name.setValue(parcel.readString());
        this.longitude.setValue(parcel.readString());
        this.latitude.setValue(parcel.readString());
        this.radius.setValue(parcel.readInt());
        this.managerName.setValue(parcel.readString());
        // The Uri is written with writeValue, which records its type along with the data. It is
        // therefore read back with readValue using Uri's class loader and then cast. A null Uri
        // survives the round trip as null.
        this.managerUrl.setValue((Uri) parcel.readValue(Uri.class.getClassLoader()));
        this.managerEmail.setValue(parcel.readString());
        this.managerPhone.setValue(parcel.readString());
        // The boolean travels as an int: writeToParcel writes 1 for true and 0 for false, and any
        // value other than 1 reads back as false.
        this.autodetectZone.setValue(parcel.readInt() == 1);
    }

    // Getters
    public final String getName() {
        return (String)this.name.getValue();
    }

    public final String getLongitude() {
        return (String)this.longitude.getValue();
    }

    public final String getLatitude() {
        return (String)this.latitude.getValue();
    }

    public final int getRadius() {
        return (int)this.radius.getValue();
    }

    public final String getManagerName() {
        return (String)this.managerName.getValue();
    }

    public final Uri getManagerUrl() {
        return (Uri)this.managerUrl.getValue();
    }

    public final boolean getAutodetectZone() {
        // Unboxes a Boolean, so it throws while the node holds null. getRadius behaves the same
        // for its Integer.
        return (boolean)this.autodetectZone.getValue();
    }

    public final Store getStore() {
        return this.store;
    }


    // Setters

    public final void setName(final String name) {
        this.name.setValue(name);
    }

    public final void setLongitude(final String longitude) {
        this.longitude.setValue(longitude);
    }

    public final void setLatitude(final String latitude) {
        this.latitude.setValue(latitude);
    }

    public final void setRadius(final int radius) {
        this.radius.setValue(radius);
    }

    public final void setManagerName(final String managerName) {
        this.managerName.setValue(managerName);
    }

    public final void setManagerUrl(final Uri managerUrl) {
        this.managerUrl.setValue(managerUrl);
    }

    public final void setManagerEmail(final String managerEmail) {
        this.managerEmail.setValue(managerEmail);
    }

    public final void setManagerPhone(final String managerPhone) {
        this.managerPhone.setValue(managerPhone);
    }

    public final void setAutodetectZone(final boolean autodetectZone) {
        this.autodetectZone.setValue(autodetectZone);
    }

    public final void setStore(ModelCollection modelCollection) {
        // The argument is cast to Store, so passing any other ModelCollection type throws
        // ClassCastException here.
        this.store = (Store) modelCollection;
    }

    @Override
    public final String describe() {
        // Uses getRadius and getAutodetectZone, so both nodes must hold values or describe throws
        // before returning. Null strings and a null Uri print as null.
        String debugStr = "";

        debugStr += "name: " + this.getName() + "\n";
        debugStr += "longitude: " + this.getLongitude() + "\n";
        debugStr += "latitude: " + this.getLatitude() + "\n";
        debugStr += "radius: " + this.getRadius() + "\n";
        debugStr += "managerName: " + this.getManagerName() + "\n";
        debugStr += "managerUrl: " + this.getManagerUrl() + "\n";
        debugStr += "managerEmail: " + (String)this.managerEmail.getValue() + "\n";
        debugStr += "managerPhone: " + (String)this.managerPhone.getValue() + "\n";
        debugStr += "autodetectZone: " + this.getAutodetectZone() + "\n";

        return debugStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, int flags) {
        parcel.writeString((String)this.name.getValue());
        parcel.writeString((String)this.longitude.getValue());
        parcel.writeString((String)this.latitude.getValue());
        parcel.writeInt(this.radius.getValue() == null ? 0 :  (int)this.radius.getValue());
        parcel.writeString((String)this.managerName.getValue());
        parcel.writeValue(this.managerUrl.getValue());
        parcel.writeString((String)this.managerEmail.getValue());
        parcel.writeString((String)this.managerPhone.getValue());
        // Unlike the int field, autodetectZone has no null check. Writing a city while this node
        // holds null unboxes null and throws, so setAutodetectZone must have been called before
        // parceling.
        parcel.writeInt((boolean)this.autodetectZone.getValue() ? 1 : 0);
    }

}
