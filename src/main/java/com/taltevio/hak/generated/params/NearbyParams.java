/*
 * Holds the token, output, dpi and lang of a nearby request and puts all four in the URL map,
 * while getBodyParams returns a new empty map. The constructor gives token, output and lang
 * starting values through their setters, so only dpi stays unset until setDpi is called. Values
 * cross a Parcel in the fixed order token, output, dpi, lang, and describe prints them in that
 * same order.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.Params;
import hr.taltevio.data.graph.Node;
import hr.taltevio.data.typecast.CompactDateTypecaster;

import java.util.HashMap;

/**
 * Parameters for the nearby call; every value goes into the query and the body map is always
 * empty.
 */
public class NearbyParams extends Params {

    public static final Parcelable.Creator CREATOR = new NearbyParamsCreator();

    private Node<String> token;

    private Node<String> output;

    private Node<String> dpi;

    private Node<String> lang;

    public NearbyParams() {
        super();
        setTypecaster(new CompactDateTypecaster());
        token = new Node<>();
        output = new Node<>();
        dpi = new Node<>();
        lang = new Node<>();

        // Defaults go through the public setters and the typecaster: output starts as json and
        // lang as hr, and a later setter call replaces either one.
        setToken(getTypecaster().toTrimmedString("YOUR_API_TOKEN"));
        setOutput(getTypecaster().toTrimmedString("json"));
        setLang(getTypecaster().toTrimmedString("hr"));
    }

    public final void setToken(final String token) {
        this.token.setValue(token);
    }

    private String getToken() {
        return this.token.getValue();
    }

    public final void setOutput(final String output) {
        this.output.setValue(output);
    }

    private String getOutput() {
        return this.output.getValue();
    }

    public final void setDpi(final String dpi) {
        this.dpi.setValue(dpi);
    }

    private String getDpi() {
        return this.dpi.getValue();
    }

    public final void setLang(final String lang) {
        this.lang.setValue(lang);
    }

    private String getLang() {
        return this.lang.getValue();
    }

    /**
     * Calls this() first, so the defaults are written and then replaced by the parcelled values. A
     * null written by writeToParcel comes back as null, not as the default.
     */
    protected NearbyParams(final Parcel in) {
        this();

        token.setValue(in.readString());
        output.setValue(in.readString());
        dpi.setValue(in.readString());
        lang.setValue(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(token.getValue());
        dest.writeString(output.getValue());
        dest.writeString(dpi.getValue());
        dest.writeString(lang.getValue());
    }

    @Override
    public final HashMap getBodyParams() {
        // Returns a fresh empty map on each call, so no value of this request goes in the body.
        final HashMap queryParams = new HashMap();
        return queryParams;
    }

    @Override
    public final HashMap getUrlParams() {
        final HashMap headerParams = new HashMap();
        headerParams.put("token", getTypecaster().toTrimmedString(getToken()));
        headerParams.put("output", getTypecaster().toTrimmedString(getOutput()));
        // dpi has no default, so unless setDpi was called this entry holds whatever the typecaster
        // returns for a null value.
        headerParams.put("dpi", getTypecaster().toTrimmedString(getDpi()));
        headerParams.put("lang", getTypecaster().toTrimmedString(getLang()));
        return headerParams;
    }

    @Override
    public final String describe() {
        // Prints one name: value pair per line, each ending in a newline, in the same order as the
        // URL map keys.
        String param = "";
        param += "token: " + getToken() + "\n";
        param += "output: " + getOutput() + "\n";
        param += "dpi: " + getDpi() + "\n";
        param += "lang: " + getLang() + "\n";
        return param;
    }
}
