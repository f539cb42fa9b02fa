package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.Params;
import hr.taltevio.data.graph.Node;
import hr.taltevio.data.typecast.CompactDateTypecaster;

import java.util.HashMap;

/**
 * Sends lang in the query and every other field in the body; the wire keys use a different casing
 * from the field names, such as licenseplate and gps_x.
 */
public class CallassistanceParams extends Params {

    private Node token;

    private Node fullname;

    private Node licensePlate;

    private Node memberNo;

    private Node phoneNo;

    /**
     * GPS coordinates and accuracy are held as strings and passed on exactly as they were given,
     * with no numeric checks.
     */
    private Node gpsX;

    private Node gpsY;

    private Node gpsAccuracy;

    private Node service;

    private Node platform;

    private Node output;

    private Node phoneId;

    private Node lang;
    
    /**
     * Default constructor
     */
    public CallassistanceParams() {

        // Must come before setLang below, because the default lang is produced through the
        // typecaster.
        setTypecaster(new CompactDateTypecaster());

        token = new Node();
        fullname = new Node();
        licensePlate = new Node();
        memberNo = new Node();
        phoneNo = new Node();
        gpsX = new Node();
        gpsY = new Node();
        gpsAccuracy = new Node();
        service = new Node();
        platform = new Node();
        output = new Node();
        phoneId = new Node();
        lang = new Node();

        // Only lang gets a default; every other field stays null until it is set.
        setLang(getTypecaster().toTrimmedString("hr"));
    }
    
    /**
     * Constructor used for Parcelable
     */
    protected CallassistanceParams(Parcel in) {
        // The parcel must hold 13 strings in this exact order, the same order writeToParcel uses;
        // lang is last and replaces the default.
        this();

        token.setValue(in.readString());
        fullname.setValue(in.readString());
        licensePlate.setValue(in.readString());
        memberNo.setValue(in.readString());
        phoneNo.setValue(in.readString());
        gpsX.setValue(in.readString());
        gpsY.setValue(in.readString());
        gpsAccuracy.setValue(in.readString());
        service.setValue(in.readString());
        platform.setValue(in.readString());
        output.setValue(in.readString());
        phoneId.setValue(in.readString());
        lang.setValue(in.readString());
    }
    
    /**
     * Getter method for getting value in token
     */
    private String getToken() {
        return (String)this.token.getValue();
    }
    
    /**
     * Getter method for getting value in fullname
     */
    private String getFullname() {
        return (String)this.fullname.getValue();
    }
    
    /**
     * Getter method for getting value in licensePlate
     */
    private String getLicensePlate() {
        return (String)this.licensePlate.getValue();
    }
    
    /**
     * Getter method for getting value in memberNo
     */
    private String getMemberNo() {
        return (String)this.memberNo.getValue();
    }
    
    /**
     * Getter method for getting value in phoneNo
     */
    private String getPhoneNo() {
        return (String)this.phoneNo.getValue();
    }
    
    /**
     * Getter method for getting value in gpsX
     */
    private String getGpsX() {
        return (String)this.gpsX.getValue();
    }
    
    /**
     * Getter method for getting value in gpsY
     */
    private String getGpsY() {
        return (String)this.gpsY.getValue();
    }
    
    /**
     * Getter method for getting value in gpsAccuracy
     */
    private String getGpsAccuracy() {
        return (String)this.gpsAccuracy.getValue();
    }
    
    /**
     * Getter method for getting value in service
     */
    private String getService() {
        return (String)this.service.getValue();
    }
    
    /**
     * Getter method for getting value in platform
     */
    private String getPlatform() {
        return (String)this.platform.getValue();
    }
    
    /**
     * Getter method for getting value in output
     */
    private String getOutput() {
        return (String)this.output.getValue();
    }
    
    /**
     * Getter method for getting value in phoneId
     */
    private String getPhoneId() {
        return (String)this.phoneId.getValue();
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
        // lang is left out of the body on purpose; it is sent only as a query parameter by
        // getUrlParams.
        final HashMap map = new HashMap<>();
        map.put("token", getTypecaster().toTrimmedString(getToken()));
        map.put("fullname", getTypecaster().toTrimmedString(getFullname()));
        map.put("licenseplate", getTypecaster().toTrimmedString(getLicensePlate()));
        map.put("memberno", getTypecaster().toTrimmedString(getMemberNo()));
        map.put("phoneno", getTypecaster().toTrimmedString(getPhoneNo()));
        // The wire keys are gps_x, gps_y and gps_accuracy, which differ from the Java field names.
        map.put("gps_x", getTypecaster().toTrimmedString(getGpsX()));
        map.put("gps_y", getTypecaster().toTrimmedString(getGpsY()));
        map.put("gps_accuracy", getTypecaster().toTrimmedString(getGpsAccuracy()));
        map.put("service", getTypecaster().toTrimmedString(getService()));
        map.put("platform", getTypecaster().toTrimmedString(getPlatform()));
        map.put("output", getTypecaster().toTrimmedString(getOutput()));
        map.put("phoneid", getTypecaster().toTrimmedString(getPhoneId()));
        return map;
    }

    /**
     * Query parameters of the request
     */
    @Override
    public final HashMap getUrlParams() {
        // The query string carries only lang, which defaults to "hr".
        final HashMap map = new HashMap<>();
        map.put("lang", getTypecaster().toTrimmedString(getLang()));
        return map;
    }
    
    /**
     * Setter method for setting value in token
     * @param token New value
     */
    public final void setToken(final String token) {
        this.token.setValue(token);
    }
    
    /**
     * Setter method for setting value in fullname
     * @param fullname New value
     */
    public final void setFullname(final String fullname) {
        this.fullname.setValue(fullname);
    }
    
    /**
     * Setter method for setting value in licensePlate
     * @param licensePlate New value
     */
    public final void setLicensePlate(final String licensePlate) {
        this.licensePlate.setValue(licensePlate);
    }
    
    /**
     * Setter method for setting value in memberNo
     * @param memberNo New value
     */
    public final void setMemberNo(final String memberNo) {
        this.memberNo.setValue(memberNo);
    }
    
    /**
     * Setter method for setting value in phoneNo
     * @param phoneNo New value
     */
    public final void setPhoneNo(final String phoneNo) {
        this.phoneNo.setValue(phoneNo);
    }
    
    /**
     * Setter method for setting value in gpsX
     * @param gpsX New value
     */
    public final void setGpsX(final String gpsX) {
        this.gpsX.setValue(gpsX);
    }
    
    /**
     * Setter method for setting value in gpsY
     * @param gpsY New value
     */
    public final void setGpsY(final String gpsY) {
        this.gpsY.setValue(gpsY);
    }
    
    /**
     * Setter method for setting value in gpsAccuracy
     * @param gpsAccuracy New value
     */
    public final void setGpsAccuracy(final String gpsAccuracy) {
        this.gpsAccuracy.setValue(gpsAccuracy);
    }
    
    /**
     * Setter method for setting value in service
     * @param service New value
     */
    public final void setService(final String service) {
        this.service.setValue(service);
    }
    
    /**
     * Setter method for setting value in platform
     * @param platform New value
     */
    public final void setPlatform(final String platform) {
        this.platform.setValue(platform);
    }
    
    /**
     * Setter method for setting value in output
     * @param output New value
     */
    public final void setOutput(final String output) {
        this.output.setValue(output);
    }
    
    /**
     * Setter method for setting value in phoneId
     * @param phoneId New value
     */
    public final void setPhoneId(final String phoneId) {
        this.phoneId.setValue(phoneId);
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
        result += "fullname: " + getFullname() + "\n";
        result += "licenseplate: " + getLicensePlate() + "\n";
        result += "memberno: " + getMemberNo() + "\n";
        result += "phoneno: " + getPhoneNo() + "\n";
        result += "gpsX: " + getGpsX() + "\n";
        result += "gpsY: " + getGpsY() + "\n";
        result += "gpsAccuracy: " + getGpsAccuracy() + "\n";
        result += "service: " + getService() + "\n";
        result += "platform: " + getPlatform() + "\n";
        result += "output: " + getOutput() + "\n";
        result += "phoneid: " + getPhoneId() + "\n";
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
        // The order here is the parcel format; adding a field means adding it in the same place in
        // the Parcel constructor.
        out.writeString((String)token.getValue());
        out.writeString((String)fullname.getValue());
        out.writeString((String)licensePlate.getValue());
        out.writeString((String)memberNo.getValue());
        out.writeString((String)phoneNo.getValue());
        out.writeString((String)gpsX.getValue());
        out.writeString((String)gpsY.getValue());
        out.writeString((String)gpsAccuracy.getValue());
        out.writeString((String)service.getValue());
        out.writeString((String)platform.getValue());
        out.writeString((String)output.getValue());
        out.writeString((String)phoneId.getValue());
        out.writeString((String)lang.getValue());
    }

    /**
     * Parcel creator
     */
    public static final Parcelable.Creator CREATOR = new CallassistanceParamsCreator();
}
