/*
 * Holds the token, output and lang query values for one request, each in its own Node, and turns
 * them into URL parameters while the body stays empty. The no-argument constructor installs the
 * typecaster, creates the three Nodes and fills all of them with defaults, and the public setters
 * may then replace those values. getUrlParams, describe and writeToParcel all read the same Nodes.
 * The Parcel constructor reads the values back in the order writeToParcel writes them.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class EuGasPricesParams extends hr.taltevio.data.core.Params {

    private hr.taltevio.data.graph.Node token;
    private hr.taltevio.data.graph.Node output;
    private hr.taltevio.data.graph.Node lang;

    /**
     * Android rebuilds Parcelable objects through a public static field with exactly this name, so
     * it must not be renamed or made non-static.
     */
    public static final Parcelable.Creator CREATOR = new EuGasPricesParamsCreator();

    public EuGasPricesParams() {
        super();

        setTypecaster(new hr.taltevio.data.typecast.CompactDateTypecaster());

        // ---- Start default initializers

        this.token = new hr.taltevio.data.graph.Node();
        this.output = new hr.taltevio.data.graph.Node();
        this.lang = new hr.taltevio.data.graph.Node();

        // ---- End default initializers

        // ---- Start custom initializers

        setToken(getTypecaster().toTrimmedString("API_TOKEN_PLACEHOLDER"));

        setOutput(getTypecaster().toTrimmedString("json"));

        setLang(getTypecaster().toTrimmedString("hr"));

        // ---- End custom initializers

    }

    protected EuGasPricesParams(Parcel objectInParcel) {
        // Calling this() first installs the typecaster and creates the Nodes. The reads below then
        // overwrite every default, even with null.
        this();

        // A Parcel stores values by position, not by name, so these reads must keep the token,
        // output, lang order of writeToParcel.
        this.token.setValue(objectInParcel.readString());
        this.output.setValue(objectInParcel.readString());
        this.lang.setValue(objectInParcel.readString());
    }

    private String getToken() {
        return (String) this.token.getValue();
    }
    private String getOutput() {
        return (String) this.output.getValue();
    }
    private String getLang() {
        return (String) this.lang.getValue();
    }
    @Override
    public final HashMap getBodyParams() {

        // Nothing goes into the body, because every parameter of this request travels in the URL.
        HashMap map = new HashMap<>();

        return map;
    }

    public final void setToken(String token) {
        this.token.setValue(token);
    }
    @Override
    public final HashMap getUrlParams() {
        HashMap<String, String> map = new HashMap<>();

        // The keys are the wire names. HashMap does not keep insertion order, so the order of
        // these puts does not set the order of the query.
        map.put("token", getTypecaster().toTrimmedString(getToken()));
        map.put("output", getTypecaster().toTrimmedString(getOutput()));
        map.put("lang", getTypecaster().toTrimmedString(getLang()));

        return map;
    }

    public final void setOutput(String output) {
        this.output.setValue(output);
    }
    @Override
    public final String describe() {

        String result = "";

        // A null value is printed as the text null by string concatenation.
        result += "token: " + getToken() + "\n";
        result += "output: " + getOutput() + "\n";
        result += "lang: " + getLang() + "\n";

        return result;
    }

    public final void setLang(String lang) {
        this.lang.setValue(lang);
    }


    @Override
    public int describeContents() {
        // Zero means none of the values written to the Parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString((String) this.token.getValue());
        dest.writeString((String) this.output.getValue());
        dest.writeString((String) this.lang.getValue());
    }
}
