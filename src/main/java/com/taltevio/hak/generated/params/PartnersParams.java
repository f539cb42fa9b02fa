/*
 * Carries token, version and lang for a partners request and puts all three in the URL map, with
 * an empty body map. Each field gets a value in the constructor, so a new instance can build a
 * complete URL map without any setter call. The lang setter is named setLanguage, while the key
 * sent stays lang.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.Params;
import hr.taltevio.data.graph.Node;
import hr.taltevio.data.typecast.CompactDateTypecaster;

import java.util.HashMap;

/**
 * Partners request parameters, sent only in the query; version starts as "1.0".
 */
public class PartnersParams extends Params {

    public static final Parcelable.Creator CREATOR = new PartnersParamsCreator();

    private Node<String> token;

    private Node<String> version;

    private Node<String> lang;

    public PartnersParams() {
        super();
        setTypecaster(new CompactDateTypecaster());
        token = new Node<>();
        version = new Node<>();
        lang = new Node<>();

        // Token, version and lang start with these and have setters.
        setToken(getTypecaster().toTrimmedString("YOUR_API_TOKEN"));
        setVersion(getTypecaster().toTrimmedString("1.0"));
        // lang is written to its Node directly rather than through setLanguage; both routes fill
        // the same Node.
        lang.setValue(getTypecaster().toTrimmedString("hr"));
    }

    public final void setToken(final String token) {
        this.token.setValue(token);
    }

    private String getToken() {
        return this.token.getValue();
    }

    public final void setVersion(final String version) {
        this.version.setValue(version);
    }

    private String getVersion() {
        return this.version.getValue();
    }

    /**
     * The only public way to change lang; the value goes out under the key lang.
     */
    public final void setLanguage(final String lang) {
        this.lang.setValue(lang);
    }

    private String getLang() {
        return this.lang.getValue();
    }

    /**
     * this() sets all three defaults first. The parcelled values then replace them in
     * writeToParcel order: token, version, lang.
     */
    protected PartnersParams(final Parcel in) {
        this();

        token.setValue(in.readString());
        version.setValue(in.readString());
        lang.setValue(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(token.getValue());
        dest.writeString(version.getValue());
        dest.writeString(lang.getValue());
    }

    @Override
    public final HashMap getBodyParams() {
        // A new empty map per call; nothing of this request goes in the body.
        final HashMap queryParams = new HashMap();
        return queryParams;
    }

    @Override
    public final HashMap getUrlParams() {
        final HashMap headerParams = new HashMap();
        headerParams.put("token", getTypecaster().toTrimmedString(getToken()));
        headerParams.put("version", getTypecaster().toTrimmedString(getVersion()));
        headerParams.put("lang", getTypecaster().toTrimmedString(getLang()));
        return headerParams;
    }

    @Override
    public final String describe() {
        // Describes the three values in the same order as the URL map and the Parcel.
        String param = "";
        param += "token: " + getToken() + "\n";
        param += "version: " + getVersion() + "\n";
        param += "lang: " + getLang() + "\n";
        return param;
    }
}
