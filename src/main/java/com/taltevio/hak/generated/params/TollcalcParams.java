/*
 * Holds data, token, output and lang values for a toll calculation request and exposes all four as
 * URL parameters, with an always empty body map. The constructor installs a CompactDateTypecaster
 * and sets defaults for token, output "json" and lang "hr"; data gets no default and is filled
 * only through setData or from a Parcel. Parcelling writes the four values in a fixed order that
 * the Parcel constructor, used by TollcalcParamsCreator, reads back after the defaults are set.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.Params;
import hr.taltevio.data.graph.Node;
import hr.taltevio.data.typecast.CompactDateTypecaster;

import java.util.HashMap;

public class TollcalcParams extends Params {
    public static final Parcelable.Creator CREATOR = new TollcalcParamsCreator();

    private Node data;
    private Node token;
    private Node output;
    private Node lang;

    /**
     * The typecaster is set before the defaults because each default is formed through
     * getTypecaster(); data is left without a value here.
     */
    public TollcalcParams() {
        super();
        setTypecaster(new CompactDateTypecaster());

        data = new Node();
        token = new Node();
        output = new Node();
        lang = new Node();

        setToken(getTypecaster().toTrimmedString("YOUR_API_TOKEN"));
        setOutput(getTypecaster().toTrimmedString("json"));
        setLang(getTypecaster().toTrimmedString("hr"));


    }

    /**
     * Calls this() first so the Nodes exist, then reads data, token, output and lang in the order
     * writeToParcel wrote them, overwriting the defaults.
     */
    protected TollcalcParams(Parcel in) {
        this();
        setData(in.readString());
        setToken(in.readString());
        setOutput(in.readString());
        setLang(in.readString());
    }

    private String getData() {
        return (String) data.getValue();
    }

    private String getToken() {
        return (String) token.getValue();
    }

    private String getOutput() {
        return (String) output.getValue();
    }

    private String getLang() {
        return (String) lang.getValue();
    }

    /**
     * Every value of this request goes into the URL map, so the body map stays empty.
     */
    @Override
    public final HashMap getBodyParams() {
        HashMap map = new HashMap();
        
        return map;
    }

    public final void setData(String value) {
        data.setValue(value);
    }

    /**
     * Each call builds a new map and passes every value through toTrimmedString; data is included
     * even if setData was never called.
     */
    @Override
    public final HashMap getUrlParams() {
        HashMap map = new HashMap();
        map.put("data", getTypecaster().toTrimmedString(getData()));
        map.put("token", getTypecaster().toTrimmedString(getToken()));
        map.put("output", getTypecaster().toTrimmedString(getOutput()));
        map.put("lang", getTypecaster().toTrimmedString(getLang()));
        
        return map;
    }

    public final void setToken(String value) {
        token.setValue(value);
    }

    /**
     * One key: value line per field in URL parameter order; a null value prints as the text null.
     */
    @Override
    public final String describe() {
        String string = "";

        string += "data: " + getData() + "\n";
        string += "token: " + getToken() + "\n";
        string += "output: " + getOutput() + "\n";
        string += "lang: " + getLang() + "\n";
        
        return string;
    }

    public final void setOutput(String value) {
        output.setValue(value);
    }

    public final void setLang(String value) {
        lang.setValue(value);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The data, token, output, lang order here must match the Parcel constructor's reads; adding a
     * field means changing both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString((String) data.getValue());
        dest.writeString((String) token.getValue());
        dest.writeString((String) output.getValue());
        dest.writeString((String) lang.getValue());
    }


}
