/*
 * Keeps the output, token and lang query values for a request in Nodes and exposes them as URL
 * parameters with an empty body. The constructor gives output and lang defaults but leaves token
 * unset, so a caller has to call setToken before the token entry carries a value. describe and
 * getUrlParams read the same three Nodes. writeToParcel and the Parcel constructor must agree on
 * the output, token, lang order.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class FuelGroupsParams extends hr.taltevio.data.core.Params {

    private hr.taltevio.data.graph.Node output;
    private hr.taltevio.data.graph.Node token;
    private hr.taltevio.data.graph.Node lang;

    /**
     * Android finds the rebuild logic for Parcelable types through this public static field, so
     * its name and modifiers are fixed.
     */
    public static final Parcelable.Creator CREATOR = new FuelGroupsParamsCreator();

    public FuelGroupsParams() {
        super();

        setTypecaster(new hr.taltevio.data.typecast.CompactDateTypecaster());

        // ---- Start default initializers

        this.output = new hr.taltevio.data.graph.Node();
        this.token = new hr.taltevio.data.graph.Node();
        this.lang = new hr.taltevio.data.graph.Node();

        // ---- End default initializers

        // ---- Start custom initializers

        setOutput(getTypecaster().toTrimmedString("json"));

        // Only output and lang get defaults here. Token keeps whatever a fresh Node holds until
        // setToken runs.
        setLang(getTypecaster().toTrimmedString("hr"));

        // ---- End custom initializers

    }

    protected FuelGroupsParams(Parcel objectInParcel) {
        // The default constructor runs first, so the typecaster and Nodes exist before the
        // parcelled values replace the defaults.
        this();

        // This order must match writeToParcel exactly, since Parcel values are matched by
        // position.
        this.output.setValue(objectInParcel.readString());
        this.token.setValue(objectInParcel.readString());
        this.lang.setValue(objectInParcel.readString());
    }

    private String getOutput() {
        return (String) this.output.getValue();
    }
    private String getToken() {
        return (String) this.token.getValue();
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

        // Every value passes through the typecaster under its wire key. A HashMap gives no
        // guaranteed iteration order, so the put order does not matter.
        map.put("output", getTypecaster().toTrimmedString(getOutput()));
        map.put("token", getTypecaster().toTrimmedString(getToken()));
        map.put("lang", getTypecaster().toTrimmedString(getLang()));

        return map;
    }

    public final void setToken(String token) {
        this.token.setValue(token);
    }
    @Override
    public final String describe() {

        String result = "";

        // Each value gets its own labelled line, and null shows as the text null.
        result += "output: " + getOutput() + "\n";
        result += "token: " + getToken() + "\n";
        result += "lang: " + getLang() + "\n";

        return result;
    }

    public final void setLang(String lang) {
        this.lang.setValue(lang);
    }


    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are parcelled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // If this write order changes, the read order in the Parcel constructor must change with
        // it.
        dest.writeString((String) this.output.getValue());
        dest.writeString((String) this.token.getValue());
        dest.writeString((String) this.lang.getValue());
    }
}
