/*
 * Describes one country entry: ISO alpha-2 code, vehicle code, EU membership flag, source and
 * display names, icon, local currency, price-like values named local95, local98, localDiesel and
 * localLPG both in local form and inEuros, a euro rate and an entry timestamp. Every value except
 * the EU flag is a String, so nothing here does arithmetic. writeToParcel emits the eighteen
 * values in field order, with the flag as an int, and the Parcel constructor reads the same order
 * back. describe lists all eighteen values, one per line.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.graph.Node;

/**
 * The GasCountry model.
 */
public class BaseGasCountry extends Model {

    /**
     * The field declaration order matches the Parcel order used by both writeToParcel and the
     * Parcel constructor, which keeps the two easy to check against each other.
     */
    private Node isoAlpha2_ = new Node();
    private Node vehicleCode_ = new Node();
    private Node memberOfEU_ = new Node();
    private Node sourceName_ = new Node();
    private Node croatianName_ = new Node();
    private Node englishName_ = new Node();
    private Node iconName_ = new Node();
    private Node localCurrency_ = new Node();
    /**
     * The four local nodes and their inEuros counterparts hold text, and no conversion between
     * them through euroRate happens in this class.
     */
    private Node local95_ = new Node();
    private Node local98_ = new Node();
    private Node localDiesel_ = new Node();
    private Node localLPG_ = new Node();
    private Node euroRate_ = new Node();
    private Node local95inEuros_ = new Node();
    private Node local98inEuros_ = new Node();
    private Node localDieselinEuros_ = new Node();
    private Node localLPGinEuros_ = new Node();
    private Node timestampEntered_ = new Node();


    /**
     * The eighteen Nodes come from the field initializers. Their values arrive through the setters
     * or the Parcel constructor.
     */
    public BaseGasCountry() {
        super();
    }

    /**
     * Reads the eighteen values in writeToParcel's order. String fields that were unset at write
     * time come back as null.
     */
    protected BaseGasCountry(final Parcel in) {
        this();
        isoAlpha2_.setValue(in.readString());
        vehicleCode_.setValue(in.readString());
        // Any int other than 1 gives false.
        memberOfEU_.setValue(in.readInt() == 1);
        sourceName_.setValue(in.readString());
        croatianName_.setValue(in.readString());
        englishName_.setValue(in.readString());
        iconName_.setValue(in.readString());
        localCurrency_.setValue(in.readString());
        local95_.setValue(in.readString());
        local98_.setValue(in.readString());
        localDiesel_.setValue(in.readString());
        localLPG_.setValue(in.readString());
        euroRate_.setValue(in.readString());
        local95inEuros_.setValue(in.readString());
        local98inEuros_.setValue(in.readString());
        localDieselinEuros_.setValue(in.readString());
        localLPGinEuros_.setValue(in.readString());
        timestampEntered_.setValue(in.readString());
    }

    /**
     * Sets isoAlpha2.
     */
    public final void setIsoAlpha2(final String isoAlpha2) {
        // isoAlpha2, vehicleCode and englishName have setters but no getters, so describe reads
        // their nodes directly.
        isoAlpha2_.setValue(isoAlpha2);
    }

    /**
     * Sets memberOfEU.
     */
    public final void setMemberOfEU(final boolean memberOfEU) {
        // This is the only primitive-typed setter here. Autoboxing stores a Boolean, which
        // isMemberOfEU and writeToParcel later unbox.
        memberOfEU_.setValue(memberOfEU);
    }

    /**
     * Gets memberOfEU.
     *
     * @return the memberOfEU
     */
    public final boolean isMemberOfEU() {
        // Unboxes the stored Boolean, so memberOfEU must be set. describe depends on this method.
        return (Boolean) memberOfEU_.getValue();
    }

    /**
     * Gets sourceName.
     *
     * @return the sourceName
     */
    public final String getSourceName() {
        // Like the other String getters here, this returns the node's value cast to String, so a
        // null value is returned as null.
        return (String) sourceName_.getValue();
    }

    /**
     * Sets vehicleCode.
     */
    public final void setVehicleCode(final String vehicleCode) {
        vehicleCode_.setValue(vehicleCode);
    }

    /**
     * Sets sourceName.
     */
    public final void setSourceName(final String sourceName) {
        sourceName_.setValue(sourceName);
    }

    /**
     * Gets croatianName.
     *
     * @return the croatianName
     */
    public final String getCroatianName() {
        return (String) croatianName_.getValue();
    }

    /**
     * Sets croatianName.
     */
    public final void setCroatianName(final String croatianName) {
        croatianName_.setValue(croatianName);
    }

    /**
     * Gets iconName.
     *
     * @return the iconName
     */
    public final String getIconName() {
        return (String) iconName_.getValue();
    }

    /**
     * Sets englishName.
     */
    public final void setEnglishName(final String englishName) {
        englishName_.setValue(englishName);
    }

    /**
     * Gets localCurrency.
     *
     * @return the localCurrency
     */
    public final String getLocalCurrency() {
        // Returns the currency as stored text. It is not checked against any list of codes.
        return (String) localCurrency_.getValue();
    }

    /**
     * Sets iconName.
     */
    public final void setIconName(final String iconName) {
        iconName_.setValue(iconName);
    }

    /**
     * Gets local95.
     *
     * @return the local95
     */
    public final String getLocal95() {
        // Returned as stored text, with no currency or number formatting applied.
        return (String) local95_.getValue();
    }

    /**
     * Sets localCurrency.
     */
    public final void setLocalCurrency(final String localCurrency) {
        localCurrency_.setValue(localCurrency);
    }

    /**
     * Gets local98.
     *
     * @return the local98
     */
    public final String getLocal98() {
        return (String) local98_.getValue();
    }

    /**
     * Sets local95.
     */
    public final void setLocal95(final String local95) {
        local95_.setValue(local95);
    }

    /**
     * Gets localDiesel.
     *
     * @return the localDiesel
     */
    public final String getLocalDiesel() {
        // The local prices are free text, so a value such as "1,45" passes through unchanged.
        return (String) localDiesel_.getValue();
    }

    /**
     * Sets local98.
     */
    public final void setLocal98(final String local98) {
        local98_.setValue(local98);
    }

    /**
     * Gets localLPG.
     *
     * @return the localLPG
     */
    public final String getLocalLPG() {
        return (String) localLPG_.getValue();
    }

    /**
     * Sets localDiesel.
     */
    public final void setLocalDiesel(final String localDiesel) {
        localDiesel_.setValue(localDiesel);
    }

    /**
     * Gets euroRate.
     *
     * @return the euroRate
     */
    public final String getEuroRate() {
        // Kept as a String like the prices; nothing in this class applies it.
        return (String) euroRate_.getValue();
    }

    /**
     * Sets localLPG.
     */
    public final void setLocalLPG(final String localLPG) {
        localLPG_.setValue(localLPG);
    }

    /**
     * Gets local95inEuros.
     *
     * @return the local95inEuros
     */
    public final String getLocal95inEuros() {
        // Pairs with getLocal95. The two values are stored independently, so nothing here keeps
        // them consistent with euroRate.
        return (String) local95inEuros_.getValue();
    }

    /**
     * Sets euroRate.
     */
    public final void setEuroRate(final String euroRate) {
        euroRate_.setValue(euroRate);
    }

    /**
     * Gets local98inEuros.
     *
     * @return the local98inEuros
     */
    public final String getLocal98inEuros() {
        return (String) local98inEuros_.getValue();
    }

    /**
     * Sets local95inEuros.
     */
    public final void setLocal95inEuros(final String local95inEuros) {
        local95inEuros_.setValue(local95inEuros);
    }

    /**
     * Gets localDieselinEuros.
     *
     * @return the localDieselinEuros
     */
    public final String getLocalDieselinEuros() {
        return (String) localDieselinEuros_.getValue();
    }

    /**
     * Sets local98inEuros.
     */
    public final void setLocal98inEuros(final String local98inEuros) {
        local98inEuros_.setValue(local98inEuros);
    }

    /**
     * Gets localLPGinEuros.
     *
     * @return the localLPGinEuros
     */
    public final String getLocalLPGinEuros() {
        return (String) localLPGinEuros_.getValue();
    }

    /**
     * Sets localDieselinEuros.
     */
    public final void setLocalDieselinEuros(final String localDieselinEuros) {
        localDieselinEuros_.setValue(localDieselinEuros);
    }

    /**
     * Gets timestampEntered.
     *
     * @return the timestampEntered
     */
    public final String getTimestampEntered() {
        // The timestamp is an uninterpreted String; no parsing or time-zone handling occurs here.
        return (String) timestampEntered_.getValue();
    }

    /**
     * Sets localLPGinEuros.
     */
    public final void setLocalLPGinEuros(final String localLPGinEuros) {
        localLPGinEuros_.setValue(localLPGinEuros);
    }

    /**
     * Sets timestampEntered.
     */
    public final void setTimestampEntered(final String timestampEntered) {
        // Accepts any String, including null. writeToParcel passes null through and the reader
        // restores it as null.
        timestampEntered_.setValue(timestampEntered);
    }

    @Override
    public final String describe() {
        // Builds the text by repeated concatenation, one "name: value" line per field in field
        // order, with the flag labelled isMemberOfEU.
        String out = "";


        // Read straight from the node because this field has no getter.
        out += "isoAlpha2: " + ((String)isoAlpha2_.getValue()) + "\n";
        out += "vehicleCode: " + ((String)vehicleCode_.getValue()) + "\n";
        // Calls isMemberOfEU, so describe also needs the flag to be set.
        out += "isMemberOfEU: " + isMemberOfEU() + "\n";
        out += "sourceName: " + getSourceName() + "\n";
        out += "croatianName: " + getCroatianName() + "\n";
        // englishName likewise has no getter and is read directly.
        out += "englishName: " + ((String)englishName_.getValue()) + "\n";
        out += "iconName: " + getIconName() + "\n";
        out += "localCurrency: " + getLocalCurrency() + "\n";
        out += "local95: " + getLocal95() + "\n";
        out += "local98: " + getLocal98() + "\n";
        out += "localDiesel: " + getLocalDiesel() + "\n";
        out += "localLPG: " + getLocalLPG() + "\n";
        out += "euroRate: " + getEuroRate() + "\n";
        out += "local95inEuros: " + getLocal95inEuros() + "\n";
        out += "local98inEuros: " + getLocal98inEuros() + "\n";
        out += "localDieselinEuros: " + getLocalDieselinEuros() + "\n";
        out += "localLPGinEuros: " + getLocalLPGinEuros() + "\n";
        out += "timestampEntered: " + getTimestampEntered() + "\n";
        return out;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the Parcelable contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {

        // The write order must stay identical to the Parcel constructor's reads. writeString
        // accepts null, so unset strings survive as null.
        out.writeString((String)isoAlpha2_.getValue());
        out.writeString((String)vehicleCode_.getValue());
        // The flag is unboxed without a null check, so it must be set before parceling; true
        // becomes 1 and false becomes 0.
        out.writeInt(((Boolean)memberOfEU_.getValue()) ? 1 : 0);
        out.writeString((String)sourceName_.getValue());
        out.writeString((String)croatianName_.getValue());
        out.writeString((String)englishName_.getValue());
        out.writeString((String)iconName_.getValue());
        out.writeString((String)localCurrency_.getValue());
        out.writeString((String)local95_.getValue());
        out.writeString((String)local98_.getValue());
        out.writeString((String)localDiesel_.getValue());
        out.writeString((String)localLPG_.getValue());
        out.writeString((String)euroRate_.getValue());
        out.writeString((String)local95inEuros_.getValue());
        out.writeString((String)local98inEuros_.getValue());
        out.writeString((String)localDieselinEuros_.getValue());
        out.writeString((String)localLPGinEuros_.getValue());
        out.writeString((String)timestampEntered_.getValue());
    }





}
