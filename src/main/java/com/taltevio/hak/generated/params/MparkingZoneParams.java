/*
 * Collects the inputs of a parking zone request in Node holders and splits them into two maps:
 * token, output, wgs_x and wgs_y go in the body map, and lang goes in the URL map. Callers fill
 * values through the public setters, and getBodyParams and getUrlParams each build a new map on
 * every call. Every value passes through the CompactDateTypecaster installed in the constructor
 * before it enters either map. An instance can cross an Android Parcel because writeToParcel and
 * the Parcel constructor move the five values in one shared order.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.Params;
import hr.taltevio.data.graph.Node;
import hr.taltevio.data.typecast.CompactDateTypecaster;

import java.util.HashMap;

/**
 * Request parameters for the parking zone call: token, output and both coordinates go in the POST
 * body, lang only in the query.
 */
public class MparkingZoneParams extends Params {

    /**
     * Android's Parcelable mechanism looks up this public static field to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new MparkingZoneParamsCreator();

    private Node<String> token;

    private Node<String> output;

    private Node<String> wgsX;

    private Node<String> wgsY;

    private Node<String> lang;

    public MparkingZoneParams() {
        super();
        // The typecaster has to be installed before the lang default, because that default is run
        // through getTypecaster().
        setTypecaster(new CompactDateTypecaster());
        token = new Node<>();
        output = new Node<>();
        wgsX = new Node<>();
        wgsY = new Node<>();
        lang = new Node<>();

        // Every instance starts with lang "hr", so lang is sent even if the caller
        // never sets it.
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

    public final void setWgsX(final String wgsX) {
        this.wgsX.setValue(wgsX);
    }

    private String getWgsX() {
        return this.wgsX.getValue();
    }

    public final void setWgsY(final String wgsY) {
        this.wgsY.setValue(wgsY);
    }

    private String getWgsY() {
        return this.wgsY.getValue();
    }

    public final void setLang(final String lang) {
        this.lang.setValue(lang);
    }

    private String getLang() {
        return this.lang.getValue();
    }

    /**
     * Calls this() first so the typecaster and Node holders exist, then overwrites every value,
     * lang included, with what was read. The reads must stay in writeToParcel order, or values
     * land in the wrong fields.
     */
    protected MparkingZoneParams(final Parcel in) {
        this();

        token.setValue(in.readString());
        output.setValue(in.readString());
        wgsX.setValue(in.readString());
        wgsY.setValue(in.readString());
        lang.setValue(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order is token, output, wgsX, wgsY, lang, and it must match the Parcel
        // constructor field for field.
        dest.writeString(token.getValue());
        dest.writeString(output.getValue());
        dest.writeString(wgsX.getValue());
        dest.writeString(wgsY.getValue());
        dest.writeString(lang.getValue());
    }

    @Override
    public final HashMap getBodyParams() {
        final HashMap queryParams = new HashMap();
        // Keys are the names sent with the request, so wgsX goes out as wgs_x and wgsY as wgs_y.
        // The map is new on each call, so editing it leaves the stored values unchanged.
        queryParams.put("token", getTypecaster().toTrimmedString(getToken()));
        queryParams.put("output", getTypecaster().toTrimmedString(getOutput()));
        queryParams.put("wgs_x", getTypecaster().toTrimmedString(getWgsX()));
        queryParams.put("wgs_y", getTypecaster().toTrimmedString(getWgsY()));
        return queryParams;
    }

    @Override
    public final HashMap getUrlParams() {
        final HashMap headerParams = new HashMap();
        headerParams.put("lang", getTypecaster().toTrimmedString(getLang()));
        return headerParams;
    }

    @Override
    public final String describe() {
        // Unset fields print as the text null, because Java string concatenation turns a null
        // reference into null.
        String param = "";
        param += "token: " + getToken() + "\n";
        param += "output: " + getOutput() + "\n";
        param += "wgsX: " + getWgsX() + "\n";
        param += "wgsY: " + getWgsY() + "\n";
        param += "lang: " + getLang() + "\n";
        return param;
    }
}
