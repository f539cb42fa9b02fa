/*
 * Holds a road's string id, the string id of a sibling road and a name in Nodes, and passes the
 * three strings through a Parcel in the order roadID, siblingRoadID, name. A Store rides along but
 * is not parcelled, so a rebuilt road starts with the Store made by the field initializer.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.graph.Node;
import hr.taltevio.data.core.Model;
import hr.taltevio.data.core.Store;
import hr.taltevio.data.core.ModelCollection;

public class BaseRoad extends Model {

    protected BaseRoad(Parcel in) {
        this();
        // All three values are strings, so a null written by writeToParcel reads back as null
        // rather than a default.
        this.roadID.setValue(in.readString());
        this.siblingRoadID.setValue(in.readString());
        this.name.setValue(in.readString());
    }

    private Store store = new Store();
    public final Store getStore() {
        return this.store;
    }
    /**
     * Any ModelCollection that is not a Store makes this cast throw ClassCastException.
     */
    public final void setStore(ModelCollection v) {
        store = (Store) v;
    }

    private Node roadID = new Node();
    public final String getRoadID() {
        return (String) this.roadID.getValue();
    }
    public final void setRoadID(String v) {
        roadID.setValue(v);
    }

    private Node siblingRoadID = new Node();
    public final String getSiblingRoadID() {
        return (String) this.siblingRoadID.getValue();
    }
    public final void setSiblingRoadID(String v) {
        siblingRoadID.setValue(v);
    }

    private Node name = new Node();
    public final String getName() {
        return (String) this.name.getValue();
    }
    public final void setName(String v) {
        name.setValue(v);
    }


    public BaseRoad() {
    }

    @Override
    public final String describe() {
        String _modelString = "";
        _modelString += "roadID: " + getRoadID() + "\n";
        _modelString += "siblingRoadID: " + getSiblingRoadID() + "\n";
        _modelString += "name: " + getName() + "\n";
        return _modelString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString((String) this.roadID.getValue());
        dest.writeString((String) this.siblingRoadID.getValue());
        dest.writeString((String) this.name.getValue());
    }
}
