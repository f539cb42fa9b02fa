package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.data_types.RemoteImage;
import hr.taltevio.data.graph.Node;

/**
 * The parcel layout is an int, two strings, then a RemoteImage written with writeValue; all four
 * sides must stay in step.
 */
public class BaseVendor extends Model {

    private Node poiCategoryId;

    private Node name;

    private Node imagePath;

    private Node iosImage;

    /**
     * Default constructor for our model object
     */
    public BaseVendor() {
        poiCategoryId = new Node();
        name = new Node();
        imagePath = new Node();
        iosImage = new Node();
    }

    /**
     * Create current object from Parcel
     */
    protected BaseVendor(Parcel in) {
        this();

        // An unset category was written as 0, so it comes back here as 0 rather than null.
        poiCategoryId.setValue(in.readInt());
        name.setValue(in.readString());
        imagePath.setValue(in.readString());
        // readValue needs RemoteImage's class loader to rebuild the object; a null written by
        // writeValue reads back as null.
        iosImage.setValue((RemoteImage)in.readValue(RemoteImage.class.getClassLoader()));
    }

    /**
     * Getter method for getting value in poiCategoryId
     */
    public final int getPoiCategoryId() {
        // Unboxing throws while poiCategoryId is unset, and describe calls this, so set the
        // category first or describe fails.
        return (int)this.poiCategoryId.getValue();
    }

    /**
     * Setter method for setting value in poiCategoryId
     * @param poiCategoryId New value
     */
    public final void setPoiCategoryId(final int poiCategoryId) {
        this.poiCategoryId.setValue(poiCategoryId);
    }

    /**
     * Getter method for getting value in name
     */
    public final String getName() {
        return (String)this.name.getValue();
    }

    /**
     * Setter method for setting value in name
     * @param name New value
     */
    public final void setName(final String name) {
        this.name.setValue(name);
    }

    /**
     * Getter method for getting value in imagePath
     */
    public final String getImagePath() {
        return (String)this.imagePath.getValue();
    }

    /**
     * Setter method for setting value in imagePath
     * @param imagePath New value
     */
    public final void setImagePath(final String imagePath) {
        this.imagePath.setValue(imagePath);
    }

    /**
     * Setter method for setting value in iosImagePath
     * @param iosImage New value
     */
    public final void setIosImage(final RemoteImage iosImage) {
        this.iosImage.setValue(iosImage);
    }

    /**
     * Method for converting Model to String
     */
    @Override
    public final String describe() {
        String result = "";

        result += "poiCategoryID: " + getPoiCategoryId() + "\n";
        result += "name: " + getName() + "\n";
        result += "imagePath: " + getImagePath() + "\n";
        result += "iosImagePath: " + (RemoteImage)iosImage.getValue() + "\n";

        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes values into Parcelable
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Null is written as 0 to keep the int slot, which means "unset" and 0 cannot be told
        // apart after a round trip.
        out.writeInt(poiCategoryId.getValue() == null? 0: ((Integer)poiCategoryId.getValue()).intValue());
        out.writeString((String)name.getValue());
        out.writeString((String)imagePath.getValue());
        out.writeValue(iosImage.getValue());
    }
}
