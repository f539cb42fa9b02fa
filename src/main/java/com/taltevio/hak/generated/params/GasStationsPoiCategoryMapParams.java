/*
 * Gathers twelve query values for a gas-station request, each in its own Node, and turns them into
 * URL parameters. The body is always empty. The constructor installs the typecaster, creates every
 * Node and writes the output, token and lang defaults straight into their Nodes rather than
 * through setters. Public setters exist only for the four corner values, the paging pair,
 * fuelGroupId and catIds. All twelve values, paging included, are held, sent and parcelled as
 * Strings, and the Parcel constructor must read them in the order writeToParcel writes them.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * Parameters for a bounding-box query of gas stations in a map category. Output, token and lang
 * have defaults; the box, paging, fuel group and categories are set by the caller.
 */
public class GasStationsPoiCategoryMapParams extends hr.taltevio.data.core.Params {

    private hr.taltevio.data.graph.Node output;
    private hr.taltevio.data.graph.Node token;
    /**
     * The corner order here is x1, y1, x2, y2. The parcel order follows it, so it differs from the
     * x1, x2, y1, y2 order used by GasStationsPoiMapParams, and the two parcels are not
     * interchangeable.
     */
    private hr.taltevio.data.graph.Node x1;
    private hr.taltevio.data.graph.Node y1;
    private hr.taltevio.data.graph.Node x2;
    private hr.taltevio.data.graph.Node y2;
    /**
     * In this class pageSize and page are Strings, unlike the int paging of the list and map
     * params. They therefore go through toTrimmedString rather than intToString.
     */
    private hr.taltevio.data.graph.Node pageSize;
    private hr.taltevio.data.graph.Node page;
    private hr.taltevio.data.graph.Node fuelGroupId;
    /**
     * catIds is one String, and any list format inside it is passed through unchanged by this
     * class.
     */
    private hr.taltevio.data.graph.Node catIds;
    private hr.taltevio.data.graph.Node dpi;
    private hr.taltevio.data.graph.Node lang;

    /**
     * Android locates this type's rebuild logic through this public static field, so the name
     * CREATOR must stay.
     */
    public static final Parcelable.Creator CREATOR = new GasStationsPoiCategoryMapParamsCreator();

    public GasStationsPoiCategoryMapParams() {
        super();

        // The typecaster must be in place before the custom initializers below call getTypecaster.
        setTypecaster(new hr.taltevio.data.typecast.CompactDateTypecaster());

        // ---- Start default initializers

        this.output = new hr.taltevio.data.graph.Node();
        this.token = new hr.taltevio.data.graph.Node();
        this.x1 = new hr.taltevio.data.graph.Node();
        this.y1 = new hr.taltevio.data.graph.Node();
        this.x2 = new hr.taltevio.data.graph.Node();
        this.y2 = new hr.taltevio.data.graph.Node();
        this.pageSize = new hr.taltevio.data.graph.Node();
        this.page = new hr.taltevio.data.graph.Node();
        this.fuelGroupId = new hr.taltevio.data.graph.Node();
        this.catIds = new hr.taltevio.data.graph.Node();
        this.dpi = new hr.taltevio.data.graph.Node();
        this.lang = new hr.taltevio.data.graph.Node();

        // ---- End default initializers

        // ---- Start custom initializers

        this.output.setValue(getTypecaster().toTrimmedString("json"));

        // Output, token and lang have no public setters in this class, so these defaults stay
        // unless the Parcel constructor overwrites them.
        this.token.setValue(getTypecaster().toTrimmedString("API_TOKEN_PLACEHOLDER"));

        this.lang.setValue(getTypecaster().toTrimmedString("hr"));

        // ---- End custom initializers

    }

    protected GasStationsPoiCategoryMapParams(Parcel objectInParcel) {
        // this() runs first so that every Node exists and the typecaster is set before the reads
        // below replace the defaults.
        this();

        // The twelve reads must mirror the twelve writes in writeToParcel one for one, because a
        // Parcel holds values only by position.
        this.output.setValue(objectInParcel.readString());
        this.token.setValue(objectInParcel.readString());
        this.x1.setValue(objectInParcel.readString());
        this.y1.setValue(objectInParcel.readString());
        this.x2.setValue(objectInParcel.readString());
        this.y2.setValue(objectInParcel.readString());
        // The paging values are read as Strings to match writeString in writeToParcel. Switching
        // one side to int without the other would misalign every later value.
        this.pageSize.setValue(objectInParcel.readString());
        this.page.setValue(objectInParcel.readString());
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
    private String getY1() {
        return (String) this.y1.getValue();
    }
    private String getX2() {
        return (String) this.x2.getValue();
    }
    private String getY2() {
        return (String) this.y2.getValue();
    }
    private String getPageSize() {
        return (String) this.pageSize.getValue();
    }
    private String getPage() {
        return (String) this.page.getValue();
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
    /**
     * Each setter takes text, so a number must be passed already formatted, for example "80" for a
     * page size.
     */
    public final void setX1(String x1) {
        this.x1.setValue(x1);
    }
    public final void setY1(String y1) {
        this.y1.setValue(y1);
    }
    public final void setX2(String x2) {
        this.x2.setValue(x2);
    }
    public final void setY2(String y2) {
        this.y2.setValue(y2);
    }
    public final void setPageSize(String pageSize) {
        this.pageSize.setValue(pageSize);
    }
    public final void setPage(String page) {
        this.page.setValue(page);
    }
    public final void setFuelGroupId(String fuelGroupId) {
        this.fuelGroupId.setValue(fuelGroupId);
    }
    public final void setCatIds(String catIds) {
        this.catIds.setValue(catIds);
    }
    @Override
    public final HashMap getBodyParams() {

        // No body parameters exist for this request.
        HashMap map = new HashMap<>();

        return map;
    }

    @Override
    public final HashMap getUrlParams() {
        HashMap<String, String> map = new HashMap<>();

        // Each entry maps a lowercase wire key to the typecast value. HashMap iteration order is
        // unrelated to the order of these puts.
        map.put("output", getTypecaster().toTrimmedString(getOutput()));
        map.put("token", getTypecaster().toTrimmedString(getToken()));
        map.put("x1", getTypecaster().toTrimmedString(getX1()));
        map.put("y1", getTypecaster().toTrimmedString(getY1()));
        map.put("x2", getTypecaster().toTrimmedString(getX2()));
        map.put("y2", getTypecaster().toTrimmedString(getY2()));
        // The wire key is pagesize even though the field is pageSize. The same holds for
        // fuelgroupid and catids, so renaming a field does not change the request.
        map.put("pagesize", getTypecaster().toTrimmedString(getPageSize()));
        map.put("page", getTypecaster().toTrimmedString(getPage()));
        map.put("fuelgroupid", getTypecaster().toTrimmedString(getFuelGroupId()));
        map.put("catids", getTypecaster().toTrimmedString(getCatIds()));
        map.put("dpi", getTypecaster().toTrimmedString(getDpi()));
        map.put("lang", getTypecaster().toTrimmedString(getLang()));

        return map;
    }

    @Override
    public final String describe() {

        String result = "";

        // The labels repeat the URL keys rather than the field names, and a null value prints as
        // the text null.
        result += "output: " + getOutput() + "\n";
        result += "token: " + getToken() + "\n";
        result += "x1: " + getX1() + "\n";
        result += "y1: " + getY1() + "\n";
        result += "x2: " + getX2() + "\n";
        result += "y2: " + getY2() + "\n";
        result += "pagesize: " + getPageSize() + "\n";
        result += "page: " + getPage() + "\n";
        result += "fuelgroupid: " + getFuelGroupId() + "\n";
        result += "catids: " + getCatIds() + "\n";
        result += "dpi: " + getDpi() + "\n";
        result += "lang: " + getLang() + "\n";

        return result;
    }


    @Override
    public int describeContents() {
        // Zero tells Android that no file descriptors are among the parcelled values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This write order is the contract that the Parcel constructor reads back, so any added
        // field must be appended in both places.
        dest.writeString((String) this.output.getValue());
        dest.writeString((String) this.token.getValue());
        dest.writeString((String) this.x1.getValue());
        dest.writeString((String) this.y1.getValue());
        dest.writeString((String) this.x2.getValue());
        dest.writeString((String) this.y2.getValue());
        dest.writeString((String) this.pageSize.getValue());
        dest.writeString((String) this.page.getValue());
        dest.writeString((String) this.fuelGroupId.getValue());
        dest.writeString((String) this.catIds.getValue());
        dest.writeString((String) this.dpi.getValue());
        dest.writeString((String) this.lang.getValue());
    }
}
