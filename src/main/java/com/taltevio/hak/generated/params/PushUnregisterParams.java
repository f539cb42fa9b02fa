/*
 * Holds the five string values of a push-unregister request, each wrapped in a Node, and turns
 * them into request parameters for the Params base class. getBodyParams puts all five, each passed
 * through the typecaster's toTrimmedString, into a new map under lowercase keys, while
 * getUrlParams gives an empty map. Instances move as Parcelables: writeToParcel writes the five
 * values in a fixed order, and the Parcel constructor, reached through
 * PushUnregisterParamsCreator, reads them back in that same order.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.Params;
import hr.taltevio.data.graph.Node;
import hr.taltevio.data.typecast.CompactDateTypecaster;

import java.util.HashMap;

public class PushUnregisterParams extends Params {
    public static final Parcelable.Creator CREATOR = new PushUnregisterParamsCreator();

    /**
     * Every value lives in a Node and the getters cast Node.getValue() back to String, so only
     * strings should be stored in these fields.
     */
    private Node service;
    private Node registrationId;
    private Node token;
    private Node output;
    private Node lang;

    /**
     * The typecaster is installed first because the lang default below is formed through
     * getTypecaster(); all five Nodes are created here, and only lang gets a default, "hr".
     */
    public PushUnregisterParams() {
        super();
        setTypecaster(new CompactDateTypecaster());

        service = new Node();
        registrationId = new Node();
        token = new Node();
        output = new Node();
        lang = new Node();

        lang.setValue(getTypecaster().toTrimmedString("hr"));


    }

    /**
     * Runs this() first so the Nodes and typecaster exist, then reads five strings in the order
     * writeToParcel wrote them; lang goes straight into its Node since the class has no setter for
     * it, replacing the "hr" default.
     */
    protected PushUnregisterParams(Parcel in) {
        this();
        setService(in.readString());
        setRegistrationId(in.readString());
        setToken(in.readString());
        setOutput(in.readString());
        lang.setValue(in.readString());
    }

    private String getService() {
        return (String) service.getValue();
    }

    private String getRegistrationId() {
        return (String) registrationId.getValue();
    }

    private String getToken() {
        return (String) token.getValue();
    }

    private String getOutput() {
        return (String) output.getValue();
    }

    private String getLang() {
        return (String) lang.getValue();
    }

    /**
     * A fresh map is built on each call; the key registrationid is spelled differently from the
     * field registrationId, so renaming either side changes the keys that readers of this map see.
     */
    @Override
    public final HashMap getBodyParams() {
        HashMap map = new HashMap();
        map.put("service", getTypecaster().toTrimmedString(getService()));
        map.put("registrationid", getTypecaster().toTrimmedString(getRegistrationId()));
        map.put("token", getTypecaster().toTrimmedString(getToken()));
        map.put("output", getTypecaster().toTrimmedString(getOutput()));
        map.put("lang", getTypecaster().toTrimmedString(getLang()));
        
        return map;
    }

    public final void setService(String value) {
        service.setValue(value);
    }

    /**
     * Every value of this request goes into the body map, so the URL map stays empty.
     */
    @Override
    public final HashMap getUrlParams() {
        HashMap map = new HashMap();
        
        return map;
    }

    public final void setRegistrationId(String value) {
        registrationId.setValue(value);
    }

    /**
     * Prints one key: value line per field using the same key spellings as getBodyParams; a null
     * value prints as the text null.
     */
    @Override
    public final String describe() {
        String string = "";

        string += "service: " + getService() + "\n";
        string += "registrationid: " + getRegistrationId() + "\n";
        string += "token: " + getToken() + "\n";
        string += "output: " + getOutput() + "\n";
        string += "lang: " + getLang() + "\n";
        
        return string;
    }

    public final void setToken(String value) {
        token.setValue(value);
    }

    public final void setOutput(String value) {
        output.setValue(value);
    }


    /**
     * Zero means the parcelled form holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order service, registrationId, token, output, lang is a contract with the Parcel
     * constructor; adding or reordering a field means changing both together, or values land in
     * the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString((String) service.getValue());
        dest.writeString((String) registrationId.getValue());
        dest.writeString((String) token.getValue());
        dest.writeString((String) output.getValue());
        dest.writeString((String) lang.getValue());
    }


}
