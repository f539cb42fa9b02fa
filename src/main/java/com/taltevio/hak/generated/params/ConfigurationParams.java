package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.Params;
import hr.taltevio.data.graph.Node;
import hr.taltevio.data.typecast.CompactDateTypecaster;

import java.util.HashMap;

/**
 * No defaults and no setters, so all three values are null unless they are restored from a parcel.
 */
public class ConfigurationParams extends Params {

    private Node token;

    private Node lang;

    private Node output;
    
    /**
     * Default constructor
     */
    public ConfigurationParams() {

        // Needed before getUrlParams uses the typecaster to trim values.
        setTypecaster(new CompactDateTypecaster());

        token = new Node();
        lang = new Node();
        output = new Node();
    }
    
    /**
     * Constructor used for Parcelable
     */
    protected ConfigurationParams(Parcel in) {
        // Must read token, lang, output in the same order writeToParcel writes them.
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
     * Getter method for getting value in lang
     */
    private String getLang() {
        return (String)this.lang.getValue();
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
        // All three values go into the query string, and unset ones are passed through as null.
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
    public static final Parcelable.Creator CREATOR = new ConfigurationParamsCreator();
}
