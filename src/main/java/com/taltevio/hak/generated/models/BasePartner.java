/*
 * Holds a partner record in its own Node per value: ids, name, location text, coordinates,
 * headline, three flags, a distance and an image name. It moves that record through an Android
 * Parcel: writeToParcel writes the twelve values in a fixed order, and the Parcel constructor
 * reads them back in the same order. The two lists must change together, or every later value is
 * read into the wrong field. Typed getters and setters unwrap and wrap the Node values by casting,
 * and describe renders all twelve as text lines.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.graph.Node;
import hr.taltevio.data.core.Model;

public class BasePartner extends Model {

    protected BasePartner(Parcel in) {
        // Delegating to the no-argument constructor first means the Node fields exist before the
        // reads below fill them.
        this();
        this.partnerID.setValue(in.readInt());
        this.categoryID.setValue(in.readInt());
        this.name.setValue(in.readString());
        this.location.setValue(in.readString());
        this.latitude.setValue(in.readDouble());
        this.longitude.setValue(in.readDouble());
        this.headline.setValue(in.readString());
        // Flags arrive as ints and only 1 becomes true, so 0 or any other value reads as false.
        this.isHP.setValue(in.readInt() == 1);
        this.isSYC.setValue(in.readInt() == 1);
        this.isOther.setValue(in.readInt() == 1);
        this.locationDistance.setValue(in.readDouble());
        this.imageName.setValue(in.readString());
    }

    /**
     * Each Node holds one boxed value, and the getters cast it back to the primitive or String
     * type that the matching setter stored.
     */
    private Node partnerID = new Node();
    public final int getPartnerID() {
        return (int) this.partnerID.getValue();
    }
    public final void setPartnerID(int v) {
        partnerID.setValue(v);
    }

    private Node categoryID = new Node();

    public final void setCategoryID(int v) {
        this.categoryID.setValue(v);
    }
    private Node name = new Node();
    public final String getName() {
        return (String) this.name.getValue();
    }
    public final void setName(String v) {
        name.setValue(v);
    }

    private Node location = new Node();

    public final void setLocation(String v) {
        this.location.setValue(v);
    }

    private Node latitude = new Node();
    public final double getLatitude() {
        return (double) this.latitude.getValue();
    }
    public final void setLatitude(double v) {
        this.latitude.setValue(v);
    }

    private Node longitude = new Node();
    public final double getLongitude() {
        return (double) this.longitude.getValue();
    }
    public final void setLongitude(double v) {
        this.longitude.setValue(v);
    }

    private Node headline = new Node();
    public final String getHeadline() {
        return (String) this.headline.getValue();
    }
    public final void setHeadline(String v) {
        this.headline.setValue(v);
    }

    private Node isHP = new Node();

    public final void setIsHP(boolean v) {
        this.isHP.setValue(v);
    }

    private Node isSYC = new Node();

    public final void setIsSYC(boolean v) {
        this.isSYC.setValue(v);
    }

    private Node isOther = new Node();

    public final void setIsOther(boolean v) {
        this.isOther.setValue(v);
    }

    private Node locationDistance = new Node();

    public final void setLocationDistance(double v) {
        this.locationDistance.setValue(v);
    }

    private Node imageName = new Node();
    public final String getImageName() {
        return (String) this.imageName.getValue();
    }
    public final void setImageName(String v) {
        this.imageName.setValue(v);
    }

    public BasePartner() {
    }

    @Override
    public final String describe() {
        // Builds one "label: value" line per field, in parcel order; a partner with partnerID 7
        // starts with "partnerID: 7" followed by a newline.
        String _modelString = "";
        _modelString += "partnerID: " + getPartnerID() + "\n";
        _modelString += "categoryID: " + (int) this.categoryID.getValue() + "\n";
        _modelString += "name: " + getName() + "\n";
        _modelString += "location: " + (String) this.location.getValue() + "\n";
        _modelString += "latitude: " + getLatitude() + "\n";
        _modelString += "longitude: " + getLongitude() + "\n";
        _modelString += "headline: " + getHeadline() + "\n";
        _modelString += "isHP: " + (boolean) this.isHP.getValue() + "\n";
        _modelString += "isSYC: " + (boolean) this.isSYC.getValue() + "\n";
        _modelString += "isOther: " + (boolean) this.isOther.getValue() + "\n";
        _modelString += "locationDistance: " + (double) this.locationDistance.getValue() + "\n";
        _modelString += "imageName: " + getImageName() + "\n";
        return _modelString;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An unset numeric Node is written as 0, so after a round trip it comes back as 0 rather
        // than unset.
        dest.writeInt(this.partnerID.getValue() == null ? 0 : (int) this.partnerID.getValue());
        dest.writeInt(this.categoryID.getValue() == null ? 0 : (int) this.categoryID.getValue());
        // Strings pass through writeString unchanged, and a null one is read back as null.
        dest.writeString((String) this.name.getValue());
        dest.writeString((String) this.location.getValue());
        dest.writeDouble(this.latitude.getValue() == null ? 0 : (double) this.latitude.getValue());
        dest.writeDouble(this.longitude.getValue() == null ? 0 : (double) this.longitude.getValue());
        dest.writeString((String) this.headline.getValue());
        // Booleans are written as 1 or 0 to match the == 1 test in the Parcel constructor.
        dest.writeInt((boolean) this.isHP.getValue() ? 1 : 0);
        dest.writeInt((boolean) this.isSYC.getValue() ? 1 : 0);
        dest.writeInt((boolean) this.isOther.getValue() ? 1 : 0);
        dest.writeDouble(this.locationDistance.getValue() == null ? 0 : (double) this.locationDistance.getValue());
        dest.writeString((String) this.imageName.getValue());
    }
}
