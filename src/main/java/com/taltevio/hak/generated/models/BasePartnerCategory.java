/*
 * Holds a partner category's id, name, thumbnail and count in Nodes and copies the four values to
 * and from a Parcel in one fixed order. It also carries a Store that is not written to the Parcel.
 * An instance rebuilt from a Parcel therefore gets the Store from the field initializer, not the
 * one it was written with.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.graph.Node;
import hr.taltevio.data.core.Model;
import hr.taltevio.data.core.Store;
import hr.taltevio.data.core.ModelCollection;

public class BasePartnerCategory extends Model {

    protected BasePartnerCategory(Parcel in) {
        this();
        this.categoryID.setValue(in.readInt());
        this.name.setValue(in.readString());
        this.thumbnail.setValue(in.readString());
        this.count.setValue(in.readInt());
    }

    private Store store = new Store();
    public final Store getStore() {
        return this.store;
    }
    /**
     * Because of the cast, any ModelCollection that is not a Store throws ClassCastException.
     */
    public final void setStore(ModelCollection v) {
        store = (Store) v;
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

    private Node thumbnail = new Node();
    public final String getThumbnail() {
        return (String) this.thumbnail.getValue();
    }
    public final void setThumbnail(String v) {
        this.thumbnail.setValue(v);
    }

    private Node count = new Node();

    public final void setCount(int v) {
        this.count.setValue(v);
    }

    public BasePartnerCategory() {
    }

    @Override
    public final String describe() {
        String _modelString = "";
        _modelString += "categoryID: " + (int) this.categoryID.getValue() + "\n";
        _modelString += "name: " + getName() + "\n";
        _modelString += "thumbnail: " + getThumbnail() + "\n";
        _modelString += "count: " + (int) this.count.getValue() + "\n";
        return _modelString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null ids and counts become 0 on the wire, matching the readInt calls in the Parcel
        // constructor.
        dest.writeInt(this.categoryID.getValue() == null ? 0 : (int) this.categoryID.getValue());
        dest.writeString((String) this.name.getValue());
        dest.writeString((String) this.thumbnail.getValue());
        dest.writeInt(this.count.getValue() == null ? 0 : (int) this.count.getValue());
    }
}
