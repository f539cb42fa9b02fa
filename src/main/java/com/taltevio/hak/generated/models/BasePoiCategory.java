/*
 * Holds a point-of-interest category in Nodes: its id, its parent's id, a child count, name, image
 * path, a selectable flag and a RemoteImage. The Parcel constructor reads the seven values in
 * exactly the order writeToParcel writes them. Getters cast the Node contents back to typed
 * values, and describe lists every field, including the RemoteImage through its own string form.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.graph.Node;
import hr.taltevio.data.core.Model;
import hr.taltevio.data.data_types.RemoteImage;

public class BasePoiCategory extends Model {

    protected BasePoiCategory(Parcel in) {
        this();
        this.poiCategoryID.setValue(in.readInt());
        this.parentID.setValue(in.readInt());
        this.childrenCount.setValue(in.readInt());
        this.poiCategoryName.setValue(in.readString());
        this.imagePath.setValue(in.readString());
        this.selectable.setValue(in.readInt() == 1);
        // readValue reads the type tag that writeValue stored, so it needs RemoteImage's class
        // loader to rebuild the object; a value written as null comes back as null.
        this.remoteImage.setValue((RemoteImage) in.readValue(RemoteImage.class.getClassLoader()));
    }

    private Node poiCategoryID = new Node();
    public final int getPoiCategoryID() {
        return (int) this.poiCategoryID.getValue();
    }
    public final void setPoiCategoryID(int v) {
        poiCategoryID.setValue(v);
    }

    private Node parentID = new Node();
    public final int getParentID() {
        return (int) this.parentID.getValue();
    }
    public final void setParentID(int v) {
        parentID.setValue(v);
    }

    private Node childrenCount = new Node();

    public final void setChildrenCount(int v) {
        this.childrenCount.setValue(v);
    }
    public final int getChildrenCount() {
        return (int) this.childrenCount.getValue();
    }

    private Node poiCategoryName = new Node();

    public final void setPoiCategoryName(String v) {
        this.poiCategoryName.setValue(v);
    }
    public final String getPoiCategoryName() {
        return (String) this.poiCategoryName.getValue();
    }

    private Node imagePath = new Node();
    public final String getImagePath() {
        return (String) this.imagePath.getValue();
    }
    public final void setImagePath(String v) {
        this.imagePath.setValue(v);
    }

    private Node selectable = new Node();
    public final boolean isSelectable() {
        return (boolean) this.selectable.getValue();
    }
    public final void setSelectable(boolean v) {
        selectable.setValue(v);
    }

    private Node remoteImage = new Node();
    public final void setRemoteImage(RemoteImage v) {
        remoteImage.setValue(v);
    }


    public BasePoiCategory() {
    }

    @Override
    public final String describe() {
        String _modelString = "";
        _modelString += "poiCategoryID: " + getPoiCategoryID() + "\n";
        _modelString += "parentID: " + getParentID() + "\n";
        _modelString += "childrenCount: " + getChildrenCount() + "\n";
        _modelString += "poiCategoryName: " + getPoiCategoryName() + "\n";
        _modelString += "imagePath: " + getImagePath() + "\n";
        _modelString += "selectable: " + isSelectable() + "\n";
        // Concatenation uses the RemoteImage's toString, and prints "null" when none is set.
        _modelString += "remoteImage: " + (RemoteImage) remoteImage.getValue() + "\n";
        return _modelString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.poiCategoryID.getValue() == null ? 0 : (int) this.poiCategoryID.getValue());
        dest.writeInt(this.parentID.getValue() == null ? 0 : (int) this.parentID.getValue());
        dest.writeInt(this.childrenCount.getValue() == null ? 0 : (int) this.childrenCount.getValue());
        dest.writeString((String) this.poiCategoryName.getValue());
        dest.writeString((String) this.imagePath.getValue());
        // The flag is stored as 1 or 0, and the constructor's == 1 test turns the 1 back into
        // true.
        dest.writeInt((boolean) this.selectable.getValue() ? 1 : 0);
        // writeValue records the value's type ahead of it, which lets readValue in the constructor
        // restore the right class.
        dest.writeValue(remoteImage.getValue());
    }
}
