/*
 * Holds a set of configuration values, four strings and three ints, each in its own Node, with
 * typed getters and setters, a debug text from describe, and Android Parcel support. writeToParcel
 * writes the four strings and then the three ints, and the Parcel constructor reads them back in
 * that same order, so the two sequences must stay aligned.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.graph.Node;

public class BaseHakConfiguration extends Model {

    private Node phoneHakAssistance = new Node();
    private Node phoneHakCustomerService = new Node();
    private Node phoneEsAssistance = new Node();
    private Node phoneEsSkipper = new Node();
    private Node assistanceGpsThreshold = new Node();
    private Node clubsClosestCount = new Node();
    private Node adsInterval = new Node();

    // Constructors
    public BaseHakConfiguration() {}

    /**
     * The strings come first, then assistanceGpsThreshold, clubsClosestCount and adsInterval as
     * ints. Reading in any other order would assign one field's bytes to another.
     */
    protected BaseHakConfiguration(final Parcel parcel) {
        this();
        this.phoneHakAssistance.setValue(parcel.readString());
        this.phoneHakCustomerService.setValue(parcel.readString());
        this.phoneEsAssistance.setValue(parcel.readString());
        this.phoneEsSkipper.setValue(parcel.readString());
        this.assistanceGpsThreshold.setValue(parcel.readInt());
        this.clubsClosestCount.setValue(parcel.readInt());
        this.adsInterval.setValue(parcel.readInt());
    }


    // Getters
    public final String getPhoneHakAssistance() {
        return (String)this.phoneHakAssistance.getValue();
    }

    public final String getPhoneHakCustomerService() {
        return (String)this.phoneHakCustomerService.getValue();
    }

    public final String getPhoneEsAssistance() {
        return (String)this.phoneEsAssistance.getValue();
    }

    public final String getPhoneEsSkipper() {
        return (String)this.phoneEsSkipper.getValue();
    }

    public final int getAssistanceGpsThreshold() {
        // Unboxes the stored Integer, so it throws NullPointerException while the node holds null.
        // getClubsClosestCount and getAdsInterval follow the same rule.
        return (int)this.assistanceGpsThreshold.getValue();
    }

    public final int getClubsClosestCount() {
        return (int)this.clubsClosestCount.getValue();
    }

    public final int getAdsInterval() {
        return (int)this.adsInterval.getValue();
    }


    // Setters

    public final void setPhoneHakAssistance(final String phoneHakAssistance) {
        this.phoneHakAssistance.setValue(phoneHakAssistance);
    }

    public final void setPhoneHakCustomerService(final String phoneHakCustomerService) {
        this.phoneHakCustomerService.setValue(phoneHakCustomerService);
    }

    public final void setPhoneEsAssistance(final String phoneEsAssistance) {
        this.phoneEsAssistance.setValue(phoneEsAssistance);
    }

    public final void setPhoneEsSkipper(final String phoneEsSkipper) {
        this.phoneEsSkipper.setValue(phoneEsSkipper);
    }

    public final void setAssistanceGpsThreshold(final int assistanceGpsThreshold) {
        this.assistanceGpsThreshold.setValue(assistanceGpsThreshold);
    }

    public final void setClubsClosestCount(final int clubsClosestCount) {
        this.clubsClosestCount.setValue(clubsClosestCount);
    }

    public final void setAdsInterval(final int adsInterval) {
        this.adsInterval.setValue(adsInterval);
    }


    @Override
    public final String describe() {
        // Built through the getters, so describe needs all three int values set: a null in any of
        // them makes its int getter throw before the text is finished. Null phone strings print as
        // null.
        String debugStr = "";

        debugStr += "phoneHakAssistance: " + this.getPhoneHakAssistance() + "\n";
        debugStr += "phoneHakCustomerService: " + this.getPhoneHakCustomerService() + "\n";
        debugStr += "phoneEsAssistance: " + this.getPhoneEsAssistance() + "\n";
        debugStr += "phoneEsSkipper: " + this.getPhoneEsSkipper() + "\n";
        debugStr += "assistanceGpsThreshold: " + this.getAssistanceGpsThreshold() + "\n";
        debugStr += "clubsClosestCount: " + this.getClubsClosestCount() + "\n";
        debugStr += "adsInterval: " + this.getAdsInterval() + "\n";

        return debugStr;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are included in the flattened contents.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, int flags) {
        // The phone strings may be null; writeString and the matching readString preserve null.
        parcel.writeString((String)this.phoneHakAssistance.getValue());
        parcel.writeString((String)this.phoneHakCustomerService.getValue());
        parcel.writeString((String)this.phoneEsAssistance.getValue());
        parcel.writeString((String)this.phoneEsSkipper.getValue());
        // A null int is written as 0. A configuration copied through a Parcel before its
        // thresholds are set comes back with 0 for each, so describe and the int getters succeed
        // on the copy where they would throw on the original.
        parcel.writeInt(this.assistanceGpsThreshold.getValue() == null ? 0 :  (int)this.assistanceGpsThreshold.getValue());
        parcel.writeInt(this.clubsClosestCount.getValue() == null ? 0 :  (int)this.clubsClosestCount.getValue());
        parcel.writeInt(this.adsInterval.getValue() == null ? 0 :  (int)this.adsInterval.getValue());
    }

}
