/*
 * Models a contact category as an integer id plus a name, kept in Nodes and exposed through typed
 * getters and setters. describe builds its text through the getters. writeToParcel and the Parcel
 * constructor exchange the id as an int followed by the name as a string, in that order.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.graph.Node;

/**
 * The ContactCategories model.
 */
public class BaseContactCategories extends Model {

    private Node contactCategoryID_ = new Node();
    private Node contactCategoryName_ = new Node();


    public BaseContactCategories() {
        super();
    }

    protected BaseContactCategories(final Parcel in) {
        this();
        contactCategoryID_.setValue(in.readInt());
        contactCategoryName_.setValue(in.readString());
    }

    /**
     * Gets contactCategoryID.
     *
     * @return the contactCategoryID
     */
    public final int getContactCategoryID() {
        // The cast-and-unbox return needs the id node to hold an Integer, because a null value
        // cannot become an int.
        return (Integer) contactCategoryID_.getValue();
    }

    /**
     * Sets contactCategoryID.
     */
    public final void setContactCategoryID(final int contactCategoryID) {
        contactCategoryID_.setValue(contactCategoryID);
    }

    /**
     * Sets contactCategoryName.
     */
    public final void setContactCategoryName(final String contactCategoryName) {
        contactCategoryName_.setValue(contactCategoryName);
    }

    /**
     * Gets contactCategoryName.
     */
    public final  String getContactCategoryName() {
        return (String) contactCategoryName_.getValue();
    }

    @Override
    public final String describe() {
        String out = "";


        // Goes through the getter, so describe carries the same requirement that the id be set.
        out += "contactCategoryID: " + getContactCategoryID() + "\n";
        out += "contactCategoryName: " + getContactCategoryName() + "\n";
        return out;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {

        // Writes 0 for an unset id, so a parceled copy reports 0 from getContactCategoryID.
        out.writeInt(contactCategoryID_.getValue()==null?0:((Integer)contactCategoryID_.getValue()));
        out.writeString((String)contactCategoryName_.getValue());
    }





}
