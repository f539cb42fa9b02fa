/*
 * Holds the token, lang and output query values for one request in Nodes and exposes them as URL
 * parameters with an empty body. Unlike the other params classes, the constructor sets no
 * defaults, so all three values come from the setters or from a Parcel. describe and getUrlParams
 * read the same Nodes. writeToParcel and the Parcel constructor use the token, lang, output order.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class HakconfigurationParams extends hr.taltevio.data.core.Params {

    private hr.taltevio.data.graph.Node token;
    private hr.taltevio.data.graph.Node lang;
    private hr.taltevio.data.graph.Node output;

    /**
     * Android finds the rebuild logic for this Parcelable type through this public static field.
     */
    public static final Parcelable.Creator CREATOR = new HakconfigurationParamsCreator();

    public HakconfigurationParams() {
        super();

        // The typecaster is installed before the Nodes are created, and getUrlParams uses it
        // later.
        setTypecaster(new hr.taltevio.data.typecast.CompactDateTypecaster());

        // ---- Start default initializers

        this.token = new hr.taltevio.data.graph.Node();
        this.lang = new hr.taltevio.data.graph.Node();
        // No custom initializers follow. All three Nodes stay as a fresh Node leaves them until a
        // setter or the Parcel constructor assigns them.
        this.output = new hr.taltevio.data.graph.Node();

        // ---- End default initializers

    }

    protected HakconfigurationParams(Parcel objectInParcel) {
        // this() creates the Nodes before they are filled from the Parcel.
        this();

        // This reads in the token, lang, output order to match writeToParcel position for
        // position.
        this.token.setValue(objectInParcel.readString());
        this.lang.setValue(objectInParcel.readString());
        this.output.setValue(objectInParcel.readString());
    }

    private String getToken() {
        return (String) this.token.getValue();
    }
    private String getLang() {
        return (String) this.lang.getValue();
    }
    private String getOutput() {
        return (String) this.output.getValue();
    }
    @Override
    public final HashMap getBodyParams() {

        // This request has no body parameters.
        HashMap map = new HashMap<>();

        return map;
    }

    public final void setToken(String token) {
        this.token.setValue(token);
    }
    @Override
    public final HashMap getUrlParams() {
        HashMap<String, String> map = new HashMap<>();

        // Values go under their wire keys. HashMap order is not the order of these puts.
        map.put("token", getTypecaster().toTrimmedString(getToken()));
        map.put("lang", getTypecaster().toTrimmedString(getLang()));
        map.put("output", getTypecaster().toTrimmedString(getOutput()));

        return map;
    }

    public final void setLang(String lang) {
        this.lang.setValue(lang);
    }
    @Override
    public final String describe() {

        String result = "";

        // The lines follow the token, lang, output order, and a null value prints as null.
        result += "token: " + getToken() + "\n";
        result += "lang: " + getLang() + "\n";
        result += "output: " + getOutput() + "\n";

        return result;
    }

    public final void setOutput(String output) {
        this.output.setValue(output);
    }


    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are parcelled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // If this order changes, the reads in the Parcel constructor must change the same way.
        dest.writeString((String) this.token.getValue());
        dest.writeString((String) this.lang.getValue());
        dest.writeString((String) this.output.getValue());
    }
}
