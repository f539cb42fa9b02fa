/*
 * Holds a banner's ad id, RemoteImage and link string in Node containers and moves them through an
 * Android Parcel. writeToParcel emits the three values in a fixed order (int, value, string), and
 * the Parcel constructor reads them back in that same order, so the two must change together.
 * describe renders the values as newline-separated text.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.data_types.RemoteImage;
import hr.taltevio.data.graph.Node;

/**
 * The AndroidBanner model.
 */
public class BaseAndroidBanner extends Model {

    private Node adID_ = new Node();
    private Node image_ = new Node();
    private Node link_ = new Node();


    public BaseAndroidBanner() {
        super();
    }

    /**
     * Restores state written by writeToParcel. Calling this() first sets up the Node fields. An
     * adID that was parceled while unset comes back as 0.
     */
    protected BaseAndroidBanner(final Parcel in) {
        this();
        adID_.setValue(in.readInt());
        // readValue needs RemoteImage's class loader to rebuild the object that writeValue wrote.
        image_.setValue((RemoteImage) in.readValue(RemoteImage.class.getClassLoader()));
        link_.setValue(in.readString());
    }

    /**
     * Gets image.
     *
     * @return the image
     */
    public final RemoteImage getImage() {
        return (RemoteImage) image_.getValue();
    }

    /**
     * Sets adID.
     */
    public final void setAdID(final int adID) {
        adID_.setValue(adID);
    }

    /**
     * Sets image.
     */
    public final void setImage(final RemoteImage image) {
        image_.setValue(image);
    }

    /**
     * Sets link.
     */
    public final void setLink(final String link) {
        link_.setValue(link);
    }

    /**
     * Gets link.
     */
    public final  String getLink() {
        return (String) link_.getValue();
    }

    @Override
    public final String describe() {
        String out = "";


        out += "adID: " + ((Integer)adID_.getValue()).intValue() + "\n";
        out += "image: " + getImage() + "\n";
        out += "link: " + getLink() + "\n";
        return out;
    }

    @Override
    public int describeContents() {
        // The flattened content holds no file descriptors, so the Parcelable contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {

        out.writeInt(adID_.getValue()==null?0:((Integer)adID_.getValue()));
        out.writeValue(image_.getValue());
        out.writeString((String)link_.getValue());
    }





}
