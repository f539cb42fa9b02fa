/*
 * Keeps a banner's ad id, image URL and link URL as Node values, formats them for describe, and
 * flattens them to a Parcel as an int followed by two strings. The Parcel constructor reads them
 * in that same order. An unset ad id is written as 0.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.graph.Node;

/**
 * The BannerImage model.
 */
public class BaseBannerImage extends Model {

    private Node adID_ = new Node();
    private Node imageURL_ = new Node();
    private Node linkURL_ = new Node();




    protected BaseBannerImage(final Parcel in) {
        this();
        adID_.setValue(in.readInt());
        imageURL_.setValue(in.readString());
        linkURL_.setValue(in.readString());
    }

    public BaseBannerImage() {
        super();
    }

    @Override
    public final String describe() {
        String out = "";


        out += "adID: " + ((Integer)adID_.getValue()).intValue() + "\n";
        out += "imageURL: " + ((String)imageURL_.getValue()) + "\n";
        out += "linkURL: " + ((String)linkURL_.getValue()) + "\n";
        return out;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {

        // The null guard keeps writeInt from unboxing null, and the reader then sees 0.
        out.writeInt(adID_.getValue()==null?0:((Integer)adID_.getValue()));
        out.writeString((String)imageURL_.getValue());
        out.writeString((String)linkURL_.getValue());
    }





}
