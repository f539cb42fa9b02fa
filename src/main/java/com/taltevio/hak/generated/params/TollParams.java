/*
 * Holds token, output and lang values for a toll request and exposes all three as URL parameters,
 * with an always empty body map. The constructor installs a CompactDateTypecaster and fills
 * defaults: a fixed token text, output "json" and lang "hr". Parcelling writes the three values in
 * a fixed order that the Parcel constructor, used by TollParamsCreator, reads back after the
 * defaults have been set.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.Params;
import hr.taltevio.data.graph.Node;
import hr.taltevio.data.typecast.CompactDateTypecaster;

import java.util.HashMap;

public class TollParams extends Params {
    public static final Parcelable.Creator CREATOR = new TollParamsCreator();

    private Node token;
    private Node output;
    private Node lang;

    /**
     * Typecaster and Nodes must exist before the setters run, since the defaults are formed
     * through getTypecaster() and stored into the Nodes.
     */
    public TollParams() {
        super();
        setTypecaster(new CompactDateTypecaster());

        token = new Node();
        output = new Node();
        lang = new Node();

        setToken(getTypecaster().toTrimmedString("YOUR_API_TOKEN"));
        setOutput(getTypecaster().toTrimmedString("json"));
        setLang(getTypecaster().toTrimmedString("hr"));


    }

    /**
     * Calls this() first so the Nodes exist, then the parcelled values overwrite the defaults,
     * read in the token, output, lang order that writeToParcel uses.
     */
    protected TollParams(Parcel in) {
        this();
        setToken(in.readString());
        setOutput(in.readString());
        setLang(in.readString());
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

    public final void setToken(String value) {
        token.setValue(value);
    }

    /**
     * Values are passed through toTrimmedString again here, so strings given later to the setters
     * are converted only at this point; each call returns a new map.
     */
    @Override
    public final HashMap getUrlParams() {
        HashMap map = new HashMap();
        map.put("token", getTypecaster().toTrimmedString(getToken()));
        map.put("output", getTypecaster().toTrimmedString(getOutput()));
        map.put("lang", getTypecaster().toTrimmedString(getLang()));
        
        return map;
    }

    public final void setOutput(String value) {
        output.setValue(value);
    }

    /**
     * One key: value line per field, in the same order and spelling as the URL parameters.
     */
    @Override
    public final String describe() {
        String string = "";

        string += "token: " + getToken() + "\n";
        string += "output: " + getOutput() + "\n";
        string += "lang: " + getLang() + "\n";
        
        return string;
    }

    public final void setLang(String value) {
        lang.setValue(value);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor's read order, or values come back in the wrong
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString((String) token.getValue());
        dest.writeString((String) output.getValue());
        dest.writeString((String) lang.getValue());
    }


}
