/*
 * Holds ten query values for a gas-station list request around one x and y position, each in its
 * own Node, and turns them into URL parameters with an empty body. pageSize and page hold
 * Integers, while everything else holds a String. The constructor sets only the output and lang
 * defaults, so the caller supplies the rest through setters. The int getters make setPageSize and
 * setPage required before getUrlParams, describe or writeToParcel. The Parcel constructor reads
 * the values in the order writeToParcel writes them, with readInt and writeInt for the paging
 * pair.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class GasStationsPoiListParams extends hr.taltevio.data.core.Params {

    private hr.taltevio.data.graph.Node output;
    private hr.taltevio.data.graph.Node token;
    private hr.taltevio.data.graph.Node x;
    private hr.taltevio.data.graph.Node y;
    /**
     * These two Nodes hold boxed Integers. They are the only non-String values in this class.
     */
    private hr.taltevio.data.graph.Node pageSize;
    private hr.taltevio.data.graph.Node page;
    private hr.taltevio.data.graph.Node fuelGroupId;
    private hr.taltevio.data.graph.Node catIds;
    private hr.taltevio.data.graph.Node dpi;
    private hr.taltevio.data.graph.Node lang;

    /**
     * Android rebuilds Parcelable objects through a public static field of exactly this name.
     */
    public static final Parcelable.Creator CREATOR = new GasStationsPoiListParamsCreator();

    public GasStationsPoiListParams() {
        super();

        setTypecaster(new hr.taltevio.data.typecast.CompactDateTypecaster());

        // ---- Start default initializers

        this.output = new hr.taltevio.data.graph.Node();
        this.token = new hr.taltevio.data.graph.Node();
        this.x = new hr.taltevio.data.graph.Node();
        this.y = new hr.taltevio.data.graph.Node();
        this.pageSize = new hr.taltevio.data.graph.Node();
        this.page = new hr.taltevio.data.graph.Node();
        this.fuelGroupId = new hr.taltevio.data.graph.Node();
        this.catIds = new hr.taltevio.data.graph.Node();
        this.dpi = new hr.taltevio.data.graph.Node();
        this.lang = new hr.taltevio.data.graph.Node();

        // ---- End default initializers

        // ---- Start custom initializers

        setOutput(getTypecaster().toTrimmedString("json"));

        // Token, x, y, the paging pair, fuelGroupId, catIds and dpi are left unset by the
        // constructor.
        setLang(getTypecaster().toTrimmedString("hr"));

        // ---- End custom initializers

    }

    protected GasStationsPoiListParams(Parcel objectInParcel) {
        // The default constructor runs first, so the Nodes and typecaster exist before the
        // parcelled values overwrite them.
        this();

        this.output.setValue(objectInParcel.readString());
        this.token.setValue(objectInParcel.readString());
        this.x.setValue(objectInParcel.readString());
        this.y.setValue(objectInParcel.readString());
        // readInt here pairs with writeInt in writeToParcel. Using readString on one side would
        // shift every value after it.
        this.pageSize.setValue(objectInParcel.readInt());
        this.page.setValue(objectInParcel.readInt());
        this.fuelGroupId.setValue(objectInParcel.readString());
        this.catIds.setValue(objectInParcel.readString());
        this.dpi.setValue(objectInParcel.readString());
        this.lang.setValue(objectInParcel.readString());
    }

    private String getOutput() {
        return (String) this.output.getValue();
    }
    private String getToken() {
        return (String) this.token.getValue();
    }
    private String getX() {
        return (String) this.x.getValue();
    }
    private String getY() {
        return (String) this.y.getValue();
    }
    /**
     * The cast unboxes the Node's value, so the Node must already hold an Integer. Any other type,
     * or null, makes the cast throw.
     */
    private int getPageSize() {
        return (int) this.pageSize.getValue();
    }
    private int getPage() {
        return (int) this.page.getValue();
    }
    private String getFuelGroupId() {
        return (String) this.fuelGroupId.getValue();
    }
    private String getCatIds() {
        return (String) this.catIds.getValue();
    }
    private String getDpi() {
        return (String) this.dpi.getValue();
    }
    private String getLang() {
        return (String) this.lang.getValue();
    }
    @Override
    public final HashMap getBodyParams() {

        // This request sends no body.
        HashMap map = new HashMap<>();

        return map;
    }

    /**
     * The int is autoboxed to an Integer, which is the type that getPageSize and writeToParcel
     * cast back.
     */
    public final void setPageSize(int pageSize) {
        this.pageSize.setValue(pageSize);
    }

    public final void setOutput(String output) {
        this.output.setValue(output);
    }

    @Override
    public final HashMap getUrlParams() {
        HashMap<String, String> map = new HashMap<>();

        // Entries are keyed by wire name. HashMap does not preserve the order of these puts.
        map.put("output", getTypecaster().toTrimmedString(getOutput()));
        map.put("token", getTypecaster().toTrimmedString(getToken()));
        map.put("x", getTypecaster().toTrimmedString(getX()));
        map.put("y", getTypecaster().toTrimmedString(getY()));
        // Paging uses intToString because the values are ints. For example, after setPageSize(20)
        // and setPage(3), intToString receives 20 and then 3.
        map.put("pagesize", getTypecaster().intToString(getPageSize()));
        map.put("page", getTypecaster().intToString(getPage()));
        map.put("fuelgroupid", getTypecaster().toTrimmedString(getFuelGroupId()));
        map.put("catids", getTypecaster().toTrimmedString(getCatIds()));
        map.put("dpi", getTypecaster().toTrimmedString(getDpi()));
        map.put("lang", getTypecaster().toTrimmedString(getLang()));

        return map;
    }

    public final void setPage(int page) {
        this.page.setValue(page);
    }

    public final void setToken(String token) {
        this.token.setValue(token);
    }

    @Override
    public final String describe() {

        String result = "";

        result += "output: " + getOutput() + "\n";
        result += "token: " + getToken() + "\n";
        result += "x: " + getX() + "\n";
        result += "y: " + getY() + "\n";
        // The int is concatenated as decimal text, so a page size of 20 prints as pagesize: 20.
        // The getter's cast also needs an Integer here.
        result += "pagesize: " + getPageSize() + "\n";
        result += "page: " + getPage() + "\n";
        result += "fuelgroupid: " + getFuelGroupId() + "\n";
        result += "catids: " + getCatIds() + "\n";
        result += "dpi: " + getDpi() + "\n";
        result += "lang: " + getLang() + "\n";

        return result;
    }

    public final void setX(String x) {
        this.x.setValue(x);
    }
    public final void setY(String y) {
        this.y.setValue(y);
    }


    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written.
        return 0;
    }

    public final void setFuelGroupId(String fuelGroupId) {
        this.fuelGroupId.setValue(fuelGroupId);
    }
    public final void setCatIds(String catIds) {
        this.catIds.setValue(catIds);
    }
    public final void setDpi(String dpi) {
        this.dpi.setValue(dpi);
    }
    public final void setLang(String lang) {
        this.lang.setValue(lang);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The writes must stay in the same order as the reads in the Parcel constructor.
        dest.writeString((String) this.output.getValue());
        dest.writeString((String) this.token.getValue());
        dest.writeString((String) this.x.getValue());
        dest.writeString((String) this.y.getValue());
        // The paging pair is written as ints. Both Nodes therefore must already hold Integers, or
        // the casts throw before anything further is written.
        dest.writeInt((int) this.pageSize.getValue());
        dest.writeInt((int) this.page.getValue());
        dest.writeString((String) this.fuelGroupId.getValue());
        dest.writeString((String) this.catIds.getValue());
        dest.writeString((String) this.dpi.getValue());
        dest.writeString((String) this.lang.getValue());
    }
}
