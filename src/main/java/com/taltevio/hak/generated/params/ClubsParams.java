/*
 * Supplies the query parameters token, version and lang for a request whose body map is always
 * empty. Each value lives in a Node that the default constructor creates and fills with a default
 * string. There is no setter, so only a parcel can change these values. getUrlParams, describe and
 * writeToParcel all read the same three Nodes.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.Params;
import hr.taltevio.data.graph.Node;
import hr.taltevio.data.typecast.CompactDateTypecaster;

import java.util.HashMap;

public class ClubsParams extends Params {

    private Node token;

    private Node version;

    private Node lang;
    
    /**
     * Default constructor
     */
    public ClubsParams() {

        // This is set first because the defaults a few lines below are already built with
        // getTypecaster().
        setTypecaster(new CompactDateTypecaster());

        token = new Node();
        version = new Node();
        lang = new Node();

        token.setValue(getTypecaster().toTrimmedString("YOUR_API_TOKEN"));
        version.setValue(getTypecaster().toTrimmedString("1.0"));
        lang.setValue(getTypecaster().toTrimmedString("hr"));
    }
    
    /**
     * Constructor used for Parcelable
     */
    protected ClubsParams(Parcel in) {
        // After this() has set the defaults, the parcel strings overwrite them in the order token,
        // version, lang, which matches writeToParcel. A mismatch would put the version value into
        // token.
        this();

        token.setValue(in.readString());
        version.setValue(in.readString());
        lang.setValue(in.readString());
    }
    
    /**
     * Getter method for getting value in token
     */
    private String getToken() {
        return (String)this.token.getValue();
    }
    
    /**
     * Getter method for getting value in version
     */
    private String getVersion() {
        return (String)this.version.getValue();
    }
    
    /**
     * Getter method for getting value in lang
     */
    private String getLang() {
        return (String)this.lang.getValue();
    }

    /**
     * Body parameters of the request
     */
    @Override
    public final HashMap getBodyParams() {
        return new HashMap<>();
    }

    /**
     * Query parameters of the request
     */
    @Override
    public final HashMap getUrlParams() {
        // A new map is built on each call, so a caller can change it without touching the Nodes.
        // All three keys are put every time, whatever values the Nodes hold.
        final HashMap map = new HashMap<>();
        map.put("token", getTypecaster().toTrimmedString(getToken()));
        map.put("version", getTypecaster().toTrimmedString(getVersion()));
        map.put("lang", getTypecaster().toTrimmedString(getLang()));
        return map;
    }
    
    /**
     * Method for converting Model to String
     */
    @Override
    public final String describe() {
        String result = "";

        result += "token: " + getToken() + "\n";
        result += "version: " + getVersion() + "\n";
        result += "lang: " + getLang() + "\n";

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
        out.writeString((String)token.getValue());
        out.writeString((String)version.getValue());
        out.writeString((String)lang.getValue());
    }

    /**
     * Parcel creator
     */
    public static final Parcelable.Creator CREATOR = new ClubsParamsCreator();
}
