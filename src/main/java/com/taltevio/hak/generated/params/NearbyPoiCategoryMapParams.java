/*
 * Holds the inputs of a category map request and sends all of them in the URL map: token, output,
 * x1, y1, x2, y2, top, catids and lang. The body map is always empty. The class has getters but no
 * setters, so token, output and lang keep their constructor values, and the other six fields stay
 * unset unless the instance is rebuilt from a Parcel. writeToParcel and the Parcel constructor
 * share one fixed field order. The typecaster installed in the constructor converts each value
 * when the URL map is built.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.Params;
import hr.taltevio.data.graph.Node;
import hr.taltevio.data.typecast.CompactDateTypecaster;

import java.util.HashMap;

/**
 * Parameters for the category map call, sent only in the query.
 */
public class NearbyPoiCategoryMapParams extends Params {

    public static final Parcelable.Creator CREATOR = new NearbyPoiCategoryMapParamsCreator();

    private Node<String> token;

    private Node<String> output;

    private Node<String> x1;

    private Node<String> y1;

    private Node<String> x2;

    private Node<String> y2;

    private Node<String> top;

    private Node<String> catids;

    private Node<String> lang;

    public NearbyPoiCategoryMapParams() {
        super();
        // The typecaster is installed before the defaults below, because they call
        // getTypecaster().
        setTypecaster(new CompactDateTypecaster());
        token = new Node<>();
        output = new Node<>();
        x1 = new Node<>();
        y1 = new Node<>();
        x2 = new Node<>();
        y2 = new Node<>();
        top = new Node<>();
        catids = new Node<>();
        lang = new Node<>();

        // Defaults are written straight into the Nodes. With no setter for any field, they can't
        // be changed on a newly built instance.
        token.setValue(getTypecaster().toTrimmedString("YOUR_API_TOKEN"));
        output.setValue(getTypecaster().toTrimmedString("json"));
        lang.setValue(getTypecaster().toTrimmedString("hr"));
    }

    private String getToken() {
        return this.token.getValue();
    }

    private String getOutput() {
        return this.output.getValue();
    }

    private String getX1() {
        return this.x1.getValue();
    }

    private String getY1() {
        return this.y1.getValue();
    }

    private String getX2() {
        return this.x2.getValue();
    }

    private String getY2() {
        return this.y2.getValue();
    }

    private String getTop() {
        return this.top.getValue();
    }

    private String getCatids() {
        return this.catids.getValue();
    }

    private String getLang() {
        return this.lang.getValue();
    }

    /**
     * This is the only path that fills x1 through catids. this() sets the defaults, then each of
     * the nine reads overwrites one field in the order writeToParcel used.
     */
    protected NearbyPoiCategoryMapParams(final Parcel in) {
        this();

        token.setValue(in.readString());
        output.setValue(in.readString());
        x1.setValue(in.readString());
        y1.setValue(in.readString());
        x2.setValue(in.readString());
        y2.setValue(in.readString());
        top.setValue(in.readString());
        catids.setValue(in.readString());
        lang.setValue(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order is token, output, x1, y1, x2, y2, top, catids, lang, and it must match
        // the Parcel constructor field for field.
        dest.writeString(token.getValue());
        dest.writeString(output.getValue());
        dest.writeString(x1.getValue());
        dest.writeString(y1.getValue());
        dest.writeString(x2.getValue());
        dest.writeString(y2.getValue());
        dest.writeString(top.getValue());
        dest.writeString(catids.getValue());
        dest.writeString(lang.getValue());
    }

    @Override
    public final HashMap getBodyParams() {
        // A new empty map on each call; every value of this request is in getUrlParams.
        final HashMap queryParams = new HashMap();
        return queryParams;
    }

    @Override
    public final HashMap getUrlParams() {
        final HashMap headerParams = new HashMap();
        headerParams.put("token", getTypecaster().toTrimmedString(getToken()));
        headerParams.put("output", getTypecaster().toTrimmedString(getOutput()));
        // The four coordinate entries go out under x1, y1, x2 and y2, the same as the field names,
        // and nothing here checks their values.
        headerParams.put("x1", getTypecaster().toTrimmedString(getX1()));
        headerParams.put("y1", getTypecaster().toTrimmedString(getY1()));
        headerParams.put("x2", getTypecaster().toTrimmedString(getX2()));
        headerParams.put("y2", getTypecaster().toTrimmedString(getY2()));
        headerParams.put("top", getTypecaster().toTrimmedString(getTop()));
        headerParams.put("catids", getTypecaster().toTrimmedString(getCatids()));
        headerParams.put("lang", getTypecaster().toTrimmedString(getLang()));
        return headerParams;
    }

    @Override
    public final String describe() {
        // Unset values appear as the text null in this dump, because of Java string concatenation.
        String param = "";
        param += "token: " + getToken() + "\n";
        param += "output: " + getOutput() + "\n";
        param += "x1: " + getX1() + "\n";
        param += "y1: " + getY1() + "\n";
        param += "x2: " + getX2() + "\n";
        param += "y2: " + getY2() + "\n";
        param += "top: " + getTop() + "\n";
        param += "catids: " + getCatids() + "\n";
        param += "lang: " + getLang() + "\n";
        return param;
    }
}
