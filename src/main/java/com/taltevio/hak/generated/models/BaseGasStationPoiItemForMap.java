/*
 * Holds the same fourteen point-of-interest values as BaseGasStationPoiItem, in the same
 * Node-per-field form, but offers no typed getters or setters. Within this class, values arrive
 * only through the Parcel constructor. Its Parcel read and write sequence matches
 * BaseGasStationPoiItem value for value, and keeping the two layouts alike requires editing both
 * classes.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.graph.Node;

public class BaseGasStationPoiItemForMap extends Model {

    private Node poiID = new Node();
    private Node alias = new Node();
    private Node categoryID = new Node();
    private Node categoryName = new Node();
    private Node parentCategoryID = new Node();
    private Node parentCategoryName = new Node();
    private Node imagePath = new Node();
    private Node name = new Node();
    private Node wGSX = new Node();
    private Node wGSY = new Node();
    private Node distance = new Node();
    private Node mprice = new Node();
    private Node mDate = new Node();
    private Node mTrend = new Node();

    // Constructors
    public BaseGasStationPoiItemForMap() {}

    /**
     * Reads 4 ints, 3 doubles and 7 strings in the order writeToParcel writes them. Any change to
     * one method's sequence must be mirrored in the other.
     */
    protected BaseGasStationPoiItemForMap(final Parcel parcel) {
        this();
        this.poiID.setValue(parcel.readInt());
        this.alias.setValue(parcel.readString());
        this.categoryID.setValue(parcel.readInt());
        this.categoryName.setValue(parcel.readString());
        this.parentCategoryID.setValue(parcel.readInt());
        this.parentCategoryName.setValue(parcel.readString());
        this.imagePath.setValue(parcel.readString());
        this.name.setValue(parcel.readString());
        this.wGSX.setValue(parcel.readDouble());
        this.wGSY.setValue(parcel.readDouble());
        this.distance.setValue(parcel.readInt());
        this.mprice.setValue(parcel.readDouble());
        this.mDate.setValue(parcel.readString());
        this.mTrend.setValue(parcel.readString());
    }

    @Override
    public final String describe() {
        String debugStr = "";

        // Unlike BaseGasStationPoiItem.describe, every numeric value here is cast to a primitive
        // before concatenation. describe therefore throws NullPointerException if any of poiID,
        // categoryID, parentCategoryID, wGSX, wGSY, distance or mprice holds null. The Parcel
        // constructor sets all seven from primitive reads, giving 0 wherever the writer found
        // null.
        debugStr += "poiID: " + (int)this.poiID.getValue() + "\n";
        debugStr += "alias: " + (String)this.alias.getValue() + "\n";
        debugStr += "categoryID: " + (int)this.categoryID.getValue() + "\n";
        debugStr += "categoryName: " + (String)this.categoryName.getValue() + "\n";
        debugStr += "parentCategoryID: " + (int)this.parentCategoryID.getValue() + "\n";
        debugStr += "parentCategoryName: " + (String)this.parentCategoryName.getValue() + "\n";
        debugStr += "imagePath: " + (String)this.imagePath.getValue() + "\n";
        debugStr += "name: " + (String)this.name.getValue() + "\n";
        debugStr += "wGSX: " + (double)this.wGSX.getValue() + "\n";
        debugStr += "wGSY: " + (double)this.wGSY.getValue() + "\n";
        debugStr += "distance: " + (int)this.distance.getValue() + "\n";
        debugStr += "mprice: " + (double)this.mprice.getValue() + "\n";
        debugStr += "mDate: " + (String)this.mDate.getValue() + "\n";
        debugStr += "mTrend: " + (String)this.mTrend.getValue() + "\n";

        return debugStr;
    }

    @Override
    public int describeContents() {
        // No file descriptors are part of the flattened data, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, int flags) {
        // Null numeric nodes are written as 0, so the primitive Parcel writes never unbox null.
        // String nodes go through writeString, which carries null.
        parcel.writeInt(this.poiID.getValue() == null ? 0 :  (int)this.poiID.getValue());
        parcel.writeString((String)this.alias.getValue());
        parcel.writeInt(this.categoryID.getValue() == null ? 0 :  (int)this.categoryID.getValue());
        parcel.writeString((String)this.categoryName.getValue());
        parcel.writeInt(this.parentCategoryID.getValue() == null ? 0 :  (int)this.parentCategoryID.getValue());
        parcel.writeString((String)this.parentCategoryName.getValue());
        parcel.writeString((String)this.imagePath.getValue());
        parcel.writeString((String)this.name.getValue());
        parcel.writeDouble(this.wGSX.getValue() == null ? 0 :  (double)this.wGSX.getValue());
        parcel.writeDouble(this.wGSY.getValue() == null ? 0 :  (double)this.wGSY.getValue());
        parcel.writeInt(this.distance.getValue() == null ? 0 :  (int)this.distance.getValue());
        parcel.writeDouble(this.mprice.getValue() == null ? 0 :  (double)this.mprice.getValue());
        parcel.writeString((String)this.mDate.getValue());
        parcel.writeString((String)this.mTrend.getValue());
    }

}
