/*
 * Holds the answer to a push request, a status flag plus a message title and text, in Nodes. It
 * copies them through a Parcel: status first as an int 1 or 0, then the two strings.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.graph.Node;
import hr.taltevio.data.core.Model;

public class BasePushResponse extends Model {

    protected BasePushResponse(Parcel in) {
        this();
        // Only the int 1 restores a true status.
        this.status.setValue(in.readInt() == 1);
        this.messageTitle.setValue(in.readString());
        this.messageText.setValue(in.readString());
    }

    private Node status = new Node();
    public final boolean isStatus() {
        return (boolean) this.status.getValue();
    }
    public final void setStatus(boolean v) {
        status.setValue(v);
    }

    private Node messageTitle = new Node();

    public final void setMessageTitle(String v) {
        this.messageTitle.setValue(v);
    }

    private Node messageText = new Node();
    public final String getMessageText() {
        return (String) this.messageText.getValue();
    }
    public final void setMessageText(String v) {
        messageText.setValue(v);
    }


    public BasePushResponse() {
    }

    @Override
    public final String describe() {
        String _modelString = "";
        // For a true status titled "Hi", the output starts with "status: true" and "messageTitle:
        // Hi" on separate lines, then the text line.
        _modelString += "status: " + isStatus() + "\n";
        _modelString += "messageTitle: " + (String) this.messageTitle.getValue() + "\n";
        _modelString += "messageText: " + getMessageText() + "\n";
        return _modelString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt((boolean) this.status.getValue() ? 1 : 0);
        dest.writeString((String) this.messageTitle.getValue());
        dest.writeString((String) this.messageText.getValue());
    }
}
