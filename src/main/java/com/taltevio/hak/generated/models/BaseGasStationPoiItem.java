/*
 * Holds one point-of-interest record as fourteen Node-backed values and converts it to and from an
 * Android Parcel. Each field keeps its value in its own Node, and the typed accessors cast the
 * stored Object back to int, double or String. describe builds a multi-line debug text. The Parcel
 * constructor must read values in exactly the order and types that writeToParcel writes them, so
 * adding, removing or reordering a field means changing both methods together.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.graph.Node;

public class BaseGasStationPoiItem extends Model {

    /**
     * Every field is a Node created by its initializer, so the field references themselves are
     * never null. Integers, doubles and strings are stored boxed as Object.
     */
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
    public BaseGasStationPoiItem() {}

    /**
     * Reads the fourteen values (4 ints, 3 doubles, 7 strings) in the same sequence writeToParcel
     * writes them. A mismatch shifts every later read onto the wrong bytes, so the types and order
     * here must track writeToParcel line for line. The field initializers have already created the
     * Nodes, so each read goes straight into setValue.
     */
    protected BaseGasStationPoiItem(final Parcel parcel) {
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


    // Getters
    public final int getPoiID() {
        // The cast to int unboxes the stored Object as an Integer. If the node holds null this
        // throws NullPointerException, and if it holds another type it throws ClassCastException.
        // The other primitive getters below behave the same way.
        return (int)this.poiID.getValue();
    }

    public final int getCategoryID() {
        return (int)this.categoryID.getValue();
    }

    public final String getCategoryName() {
        return (String)this.categoryName.getValue();
    }

    public final String getParentCategoryName() {
        return (String)this.parentCategoryName.getValue();
    }

    public final String getImagePath() {
        return (String)this.imagePath.getValue();
    }

    public final String getName() {
        return (String)this.name.getValue();
    }

    public final double getWGSX() {
        return (double)this.wGSX.getValue();
    }

    public final double getWGSY() {
        return (double)this.wGSY.getValue();
    }

    public final int getDistance() {
        return (int)this.distance.getValue();
    }

    public final double getMprice() {
        return (double)this.mprice.getValue();
    }

    public final String getMDate() {
        return (String)this.mDate.getValue();
    }


    // Setters

    public final void setPoiID(final int poiID) {
        this.poiID.setValue(poiID);
    }

    public final void setAlias(final String alias) {
        this.alias.setValue(alias);
    }

    public final void setCategoryID(final int categoryID) {
        this.categoryID.setValue(categoryID);
    }

    public final void setCategoryName(final String categoryName) {
        this.categoryName.setValue(categoryName);
    }

    public final void setParentCategoryID(final int parentCategoryID) {
        this.parentCategoryID.setValue(parentCategoryID);
    }

    public final void setParentCategoryName(final String parentCategoryName) {
        this.parentCategoryName.setValue(parentCategoryName);
    }

    public final void setImagePath(final String imagePath) {
        this.imagePath.setValue(imagePath);
    }

    public final void setName(final String name) {
        this.name.setValue(name);
    }

    public final void setWGSX(final double wGSX) {
        this.wGSX.setValue(wGSX);
    }

    public final void setWGSY(final double wGSY) {
        this.wGSY.setValue(wGSY);
    }

    public final void setDistance(final int distance) {
        this.distance.setValue(distance);
    }

    public final void setMprice(final double mprice) {
        this.mprice.setValue(mprice);
    }

    public final void setMDate(final String mDate) {
        this.mDate.setValue(mDate);
    }

    public final void setMTrend(final String mTrend) {
        this.mTrend.setValue(mTrend);
    }


    @Override
    public final String describe() {
        // Numeric values are concatenated straight from getValue rather than through the int and
        // double getters, so an unset number prints as null here instead of throwing. The string
        // getters and casts likewise pass null through as the text null.
        String debugStr = "";

        debugStr += "poiID: " + this.poiID.getValue() + "\n";
        debugStr += "alias: " + (String)this.alias.getValue() + "\n";
        debugStr += "categoryID: " + this.categoryID.getValue() + "\n";
        debugStr += "categoryName: " + this.getCategoryName() + "\n";
        debugStr += "parentCategoryID: " + this.parentCategoryID.getValue() + "\n";
        debugStr += "parentCategoryName: " + this.getParentCategoryName() + "\n";
        debugStr += "imagePath: " + this.getImagePath() + "\n";
        debugStr += "name: " + this.getName() + "\n";
        debugStr += "wGSX: " + this.wGSX.getValue() + "\n";
        debugStr += "wGSY: " + this.wGSY.getValue() + "\n";
        debugStr += "distance: " + this.distance.getValue() + "\n";
        debugStr += "mprice: " + this.mprice.getValue() + "\n";
        debugStr += "mDate: " + this.getMDate() + "\n";
        debugStr += "mTrend: " + (String)this.mTrend.getValue() + "\n";

        return debugStr;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the flattened data carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, int flags) {
        // Numeric nodes that hold null are written as 0, because writeInt and writeDouble take
        // primitives. An item whose poiID holds null is therefore read back by the Parcel
        // constructor with poiID 0. On that copy getPoiID returns 0, where the original would
        // throw.
        parcel.writeInt(this.poiID.getValue() == null ? 0 :  (int)this.poiID.getValue());
        // Strings are written as they are: Parcel.writeString accepts null and readString returns
        // it, so unset strings round-trip as null.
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
