/*
 * Holds twelve query values for a gas-station request over four corner values, paging, fuel group,
 * categories, dpi and language, and turns them into URL parameters with an empty body. The
 * constructor sets only the output and lang defaults. Paging is set only through
 * setDefaultPageSize and setDefaultPage, which store the Integers 80 and 1. Those calls must
 * happen before getUrlParams, describe or writeToParcel, whose int casts need them. The Parcel
 * constructor reads values back in the order writeToParcel writes them, with ints for the paging
 * pair.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class GasStationsPoiMapParams extends hr.taltevio.data.core.Params {

    private hr.taltevio.data.graph.Node output;
    private hr.taltevio.data.graph.Node token;
    private hr.taltevio.data.graph.Node x1;
    /**
     * Fields, URL keys, describe lines and parcel slots all use the x1, x2, y1, y2 order. This
     * differs from the x1, y1, x2, y2 order of GasStationsPoiCategoryMapParams.
     */
    private hr.taltevio.data.graph.Node x2;
    private hr.taltevio.data.graph.Node y1;
    private hr.taltevio.data.graph.Node y2;
    /**
     * pageSize and page hold Integers, while the other ten Nodes hold Strings.
     */
    private hr.taltevio.data.graph.Node pageSize;
    private hr.taltevio.data.graph.Node page;
    private hr.taltevio.data.graph.Node fuelGroupId;
    private hr.taltevio.data.graph.Node catIds;
    private hr.taltevio.data.graph.Node dpi;
    private hr.taltevio.data.graph.Node lang;

    /**
     * Android rebuilds Parcelable instances through this public static field, so its name must not
     * change.
     */
    public static final Parcelable.Creator CREATOR = new GasStationsPoiMapParamsCreator();

    public GasStationsPoiMapParams() {
        super();

        setTypecaster(new hr.taltevio.data.typecast.CompactDateTypecaster());

        // ---- Start default initializers

        this.output = new hr.taltevio.data.graph.Node();
        this.token = new hr.taltevio.data.graph.Node();
        this.x1 = new hr.taltevio.data.graph.Node();
        this.x2 = new hr.taltevio.data.graph.Node();
        this.y1 = new hr.taltevio.data.graph.Node();
        this.y2 = new hr.taltevio.data.graph.Node();
        this.pageSize = new hr.taltevio.data.graph.Node();
        this.page = new hr.taltevio.data.graph.Node();
        this.fuelGroupId = new hr.taltevio.data.graph.Node();
        this.catIds = new hr.taltevio.data.graph.Node();
        this.dpi = new hr.taltevio.data.graph.Node();
        this.lang = new hr.taltevio.data.graph.Node();

        // ---- End default initializers

        // ---- Start custom initializers

        setOutput(getTypecaster().toTrimmedString("json"));

        // The paging Nodes get no value here. setDefaultPageSize and setDefaultPage must be called
        // explicitly.
        setLang(getTypecaster().toTrimmedString("hr"));

        // ---- End custom initializers

    }

    protected GasStationsPoiMapParams(Parcel objectInParcel) {
        // this() builds the Nodes and installs the typecaster, and the reads below then replace
        // every default.
        this();

        this.output.setValue(objectInParcel.readString());
        this.token.setValue(objectInParcel.readString());
        this.x1.setValue(objectInParcel.readString());
        this.x2.setValue(objectInParcel.readString());
        this.y1.setValue(objectInParcel.readString());
        this.y2.setValue(objectInParcel.readString());
        // The paging pair is read with readInt to match writeInt in writeToParcel, and the
        // positions must line up exactly.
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
    private String getX1() {
        return (String) this.x1.getValue();
    }
    private String getX2() {
        return (String) this.x2.getValue();
    }
    private String getY1() {
        return (String) this.y1.getValue();
    }
    private String getY2() {
        return (String) this.y2.getValue();
    }
    /**
     * This unboxing cast needs an Integer in the Node. Until setDefaultPageSize or the Parcel
     * constructor stores one, it throws.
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

        // The body is always empty for this request.
        HashMap map = new HashMap<>();

        return map;
    }

    public final void setOutput(String output) {
        this.output.setValue(output);
    }

    @Override
    public final HashMap getUrlParams() {
        HashMap<String, String> map = new HashMap<>();

        // Each entry pairs a wire key with a typecast value. HashMap order does not follow these
        // puts.
        map.put("output", getTypecaster().toTrimmedString(getOutput()));
        map.put("token", getTypecaster().toTrimmedString(getToken()));
        map.put("x1", getTypecaster().toTrimmedString(getX1()));
        map.put("x2", getTypecaster().toTrimmedString(getX2()));
        map.put("y1", getTypecaster().toTrimmedString(getY1()));
        map.put("y2", getTypecaster().toTrimmedString(getY2()));
        // After setDefaultPageSize and setDefaultPage, intToString receives 80 here and 1 on the
        // next line.
        map.put("pagesize", getTypecaster().intToString(getPageSize()));
        map.put("page", getTypecaster().intToString(getPage()));
        map.put("fuelgroupid", getTypecaster().toTrimmedString(getFuelGroupId()));
        map.put("catids", getTypecaster().toTrimmedString(getCatIds()));
        map.put("dpi", getTypecaster().toTrimmedString(getDpi()));
        map.put("lang", getTypecaster().toTrimmedString(getLang()));

        return map;
    }

    public final void setToken(String token) {
        this.token.setValue(token);
    }

    @Override
    public final String describe() {

        String result = "";

        result += "output: " + getOutput() + "\n";
        result += "token: " + getToken() + "\n";
        result += "x1: " + getX1() + "\n";
        result += "x2: " + getX2() + "\n";
        result += "y1: " + getY1() + "\n";
        result += "y2: " + getY2() + "\n";
        // The int prints in decimal, so the defaults give the lines pagesize: 80 and page: 1.
        result += "pagesize: " + getPageSize() + "\n";
        result += "page: " + getPage() + "\n";
        result += "fuelgroupid: " + getFuelGroupId() + "\n";
        result += "catids: " + getCatIds() + "\n";
        result += "dpi: " + getDpi() + "\n";
        result += "lang: " + getLang() + "\n";

        return result;
    }

    public final void setX1(String x1) {
        this.x1.setValue(x1);
    }
    /**
     * Stores 80 as an autoboxed Integer. This is the only public way in this class to set the page
     * size.
     */
    public final void setDefaultPageSize() {
        this.pageSize.setValue(80);
    }
    public final void setX2(String x2) {
        this.x2.setValue(x2);
    }


    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the parcelled values.
        return 0;
    }

    /**
     * Stores 1 as an autoboxed Integer, so the getPage cast succeeds afterwards.
     */
    public final void setDefaultPage() {
        this.page.setValue(1);
    }
    public final void setY1(String y1) {
        this.y1.setValue(y1);
    }
    public final void setY2(String y2) {
        this.y2.setValue(y2);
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

        // The twelve writes define the order that the Parcel constructor reads, so both must
        // change together.
        dest.writeString((String) this.output.getValue());
        dest.writeString((String) this.token.getValue());
        dest.writeString((String) this.x1.getValue());
        dest.writeString((String) this.x2.getValue());
        dest.writeString((String) this.y1.getValue());
        dest.writeString((String) this.y2.getValue());
        // The int writes require both paging Nodes to hold Integers, which means both default
        // setters have already run.
        dest.writeInt((int) this.pageSize.getValue());
        dest.writeInt((int) this.page.getValue());
        dest.writeString((String) this.fuelGroupId.getValue());
        dest.writeString((String) this.catIds.getValue());
        dest.writeString((String) this.dpi.getValue());
        dest.writeString((String) this.lang.getValue());
    }
}
