/*
 * Collects the inputs of a push registration and returns all nine in the URL map, while
 * getBodyParams gives an empty map: service, deviceId, fullName, memberNo, registrationId,
 * fuelGroupId, output, token and lang. Eight fields have public setters. lang has none, so it
 * holds either the constructor's hr or whatever a Parcel brought in. Every other entry stays unset
 * until its setter runs. writeToParcel and the Parcel constructor share one field order, and the
 * constructor's typecaster converts each value as the URL map is built.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.Params;
import hr.taltevio.data.graph.Node;
import hr.taltevio.data.typecast.CompactDateTypecaster;

import java.util.HashMap;

/**
 * Parameters for push registration; unlike the other requests, every value, lang included, goes
 * out as a query parameter and the body map is empty.
 */
public class PushRegisterParams extends Params {

    public static final Parcelable.Creator CREATOR = new PushRegisterParamsCreator();

    private Node<String> service;

    private Node<String> deviceId;

    private Node<String> fullName;

    private Node<String> memberNo;

    private Node<String> registrationId;

    private Node<String> fuelGroupId;

    private Node<String> output;

    private Node<String> token;

    private Node<String> lang;

    public PushRegisterParams() {
        super();
        // The typecaster is installed before the lang default, which is run through
        // getTypecaster().
        setTypecaster(new CompactDateTypecaster());
        service = new Node<>();
        deviceId = new Node<>();
        fullName = new Node<>();
        memberNo = new Node<>();
        registrationId = new Node<>();
        fuelGroupId = new Node<>();
        output = new Node<>();
        token = new Node<>();
        lang = new Node<>();

        // Writes straight to the Node because the class has no setLang. This is the only way lang
        // gets a value on a newly built instance.
        lang.setValue(getTypecaster().toTrimmedString("hr"));
    }

    public final void setService(final String service) {
        this.service.setValue(service);
    }

    private String getService() {
        return this.service.getValue();
    }

    public final void setDeviceId(final String deviceId) {
        this.deviceId.setValue(deviceId);
    }

    private String getDeviceId() {
        return this.deviceId.getValue();
    }

    public final void setFullName(final String fullName) {
        this.fullName.setValue(fullName);
    }

    private String getFullName() {
        return this.fullName.getValue();
    }

    public final void setMemberNo(final String memberNo) {
        this.memberNo.setValue(memberNo);
    }

    private String getMemberNo() {
        return this.memberNo.getValue();
    }

    public final void setRegistrationId(final String registrationId) {
        this.registrationId.setValue(registrationId);
    }

    private String getRegistrationId() {
        return this.registrationId.getValue();
    }

    public final void setFuelGroupId(final String fuelGroupId) {
        this.fuelGroupId.setValue(fuelGroupId);
    }

    private String getFuelGroupId() {
        return this.fuelGroupId.getValue();
    }

    public final void setOutput(final String output) {
        this.output.setValue(output);
    }

    private String getOutput() {
        return this.output.getValue();
    }

    public final void setToken(final String token) {
        this.token.setValue(token);
    }

    private String getToken() {
        return this.token.getValue();
    }

    /**
     * Private getter with no matching setter, so callers can't change lang after construction.
     */
    private String getLang() {
        return this.lang.getValue();
    }

    /**
     * this() sets lang to hr first, and the ninth read then replaces it, so a lang parcelled as
     * null comes back as null.
     */
    protected PushRegisterParams(final Parcel in) {
        this();

        service.setValue(in.readString());
        deviceId.setValue(in.readString());
        fullName.setValue(in.readString());
        memberNo.setValue(in.readString());
        registrationId.setValue(in.readString());
        fuelGroupId.setValue(in.readString());
        output.setValue(in.readString());
        token.setValue(in.readString());
        lang.setValue(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order is service, deviceId, fullName, memberNo, registrationId, fuelGroupId,
        // output, token, lang, and it must match the Parcel constructor.
        dest.writeString(service.getValue());
        dest.writeString(deviceId.getValue());
        dest.writeString(fullName.getValue());
        dest.writeString(memberNo.getValue());
        dest.writeString(registrationId.getValue());
        dest.writeString(fuelGroupId.getValue());
        dest.writeString(output.getValue());
        dest.writeString(token.getValue());
        dest.writeString(lang.getValue());
    }

    @Override
    public final HashMap getUrlParams() {
        final HashMap queryParams = new HashMap();
        // Keys are the field names in lower case, so deviceId goes out as deviceid and fuelGroupId
        // as fuelgroupid. Changing a key here changes what is sent.
        queryParams.put("service", getTypecaster().toTrimmedString(getService()));
        queryParams.put("deviceid", getTypecaster().toTrimmedString(getDeviceId()));
        queryParams.put("fullname", getTypecaster().toTrimmedString(getFullName()));
        queryParams.put("memberno", getTypecaster().toTrimmedString(getMemberNo()));
        queryParams.put("registrationid", getTypecaster().toTrimmedString(getRegistrationId()));
        queryParams.put("fuelgroupid", getTypecaster().toTrimmedString(getFuelGroupId()));
        queryParams.put("output", getTypecaster().toTrimmedString(getOutput()));
        queryParams.put("token", getTypecaster().toTrimmedString(getToken()));
        queryParams.put("lang", getTypecaster().toTrimmedString(getLang()));
        return queryParams;
    }

    @Override
    public final HashMap getBodyParams() {
        // Returns a new empty map, so the registration sends nothing in the body.
        final HashMap headerParams = new HashMap();
        return headerParams;
    }

    @Override
    public final String describe() {
        // Labels use the lower-case keys from getUrlParams rather than the Java field names, and
        // unset fields print as null.
        String param = "";
        param += "service: " + getService() + "\n";
        param += "deviceid: " + getDeviceId() + "\n";
        param += "fullname: " + getFullName() + "\n";
        param += "memberno: " + getMemberNo() + "\n";
        param += "registrationid: " + getRegistrationId() + "\n";
        param += "fuelgroupid: " + getFuelGroupId() + "\n";
        param += "output: " + getOutput() + "\n";
        param += "token: " + getToken() + "\n";
        param += "lang: " + getLang() + "\n";
        return param;
    }
}
