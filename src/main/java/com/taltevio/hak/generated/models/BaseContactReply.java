/*
 * Carries a reply made of an ok flag, a message title and a message text, each held in a Node and
 * exposed through setters and getters. The flag travels through a Parcel as an int, 1 for true and
 * 0 for false, ahead of the two strings. The Parcel constructor reads the three values back in
 * that order.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.graph.Node;

/**
 * The ContactReply model.
 */
public class BaseContactReply extends Model {

    private Node ok_ = new Node();
    private Node messageTitle_ = new Node();
    private Node messageText_ = new Node();

    public BaseContactReply() {
        super();
    }

    protected BaseContactReply(final Parcel in) {
        this();
        // Any int other than 1 reads back as false.
        ok_.setValue(in.readInt() == 1);
        messageTitle_.setValue(in.readString());
        messageText_.setValue(in.readString());
    }

    /**
     * Sets messageTitle.
     */
    public final void setMessageTitle(final String messageTitle) {
        messageTitle_.setValue(messageTitle);
    }

    /**
     * Sets ok.
     */
    public final void setOk(final boolean ok) {
        ok_.setValue(ok);
    }

    /**
     * Gets ok.
     */
    public final boolean isOk() {
        // The stored Boolean is unboxed, so setOk must have run, or the node must have been filled
        // from a Parcel, before this is called.
        return (Boolean) ok_.getValue();
    }

    /**
     * Gets messageTitle.
     */
    public final  String getMessageTitle() {
        return (String) messageTitle_.getValue();
    }

    /**
     * Sets messageText.
     */
    public final void setMessageText(final String messageText) {
        messageText_.setValue(messageText);
    }

    @Override
    public final String describe() {
        String out = "";


        out += "ok: " + isOk() + "\n";
        out += "messageTitle: " + getMessageTitle() + "\n";
        out += "messageText: " + getMessageText() + "\n";
        return out;
    }

    /**
     * Gets messageText.
     */
    public final  String getMessageText() {
        return (String) messageText_.getValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {

        // Unlike the integer ids, the flag has no null fallback, so ok must be set before
        // parceling.
        out.writeInt(((Boolean)ok_.getValue()) ? 1 : 0);
        out.writeString((String)messageTitle_.getValue());
        out.writeString((String)messageText_.getValue());
    }





}
