package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.Params;
import hr.taltevio.data.graph.Node;
import hr.taltevio.data.typecast.CompactDateTypecaster;

import java.util.HashMap;

/**
 * A POST-style request: every field, including token, output and lang, is sent in the body, and
 * the query is empty.
 */
public class ContactPostParams extends Params {

    private Node token;

    private Node output;

    /**
     * categoryId is held and sent as a string, unlike the int category field in BaseVendor.
     */
    private Node categoryId;

    private Node email;

    private Node fullName;

    private Node memberNumber;

    private Node phoneNumber;

    private Node text;

    private Node lang;
    
    /**
     * Default constructor
     */
    public ContactPostParams() {

        setTypecaster(new CompactDateTypecaster());

        token = new Node();
        output = new Node();
        categoryId = new Node();
        email = new Node();
        fullName = new Node();
        memberNumber = new Node();
        phoneNumber = new Node();
        text = new Node();
        lang = new Node();

        // Only token, output and lang get defaults, and setTypecaster must run before these calls;
        // all the other fields start out null.
        setToken(getTypecaster().toTrimmedString("YOUR_API_TOKEN"));
        setOutput(getTypecaster().toTrimmedString("json"));
        setLang(getTypecaster().toTrimmedString("hr"));
    }
    
    /**
     * Constructor used for Parcelable
     */
    protected ContactPostParams(Parcel in) {
        // The parcel must hold nine strings in the same order writeToParcel writes them; a
        // mismatch shifts values between fields without any error.
        this();

        token.setValue(in.readString());
        output.setValue(in.readString());
        categoryId.setValue(in.readString());
        email.setValue(in.readString());
        fullName.setValue(in.readString());
        memberNumber.setValue(in.readString());
        phoneNumber.setValue(in.readString());
        text.setValue(in.readString());
        lang.setValue(in.readString());
    }
    
    /**
     * Getter method for getting value in token
     */
    private String getToken() {
        return (String)this.token.getValue();
    }
    
    /**
     * Getter method for getting value in output
     */
    private String getOutput() {
        return (String)this.output.getValue();
    }
    
    /**
     * Getter method for getting value in categoryId
     */
    private String getCategoryId() {
        return (String)this.categoryId.getValue();
    }
    
    /**
     * Getter method for getting value in email
     */
    private String getEmail() {
        return (String)this.email.getValue();
    }
    
    /**
     * Getter method for getting value in fullName
     */
    private String getFullName() {
        return (String)this.fullName.getValue();
    }
    
    /**
     * Getter method for getting value in memberNumber
     */
    private String getMemberNumber() {
        return (String)this.memberNumber.getValue();
    }
    
    /**
     * Getter method for getting value in phoneNumber
     */
    private String getPhoneNumber() {
        return (String)this.phoneNumber.getValue();
    }
    
    /**
     * Getter method for getting value in text
     */
    private String getText() {
        return (String)this.text.getValue();
    }
    
    /**
     * Getter method for getting value in lang
     */
    private String getLang() {
        return (String)this.lang.getValue();
    }

    /**
     * Body parameters of the request
     */
    @Override
    public final HashMap getBodyParams() {
        // The wire keys differ from the field names: categoryid, fullname, memberno and phoneno.
        final HashMap map = new HashMap<>();
        map.put("token", getTypecaster().toTrimmedString(getToken()));
        map.put("output", getTypecaster().toTrimmedString(getOutput()));
        map.put("categoryid", getTypecaster().toTrimmedString(getCategoryId()));
        map.put("email", getTypecaster().toTrimmedString(getEmail()));
        map.put("fullname", getTypecaster().toTrimmedString(getFullName()));
        // memberNumber and phoneNumber are sent as memberno and phoneno, the same keys
        // CallassistanceParams uses.
        map.put("memberno", getTypecaster().toTrimmedString(getMemberNumber()));
        map.put("phoneno", getTypecaster().toTrimmedString(getPhoneNumber()));
        map.put("text", getTypecaster().toTrimmedString(getText()));
        // lang is sent in the body here, whereas CallassistanceParams sends it in the query.
        map.put("lang", getTypecaster().toTrimmedString(getLang()));
        return map;
    }

    /**
     * Query parameters of the request
     */
    @Override
    public final HashMap getUrlParams() {
        return new HashMap<>();
    }
    
    /**
     * Setter method for setting value in token
     * @param token New value
     */
    public final void setToken(final String token) {
        this.token.setValue(token);
    }
    
    /**
     * Setter method for setting value in output
     * @param output New value
     */
    public final void setOutput(final String output) {
        this.output.setValue(output);
    }
    
    /**
     * Setter method for setting value in categoryId
     * @param categoryId New value
     */
    public final void setCategoryId(final String categoryId) {
        this.categoryId.setValue(categoryId);
    }
    
    /**
     * Setter method for setting value in email
     * @param email New value
     */
    public final void setEmail(final String email) {
        this.email.setValue(email);
    }
    
    /**
     * Setter method for setting value in fullName
     * @param fullName New value
     */
    public final void setFullName(final String fullName) {
        this.fullName.setValue(fullName);
    }
    
    /**
     * Setter method for setting value in memberNumber
     * @param memberNumber New value
     */
    public final void setMemberNumber(final String memberNumber) {
        this.memberNumber.setValue(memberNumber);
    }
    
    /**
     * Setter method for setting value in phoneNumber
     * @param phoneNumber New value
     */
    public final void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber.setValue(phoneNumber);
    }
    
    /**
     * Setter method for setting value in text
     * @param text New value
     */
    public final void setText(final String text) {
        this.text.setValue(text);
    }
    
    /**
     * Setter method for setting value in lang
     * @param lang New value
     */
    public final void setLang(final String lang) {
        this.lang.setValue(lang);
    }
    
    /**
     * Method for converting Model to String
     */
    @Override
    public final String describe() {
        String result = "";

        result += "token: " + getToken() + "\n";
        result += "output: " + getOutput() + "\n";
        result += "categoryID: " + getCategoryId() + "\n";
        result += "email: " + getEmail() + "\n";
        result += "fullName: " + getFullName() + "\n";
        result += "memberNumber: " + getMemberNumber() + "\n";
        result += "phoneNumber: " + getPhoneNumber() + "\n";
        result += "text: " + getText() + "\n";
        result += "lang: " + getLang() + "\n";

        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes values into Parcelable
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Changing this order breaks the round trip through the Parcel constructor.
        out.writeString((String)token.getValue());
        out.writeString((String)output.getValue());
        out.writeString((String)categoryId.getValue());
        out.writeString((String)email.getValue());
        out.writeString((String)fullName.getValue());
        out.writeString((String)memberNumber.getValue());
        out.writeString((String)phoneNumber.getValue());
        out.writeString((String)text.getValue());
        out.writeString((String)lang.getValue());
    }

    /**
     * Parcel creator
     */
    public static final Parcelable.Creator CREATOR = new ContactPostParamsCreator();
}
