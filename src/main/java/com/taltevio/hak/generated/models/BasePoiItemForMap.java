/*
 * Carries the same eleven point-of-interest values as the list item: ids, names, image path,
 * coordinates and distance. It has no typed accessors, so its private Nodes are filled only by the
 * Parcel constructor and read only by describe and writeToParcel. The read and write sequences
 * share one fixed field order.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.graph.Node;
import hr.taltevio.data.core.Model;

public class BasePoiItemForMap extends Model {

    protected BasePoiItemForMap(Parcel in) {
        // Calling this() first creates the Nodes before the reads assign them.
        this();
        this.poiID.setValue(in.readInt());
        this.alias.setValue(in.readString());
        this.categoryID.setValue(in.readInt());
        this.categoryName.setValue(in.readString());
        this.parentCategoryID.setValue(in.readInt());
        this.parentCategoryName.setValue(in.readString());
        this.imagePath.setValue(in.readString());
        this.name.setValue(in.readString());
        this.wgsX.setValue(in.readDouble());
        this.wgsY.setValue(in.readDouble());
        this.distance.setValue(in.readInt());
    }

    private Node poiID = new Node();

    private Node alias = new Node();

    private Node categoryID = new Node();

    private Node categoryName = new Node();

    private Node parentCategoryID = new Node();

    private Node parentCategoryName = new Node();

    private Node imagePath = new Node();

    private Node name = new Node();

    private Node wgsX = new Node();

    private Node wgsY = new Node();

    private Node distance = new Node();

    public BasePoiItemForMap() {
    }

    @Override
    public final String describe() {
        String _modelString = "";
        // Each line casts the raw Node value, giving "label: value" lines such as "poiID: 12" in
        // parcel order.
        _modelString += "poiID: " + (int) this.poiID.getValue() + "\n";
        _modelString += "alias: " + (String) this.alias.getValue() + "\n";
        _modelString += "categoryID: " + (int) this.categoryID.getValue() + "\n";
        _modelString += "categoryName: " + (String) this.categoryName.getValue() + "\n";
        _modelString += "parentCategoryID: " + (int) this.parentCategoryID.getValue() + "\n";
        _modelString += "parentCategoryName: " + (String) this.parentCategoryName.getValue() + "\n";
        _modelString += "imagePath: " + (String) this.imagePath.getValue() + "\n";
        _modelString += "name: " + (String) this.name.getValue() + "\n";
        _modelString += "wGSX: " + (double) this.wgsX.getValue() + "\n";
        _modelString += "wGSY: " + (double) this.wgsY.getValue() + "\n";
        _modelString += "distance: " + (int) this.distance.getValue() + "\n";
        return _modelString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unset ints and doubles are written as 0, so the fixed-width reads in the constructor
        // stay aligned; strings are written as they are, null included.
        dest.writeInt(this.poiID.getValue() == null ? 0 : (int) this.poiID.getValue());
        dest.writeString((String) this.alias.getValue());
        dest.writeInt(this.categoryID.getValue() == null ? 0 : (int) this.categoryID.getValue());
        dest.writeString((String) this.categoryName.getValue());
        dest.writeInt(this.parentCategoryID.getValue() == null ? 0 : (int) this.parentCategoryID.getValue());
        dest.writeString((String) this.parentCategoryName.getValue());
        dest.writeString((String) this.imagePath.getValue());
        dest.writeString((String) this.name.getValue());
        dest.writeDouble(this.wgsX.getValue() == null ? 0 : (double) this.wgsX.getValue());
        dest.writeDouble(this.wgsY.getValue() == null ? 0 : (double) this.wgsY.getValue());
        dest.writeInt(this.distance.getValue() == null ? 0 : (int) this.distance.getValue());
    }
}
