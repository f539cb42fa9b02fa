/*
 * Gathers the inputs of a paged nearby list request and sends all nine in the URL map, leaving the
 * body map empty. Seven values are strings held in Node holders. page and pageSize are Integer
 * Nodes, unboxed to int whenever the URL map, the describe text or the Parcel is built. Only lang
 * gets a starting value, and both Integer Nodes start empty. The typecaster converts the strings
 * with toTrimmedString and the two numbers with intToString.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.Params;
import hr.taltevio.data.graph.Node;
import hr.taltevio.data.typecast.CompactDateTypecaster;

import java.util.HashMap;

/**
 * Parameters for the paged list of nearby points of interest, sent only in the query; page and
 * pageSize are the only int fields.
 */
public class NearbyPoiListParams extends Params {

    public static final Parcelable.Creator CREATOR = new NearbyPoiListParamsCreator();

    private Node<String> output;

    private Node<String> token;

    private Node<String> x;

    private Node<String> y;

    /**
     * Boxed Integer Node, so it holds no value until setPage or the Parcel constructor fills it.
     */
    private Node<Integer> page;

    /**
     * Filled only by setDefaultPageSize or from a Parcel; no setter takes a caller-chosen size.
     */
    private Node<Integer> pageSize;

    private Node<String> catid;

    private Node<String> dpi;

    private Node<String> lang;

    public NearbyPoiListParams() {
        super();
        setTypecaster(new CompactDateTypecaster());
        output = new Node<>();
        token = new Node<>();
        x = new Node<>();
        y = new Node<>();
        page = new Node<>();
        pageSize = new Node<>();
        catid = new Node<>();
        dpi = new Node<>();
        lang = new Node<>();

        // lang is the only field given a starting value; page and pageSize stay empty here.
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

    public final void setX(final String x) {
        this.x.setValue(x);
    }

    private String getX() {
        return this.x.getValue();
    }

    public final void setY(final String y) {
        this.y.setValue(y);
    }

    private String getY() {
        return this.y.getValue();
    }

    public final void setPage(final int page) {
        this.page.setValue(page);
    }

    /**
     * Unboxes the Integer from the Node, so calling this before setPage throws a
     * NullPointerException; getUrlParams, describe and writeToParcel all reach the
     * same unboxing.
     */
    private int getPage() {
        return this.page.getValue();
    }

    /**
     * Stores 20, the only page size this class can set by itself. The value goes out under the key
     * pagesize.
     */
    public final void setDefaultPageSize() {
        this.pageSize.setValue(20);
    }

    /**
     * Unboxes like getPage does. If pageSize was never set, getUrlParams and describe throw a
     * NullPointerException here, and writeToParcel throws one at its writeInt call.
     */
    private int getPageSize() {
        return this.pageSize.getValue();
    }

    public final void setCatid(final String catid) {
        this.catid.setValue(catid);
    }

    private String getCatid() {
        return this.catid.getValue();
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
     * readInt pairs with the writeInt calls for page and pageSize. The reads must stay in
     * writeToParcel order, or strings and ints would be taken from the wrong slots.
     */
    protected NearbyPoiListParams(final Parcel in) {
        this();

        output.setValue(in.readString());
        token.setValue(in.readString());
        x.setValue(in.readString());
        y.setValue(in.readString());
        page.setValue(in.readInt());
        pageSize.setValue(in.readInt());
        catid.setValue(in.readString());
        dpi.setValue(in.readString());
        lang.setValue(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(output.getValue());
        dest.writeString(token.getValue());
        dest.writeString(x.getValue());
        dest.writeString(y.getValue());
        // Passing the Integer to writeInt unboxes it, so both numeric Nodes must hold a value
        // before the object is parcelled.
        dest.writeInt(page.getValue());
        dest.writeInt(pageSize.getValue());
        dest.writeString(catid.getValue());
        dest.writeString(dpi.getValue());
        dest.writeString(lang.getValue());
    }

    @Override
    public final HashMap getBodyParams() {
        // A fresh empty map on each call; the list request carries nothing in the body.
        final HashMap queryParams = new HashMap();
        return queryParams;
    }

    @Override
    public final HashMap getUrlParams() {
        final HashMap headerParams = new HashMap();
        headerParams.put("output", getTypecaster().toTrimmedString(getOutput()));
        headerParams.put("token", getTypecaster().toTrimmedString(getToken()));
        headerParams.put("x", getTypecaster().toTrimmedString(getX()));
        headerParams.put("y", getTypecaster().toTrimmedString(getY()));
        // Numbers go through intToString rather than toTrimmedString. The key is lower-case
        // pagesize, while the field and setter use pageSize.
        headerParams.put("page", getTypecaster().intToString(getPage()));
        headerParams.put("pagesize", getTypecaster().intToString(getPageSize()));
        headerParams.put("catid", getTypecaster().toTrimmedString(getCatid()));
        headerParams.put("dpi", getTypecaster().toTrimmedString(getDpi()));
        headerParams.put("lang", getTypecaster().toTrimmedString(getLang()));
        return headerParams;
    }

    @Override
    public final String describe() {
        String param = "";
        param += "output: " + getOutput() + "\n";
        param += "token: " + getToken() + "\n";
        param += "x: " + getX() + "\n";
        param += "y: " + getY() + "\n";
        // getPage and getPageSize return int, so these lines print numbers, while unset string
        // fields print as null.
        param += "page: " + getPage() + "\n";
        param += "pagesize: " + getPageSize() + "\n";
        param += "catid: " + getCatid() + "\n";
        param += "dpi: " + getDpi() + "\n";
        param += "lang: " + getLang() + "\n";
        return param;
    }
}
