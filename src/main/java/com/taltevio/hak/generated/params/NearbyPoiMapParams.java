/*
 * Holds the inputs of a nearby points map request, each in its own Node with a public setter and a
 * private getter: output, token, x1, y1, x2, y2, top, catids, dpi and lang. getUrlParams converts
 * all ten through the typecaster into a new map, getBodyParams returns an empty map, and describe
 * renders the same ten values as text. Only lang starts with a value. writeToParcel and the Parcel
 * constructor move all ten fields in one shared order, lang last.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.Params;
import hr.taltevio.data.graph.Node;
import hr.taltevio.data.typecast.CompactDateTypecaster;

import java.util.HashMap;

/**
 * Parameters for the map of nearby points of interest: a box given by x1, y1, x2, y2, plus top,
 * catids and dpi, all sent in the query.
 */
public class NearbyPoiMapParams extends Params {

    /**
     * Android's Parcelable mechanism looks up this public static field to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new NearbyPoiMapParamsCreator();

    private Node<String> output;

    private Node<String> token;

    private Node<String> x1;

    private Node<String> y1;

    private Node<String> x2;

    private Node<String> y2;

    private Node<String> top;

    private Node<String> catids;

    private Node<String> dpi;

    private Node<String> lang;

    public NearbyPoiMapParams() {
        super();
        // The typecaster must exist before the lang default is run through getTypecaster().
        setTypecaster(new CompactDateTypecaster());
        output = new Node<>();
        token = new Node<>();
        x1 = new Node<>();
        y1 = new Node<>();
        x2 = new Node<>();
        y2 = new Node<>();
        top = new Node<>();
        catids = new Node<>();
        dpi = new Node<>();
        lang = new Node<>();

        // Only lang is preset; every other field stays empty until its setter runs.
        setLang(getTypecaster().toTrimmedString("hr"));
    }

    public final void setOutput(final String output) {
        this.output.setValue(output);
    }

    private String getOutput() {
        return this.output.getValue();
    }

    public final void setToken(final String token) {
        this.token.setValue(token);
    }

    private String getToken() {
        return this.token.getValue();
    }

    /**
     * Coordinates are stored exactly as given. Nothing here parses them or checks how x1 relates
     * to x2, or y1 to y2.
     */
    public final void setX1(final String x1) {
        this.x1.setValue(x1);
    }

    private String getX1() {
        return this.x1.getValue();
    }

    public final void setY1(final String y1) {
        this.y1.setValue(y1);
    }

    private String getY1() {
        return this.y1.getValue();
    }

    public final void setX2(final String x2) {
        this.x2.setValue(x2);
    }

    private String getX2() {
        return this.x2.getValue();
    }

    public final void setY2(final String y2) {
        this.y2.setValue(y2);
    }

    private String getY2() {
        return this.y2.getValue();
    }

    public final void setTop(final String top) {
        this.top.setValue(top);
    }

    private String getTop() {
        return this.top.getValue();
    }

    public final void setCatids(final String catids) {
        this.catids.setValue(catids);
    }

    private String getCatids() {
        return this.catids.getValue();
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
     * this() runs first for the typecaster, the Nodes and the lang default. The ten reads then
     * overwrite every field in writeToParcel order.
     */
    protected NearbyPoiMapParams(final Parcel in) {
        this();

        output.setValue(in.readString());
        token.setValue(in.readString());
        x1.setValue(in.readString());
        y1.setValue(in.readString());
        x2.setValue(in.readString());
        y2.setValue(in.readString());
        top.setValue(in.readString());
        catids.setValue(in.readString());
        dpi.setValue(in.readString());
        lang.setValue(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order is output, token, x1, y1, x2, y2, top, catids, dpi, lang, and it must
        // match the Parcel constructor exactly.
        dest.writeString(output.getValue());
        dest.writeString(token.getValue());
        dest.writeString(x1.getValue());
        dest.writeString(y1.getValue());
        dest.writeString(x2.getValue());
        dest.writeString(y2.getValue());
        dest.writeString(top.getValue());
        dest.writeString(catids.getValue());
        dest.writeString(dpi.getValue());
        dest.writeString(lang.getValue());
    }

    @Override
    public final HashMap getBodyParams() {
        // A new empty map per call, so no value of this request goes in the body.
        final HashMap queryParams = new HashMap();
        return queryParams;
    }

    @Override
    public final HashMap getUrlParams() {
        // The map order follows insertion order only for readability; HashMap does not keep any
        // order when the request is built.
        final HashMap headerParams = new HashMap();
        headerParams.put("output", getTypecaster().toTrimmedString(getOutput()));
        headerParams.put("token", getTypecaster().toTrimmedString(getToken()));
        headerParams.put("x1", getTypecaster().toTrimmedString(getX1()));
        headerParams.put("y1", getTypecaster().toTrimmedString(getY1()));
        headerParams.put("x2", getTypecaster().toTrimmedString(getX2()));
        headerParams.put("y2", getTypecaster().toTrimmedString(getY2()));
        headerParams.put("top", getTypecaster().toTrimmedString(getTop()));
        headerParams.put("catids", getTypecaster().toTrimmedString(getCatids()));
        // dpi and any other unset field are still put under their keys, holding whatever
        // toTrimmedString returns for a null value.
        headerParams.put("dpi", getTypecaster().toTrimmedString(getDpi()));
        headerParams.put("lang", getTypecaster().toTrimmedString(getLang()));
        return headerParams;
    }

    @Override
    public final String describe() {
        // Prints one line per field in the same order the URL map puts them; unset fields read
        // null.
        String param = "";
        param += "output: " + getOutput() + "\n";
        param += "token: " + getToken() + "\n";
        param += "x1: " + getX1() + "\n";
        param += "y1: " + getY1() + "\n";
        param += "x2: " + getX2() + "\n";
        param += "y2: " + getY2() + "\n";
        param += "top: " + getTop() + "\n";
        param += "catids: " + getCatids() + "\n";
        param += "dpi: " + getDpi() + "\n";
        param += "lang: " + getLang() + "\n";
        return param;
    }
}
