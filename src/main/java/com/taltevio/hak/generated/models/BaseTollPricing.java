/*
 * Combines a distance and a notice, kept in Nodes, with a nested TollPrices object held directly
 * rather than in a Node. writeParcelable and readParcelable handle the nested object together with
 * its class. describe prints only the distance and notice, not the prices.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import com.taltevio.hak.models.TollPrices;

import hr.taltevio.data.graph.Node;
import hr.taltevio.data.core.Model;
import hr.taltevio.data.core.ModelCollection;

/**
 * Parcelable toll pricing model; distance, notice and the toll prices go into the Parcel.
 */
public class BaseTollPricing extends Model {

    protected BaseTollPricing(Parcel in) {
        this();
        this.distance.setValue(in.readDouble());
        this.notice.setValue(in.readString());
        // readParcelable needs the TollPrices class loader to rebuild the nested object, and the
        // result replaces the instance made by the field initializer.
        this.tollPrices = in.readParcelable(TollPrices.class.getClassLoader());
    }

    private TollPrices tollPrices = new TollPrices();
    public final TollPrices getTollPrices() {
        return this.tollPrices;
    }
    /**
     * Any ModelCollection other than a TollPrices throws ClassCastException on this cast.
     */
    public final void setTollPrices(ModelCollection v) {
        tollPrices = (TollPrices) v;
    }

    private Node distance = new Node();
    public final double getDistance() {
        return (double) this.distance.getValue();
    }
    public final void setDistance(double v) {
        this.distance.setValue(v);
    }

    private Node notice = new Node();
    public final String getNotice() {
        return (String) this.notice.getValue();
    }
    public final void setNotice(String v) {
        notice.setValue(v);
    }


    public BaseTollPricing() {
    }

    @Override
    public final String describe() {
        String _modelString = "";
        _modelString += "distance: " + getDistance() + "\n";
        _modelString += "notice: " + getNotice() + "\n";
        return _modelString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An unset distance is written as 0, so the double read in the constructor still lines up.
        dest.writeDouble(this.distance.getValue() == null ? 0 : (double) this.distance.getValue());
        dest.writeString((String) this.notice.getValue());
        dest.writeParcelable(this.tollPrices, flags);
    }
}
