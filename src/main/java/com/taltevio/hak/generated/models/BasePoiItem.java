/*
 * Holds one point of interest in Nodes: id, alias, category and parent category ids and names,
 * image path, name, two wgs coordinates and an integer distance. It serialises them through a
 * Parcel, where writeToParcel and the Parcel constructor handle the eleven values in one shared
 * order. Because that order mixes ints, strings and doubles, reordering either side misreads every
 * value after the change. Getters cast Node contents back to their types, and describe prints
 * every field, labelling the coordinates wGSX and wGSY.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.graph.Node;
import hr.taltevio.data.core.Model;

public class BasePoiItem extends Model {

    protected BasePoiItem(Parcel in) {
        // this() runs first, so every Node is created before it is filled.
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
        // distance is an int here, read with readInt to match the writeInt in writeToParcel,
        // unlike the double coordinates read just above.
        this.distance.setValue(in.readInt());
    }

    /**
     * Each Node stores one boxed value, which the matching getter casts back to its declared type.
     */
    private Node poiID = new Node();
    public final int getPoiID() {
        return (int) this.poiID.getValue();
    }
    public final void setPoiID(int v) {
        poiID.setValue(v);
    }

    private Node alias = new Node();

    public final void setAlias(String v) {
        this.alias.setValue(v);
    }

    private Node categoryID = new Node();

    public final void setCategoryID(int v) {
        this.categoryID.setValue(v);
    }
    private Node categoryName = new Node();
    public final String getCategoryName() {
        return (String) this.categoryName.getValue();
    }
    public final void setCategoryName(String v) {
        categoryName.setValue(v);
    }

    private Node parentCategoryID = new Node();

    public final void setParentCategoryID(int v) {
        this.parentCategoryID.setValue(v);
    }

    private Node parentCategoryName = new Node();
    public final String getParentCategoryName() {
        return (String) this.parentCategoryName.getValue();
    }
    public final void setParentCategoryName(String v) {
        parentCategoryName.setValue(v);
    }

    private Node imagePath = new Node();
    public final String getImagePath() {
        return (String) this.imagePath.getValue();
    }
    public final void setImagePath(String v) {
        this.imagePath.setValue(v);
    }

    private Node name = new Node();
    public final String getName() {
        return (String) this.name.getValue();
    }
    public final void setName(String v) {
        name.setValue(v);
    }

    private Node wgsX = new Node();
    public final double getWgsX() {
        return (double) this.wgsX.getValue();
    }
    public final void setWgsX(double v) {
        this.wgsX.setValue(v);
    }

    private Node wgsY = new Node();
    public final double getWgsY() {
        return (double) this.wgsY.getValue();
    }
    public final void setWgsY(double v) {
        this.wgsY.setValue(v);
    }

    private Node distance = new Node();
    public final int getDistance() {
        return (int) this.distance.getValue();
    }
    public final void setDistance(int v) {
        this.distance.setValue(v);
    }

    public BasePoiItem() {
    }

    @Override
    public final String describe() {
        // Produces lines in parcel order; with poiID 12 and distance 350, the first line is
        // "poiID: 12" and the last is "distance: 350".
        String _modelString = "";
        _modelString += "poiID: " + getPoiID() + "\n";
        _modelString += "alias: " + (String) this.alias.getValue() + "\n";
        _modelString += "categoryID: " + (int) this.categoryID.getValue() + "\n";
        _modelString += "categoryName: " + getCategoryName() + "\n";
        _modelString += "parentCategoryID: " + (int) this.parentCategoryID.getValue() + "\n";
        _modelString += "parentCategoryName: " + getParentCategoryName() + "\n";
        _modelString += "imagePath: " + getImagePath() + "\n";
        _modelString += "name: " + getName() + "\n";
        _modelString += "wGSX: " + getWgsX() + "\n";
        _modelString += "wGSY: " + getWgsY() + "\n";
        _modelString += "distance: " + getDistance() + "\n";
        return _modelString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Numeric Nodes that were never set are written as 0 and read back as 0, while String
        // Nodes keep null.
        dest.writeInt(this.poiID.getValue() == null ? 0 : (int) this.poiID.getValue());
        dest.writeString((String) this.alias.getValue());
        dest.writeInt(this.categoryID.getValue() == null ? 0 : (int) this.categoryID.getValue());
        dest.writeString((String) this.categoryName.getValue());
        dest.writeInt(this.parentCategoryID.getValue() == null ? 0 : (int) this.parentCategoryID.getValue());
        dest.writeString((String) this.parentCategoryName.getValue());
        dest.writeString((String) this.imagePath.getValue());
        dest.writeString((String) this.name.getValue());
        // The coordinates are written as doubles between the string writes and the final int, and
        // the reads must follow this layout exactly.
        dest.writeDouble(this.wgsX.getValue() == null ? 0 : (double) this.wgsX.getValue());
        dest.writeDouble(this.wgsY.getValue() == null ? 0 : (double) this.wgsY.getValue());
        dest.writeInt(this.distance.getValue() == null ? 0 : (int) this.distance.getValue());
    }
}
