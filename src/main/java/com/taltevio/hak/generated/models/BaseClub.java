/*
 * Stores a club record in Nodes: an integer membership id, ten text fields (type, names, address,
 * contact) and three doubles for longitude, latitude and location distance. No setters or getters
 * are declared, so in this class the nodes are filled only by the Parcel constructor.
 * writeToParcel writes the int, then the ten strings, then the three doubles, and the Parcel
 * constructor reads them in the identical sequence. Adding a field means editing both methods at
 * the same position.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.graph.Node;

/**
 * The Club model.
 */
public class BaseClub extends Model {

    private Node membershipID_ = new Node();
    private Node type_ = new Node();
    private Node prettyName_ = new Node();
    private Node streetAddress_ = new Node();
    private Node postalNo_ = new Node();
    private Node locationName_ = new Node();
    private Node regionName_ = new Node();
    private Node email_ = new Node();
    private Node url_ = new Node();
    private Node phone_ = new Node();
    private Node fax_ = new Node();
    private Node longitude_ = new Node();
    private Node latitude_ = new Node();
    private Node locationDistance_ = new Node();


    public BaseClub() {
        super();
    }

    /**
     * Reads in writeToParcel's order, because a mismatch would shift every later field. Values
     * that were unset at write time arrive as 0, 0.0 or null strings.
     */
    protected BaseClub(final Parcel in) {
        this();
        membershipID_.setValue(in.readInt());
        type_.setValue(in.readString());
        prettyName_.setValue(in.readString());
        streetAddress_.setValue(in.readString());
        postalNo_.setValue(in.readString());
        locationName_.setValue(in.readString());
        regionName_.setValue(in.readString());
        email_.setValue(in.readString());
        url_.setValue(in.readString());
        phone_.setValue(in.readString());
        fax_.setValue(in.readString());
        longitude_.setValue(in.readDouble());
        latitude_.setValue(in.readDouble());
        locationDistance_.setValue(in.readDouble());
    }

    @Override
    public final String describe() {
        String out = "";


        // describe unboxes the id and the three doubles, so those nodes must hold values. Strings
        // may be null and print as "null".
        out += "membershipID: " + ((Integer)membershipID_.getValue()).intValue() + "\n";
        out += "type: " + ((String)type_.getValue()) + "\n";
        out += "prettyName: " + ((String)prettyName_.getValue()) + "\n";
        out += "streetAddress: " + ((String)streetAddress_.getValue()) + "\n";
        out += "postalNo: " + ((String)postalNo_.getValue()) + "\n";
        out += "locationName: " + ((String)locationName_.getValue()) + "\n";
        out += "regionName: " + ((String)regionName_.getValue()) + "\n";
        out += "email: " + ((String)email_.getValue()) + "\n";
        out += "url: " + ((String)url_.getValue()) + "\n";
        out += "phone: " + ((String)phone_.getValue()) + "\n";
        out += "fax: " + ((String)fax_.getValue()) + "\n";
        out += "longitude: " + ((Double)longitude_.getValue()).doubleValue() + "\n";
        out += "latitude: " + ((Double)latitude_.getValue()).doubleValue() + "\n";
        out += "locationDistance: " + ((Double)locationDistance_.getValue()).doubleValue() + "\n";
        return out;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {

        // Numeric nodes fall back to 0 when null because writeInt and writeDouble take primitives.
        // writeString accepts null directly.
        out.writeInt(membershipID_.getValue()==null?0:((Integer)membershipID_.getValue()));
        out.writeString((String)type_.getValue());
        out.writeString((String)prettyName_.getValue());
        out.writeString((String)streetAddress_.getValue());
        out.writeString((String)postalNo_.getValue());
        out.writeString((String)locationName_.getValue());
        out.writeString((String)regionName_.getValue());
        out.writeString((String)email_.getValue());
        out.writeString((String)url_.getValue());
        out.writeString((String)phone_.getValue());
        out.writeString((String)fax_.getValue());
        // A null coordinate is written as 0, so after a round trip it cannot be told apart from a
        // stored 0.0.
        out.writeDouble(longitude_.getValue()==null?0:((Double)longitude_.getValue()));
        out.writeDouble(latitude_.getValue()==null?0:((Double)latitude_.getValue()));
        out.writeDouble(locationDistance_.getValue()==null?0:((Double)locationDistance_.getValue()));

    }





}
