package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.Params;
import hr.taltevio.data.graph.Node;
import hr.taltevio.data.typecast.CompactDateTypecaster;

import java.util.HashMap;

/**
 * Same defaults as BannersParams, but this class has public setters, so the values can be
 * overridden.
 */
public class ContactGetParams extends Params {

    private Node token;

    private Node output;

    private Node lang;
    
    /**
     * Default constructor
     */
    public ContactGetParams() {

        setTypecaster(new CompactDateTypecaster());

        token = new Node();
        output = new Node();
        lang = new Node();

        // Defaults are applied through the setters after the Nodes exist; moving this above the
        // Node creation would throw a NullPointerException.
        setToken(getTypecaster().toTrimmedString("YOUR_API_TOKEN"));
        setOutput(getTypecaster().toTrimmedString("json"));
        setLang(getTypecaster().toTrimmedString("hr"));
    }
    
    /**
     * Constructor used for Parcelable
     */
    protected ContactGetParams(Parcel in) {
        // Parcel values overwrite the defaults; the order must match writeToParcel.
        this();

        token.setValue(in.readString());
        output.setValue(in.readString());
        lang.setValue(in.readString());
    }
    
    /**
     * Getter method for getting value in token
     */
    private String getToken() {
        return (String)this.token.getValue();
    }
    
    /**
     * Getter method for getting value in output
     */
    private String getOutput() {
        return (String)this.output.getValue();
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
        // Every value goes in the query string and the body is always empty.
        final HashMap map = new HashMap<>();
        map.put("token", getTypecaster().toTrimmedString(getToken()));
        map.put("output", getTypecaster().toTrimmedString(getOutput()));
        map.put("lang", getTypecaster().toTrimmedString(getLang()));
        return map;
    }
    
    /**
     * Setter method for setting value in token
     * @param token New value
     */
    public final void setToken(final String token) {
        this.token.setValue(token);
    }
    
    /**
     * Setter method for setting value in output
     * @param output New value
     */
    public final void setOutput(final String output) {
        this.output.setValue(output);
    }
    
    /**
     * Setter method for setting value in lang
     * @param lang New value
     */
    public final void setLang(final String lang) {
        this.lang.setValue(lang);
    }
    
    /**
     * Method for converting Model to String
     */
    @Override
    public final String describe() {
        String result = "";

        result += "token: " + getToken() + "\n";
        result += "output: " + getOutput() + "\n";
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
        out.writeString((String)output.getValue());
        out.writeString((String)lang.getValue());
    }

    /**
     * Parcel creator
     */
    public static final Parcelable.Creator CREATOR = new ContactGetParamsCreator();
}
