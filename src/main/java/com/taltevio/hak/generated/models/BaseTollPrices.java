/*
 * Holds five toll price values as Strings in Nodes, one each for categories IA, I, II, III and IV,
 * and passes them through a Parcel in that order. Because every value is a String, no numeric
 * conversion happens here, and an unset price stays null across a round trip. describe lists the
 * five values under their category labels.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.graph.Node;
import hr.taltevio.data.core.Model;

public class BaseTollPrices extends Model {

    protected BaseTollPrices(Parcel in) {
        this();
        // Reads must follow the IA, I, II, III, IV order of writeToParcel; since all five are
        // strings, swapping two would silently exchange prices.
        this.categoryIA.setValue(in.readString());
        this.categoryI.setValue(in.readString());
        this.categoryII.setValue(in.readString());
        this.categoryIII.setValue(in.readString());
        this.categoryIV.setValue(in.readString());
    }

    private Node categoryIA = new Node();
    public final String getCategoryIA() {
        return (String) this.categoryIA.getValue();
    }
    public final void setCategoryIA(String v) {
        categoryIA.setValue(v);
    }

    private Node categoryI = new Node();
    public final String getCategoryI() {
        return (String) this.categoryI.getValue();
    }
    public final void setCategoryI(String v) {
        categoryI.setValue(v);
    }

    private Node categoryII = new Node();
    public final String getCategoryII() {
        return (String) this.categoryII.getValue();
    }
    public final void setCategoryII(String v) {
        categoryII.setValue(v);
    }

    private Node categoryIII = new Node();
    public final String getCategoryIII() {
        return (String) this.categoryIII.getValue();
    }
    public final void setCategoryIII(String v) {
        categoryIII.setValue(v);
    }

    private Node categoryIV = new Node();
    public final String getCategoryIV() {
        return (String) this.categoryIV.getValue();
    }
    public final void setCategoryIV(String v) {
        categoryIV.setValue(v);
    }


    public BaseTollPrices() {
    }

    @Override
    public final String describe() {
        String _modelString = "";
        _modelString += "categoryIA: " + getCategoryIA() + "\n";
        _modelString += "categoryI: " + getCategoryI() + "\n";
        _modelString += "categoryII: " + getCategoryII() + "\n";
        _modelString += "categoryIII: " + getCategoryIII() + "\n";
        _modelString += "categoryIV: " + getCategoryIV() + "\n";
        return _modelString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five go out with writeString, which takes null directly, so no zero substitution is
        // done as for numeric fields elsewhere.
        dest.writeString((String) this.categoryIA.getValue());
        dest.writeString((String) this.categoryI.getValue());
        dest.writeString((String) this.categoryII.getValue());
        dest.writeString((String) this.categoryIII.getValue());
        dest.writeString((String) this.categoryIV.getValue());
    }
}
