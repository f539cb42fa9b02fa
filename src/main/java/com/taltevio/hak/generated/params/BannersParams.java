/*
 * Builds the parameters of a request that sends token, output and lang only in the query string,
 * with an always empty body map. The default constructor installs the typecaster, creates the
 * three Nodes and fills them with default strings. The Parcel constructor repeats that and then
 * sets the values read from the parcel, in the order writeToParcel writes them. getUrlParams
 * passes each value through the typecaster's toTrimmedString again each time the map is built.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.Params;
import hr.taltevio.data.graph.Node;
import hr.taltevio.data.typecast.CompactDateTypecaster;

import java.util.HashMap;

public class BannersParams extends Params {

    private Node token;

    private Node output;

    private Node lang;
    
    /**
     * Default constructor
     */
    public BannersParams() {

        // This must come before the default values below, because they are already passed through
        // getTypecaster().
        setTypecaster(new CompactDateTypecaster());

        token = new Node();
        output = new Node();
        lang = new Node();

        // The defaults make a new instance usable without further calls, and the class has no
        // public setters, so these values stay unless a parcel replaces them.
        token.setValue(getTypecaster().toTrimmedString("YOUR_API_TOKEN"));
        output.setValue(getTypecaster().toTrimmedString("json"));
        lang.setValue(getTypecaster().toTrimmedString("hr"));
    }
    
    /**
     * Constructor used for Parcelable
     */
    protected BannersParams(Parcel in) {
        // this() sets the typecaster and the defaults first. The reads below follow the write
        // order token, output, lang, and changing only one side would shift each value into the
        // wrong field.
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
        final HashMap map = new HashMap<>();
        map.put("token", getTypecaster().toTrimmedString(getToken()));
        map.put("output", getTypecaster().toTrimmedString(getOutput()));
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
    public static final Parcelable.Creator CREATOR = new BannersParamsCreator();
}
