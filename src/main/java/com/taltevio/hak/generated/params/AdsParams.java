package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.Params;
import hr.taltevio.data.graph.Node;
import hr.taltevio.data.typecast.CompactDateTypecaster;

import java.util.HashMap;

/**
 * Nothing is given a default here; every query value stays null until it is set, and output has no
 * setter, so it stays null unless restored from a parcel.
 */
public class AdsParams extends Params {

    private Node token;

    private Node lang;

    private Node output;
    
    /**
     * Default constructor
     */
    public AdsParams() {

        // The typecaster must be in place before getUrlParams trims values; every constructor
        // path runs this through this().
        setTypecaster(new CompactDateTypecaster());

        token = new Node();
        lang = new Node();
        output = new Node();
    }
    
    /**
     * Constructor used for Parcelable
     */
    protected AdsParams(Parcel in) {
        // The read order token, lang, output must match writeToParcel exactly.
        this();

        token.setValue(in.readString());
        lang.setValue(in.readString());
        output.setValue(in.readString());
    }
    
    /**
     * Getter method for getting value in token
     */
    private String getToken() {
        return (String)this.token.getValue();
    }

    /**
     * Setter method for setting value in token
     * @param token New value
     */
    public final void setToken(final String token) {
        this.token.setValue(token);
    }
    
    /**
     * Getter method for getting value in lang
     */
    private String getLang() {
        return (String)this.lang.getValue();
    }

    /**
     * Setter method for setting value in lang
     * @param lang New value
     */
    public final void setLang(final String lang) {
        this.lang.setValue(lang);
    }
    
    /**
     * Getter method for getting value in output
     */
    private String getOutput() {
        return (String)this.output.getValue();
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
        // All three values go into the query string and the body is empty; unset values are passed
        // to toTrimmedString as null.
        final HashMap map = new HashMap<>();
        map.put("token", getTypecaster().toTrimmedString(getToken()));
        map.put("lang", getTypecaster().toTrimmedString(getLang()));
        map.put("output", getTypecaster().toTrimmedString(getOutput()));
        return map;
    }
    
    /**
     * Method for converting Model to String
     */
    @Override
    public final String describe() {
        String result = "";

        result += "token: " + getToken() + "\n";
        result += "lang: " + getLang() + "\n";
        result += "output: " + getOutput() + "\n";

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
        out.writeString((String)lang.getValue());
        out.writeString((String)output.getValue());
    }

    /**
     * Parcel creator
     */
    public static final Parcelable.Creator CREATOR = new AdsParamsCreator();
}
