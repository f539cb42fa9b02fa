/*
 * Wraps a single String in a Node so it can travel as a Model through a Parcel, written and read
 * with one string call each.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.graph.Node;
import hr.taltevio.data.core.Model;

public class BaseStringContainer extends Model {

    protected BaseStringContainer(Parcel in) {
        this();
        this.value.setValue(in.readString());
    }

    private Node value = new Node();
    public final String getValue() {
        return (String) this.value.getValue();
    }
    /**
     * null is accepted and survives a Parcel round trip as null.
     */
    public final void setValue(String v) {
        value.setValue(v);
    }


    public BaseStringContainer() {
    }

    @Override
    public final String describe() {
        String _modelString = "";
        _modelString += "value: " + getValue() + "\n";
        return _modelString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString((String) this.value.getValue());
    }
}
