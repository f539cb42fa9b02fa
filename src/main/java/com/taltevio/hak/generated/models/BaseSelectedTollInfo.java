/*
 * Holds a road id and the string ids of a start and an end toll station in Nodes, with no
 * accessors. The values enter through the Parcel constructor and leave through describe and
 * writeToParcel, both in the order road, start, end.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.graph.Node;
import hr.taltevio.data.core.Model;

public class BaseSelectedTollInfo extends Model {

    protected BaseSelectedTollInfo(Parcel in) {
        this();
        // The read order matches the three writeString calls in writeToParcel.
        this.roadID.setValue(in.readString());
        this.startTollStationID.setValue(in.readString());
        this.endTollStationID.setValue(in.readString());
    }

    private Node roadID = new Node();

    private Node startTollStationID = new Node();

    private Node endTollStationID = new Node();

    public BaseSelectedTollInfo() {
    }

    @Override
    public final String describe() {
        String _modelString = "";
        _modelString += "roadID: " + (String) this.roadID.getValue() + "\n";
        _modelString += "startTollStationID: " + (String) this.startTollStationID.getValue() + "\n";
        _modelString += "endTollStationID: " + (String) this.endTollStationID.getValue() + "\n";
        return _modelString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString((String) this.roadID.getValue());
        dest.writeString((String) this.startTollStationID.getValue());
        dest.writeString((String) this.endTollStationID.getValue());
    }
}
