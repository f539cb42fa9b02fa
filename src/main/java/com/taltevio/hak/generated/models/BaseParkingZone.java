/*
 * Holds one parking zone record as twenty-two Node-backed values. These are the names, an SMS
 * number, zone and city IDs kept as strings, two colour strings, two period/price/suffix groups, a
 * maximum period, a daily price, from/to strings for workdays, Saturday and Sunday, and a comment.
 * Typed getters and setters wrap each Node, describe builds a debug text, and writeToParcel and
 * the Parcel constructor move all twenty-two values through an Android Parcel. The constructor's
 * read sequence must match the write sequence value for value, so any field change has to be made
 * in both.
 */
package com.taltevio.hak.generated.models;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.graph.Node;

public class BaseParkingZone extends Model {

    /**
     * Each Node holds its value boxed. Ints and doubles must be stored as Integer and Double
     * respectively, since the getters cast them back to those primitive types.
     */
    private Node shortName = new Node();
    private Node longName = new Node();
    private Node smsNumber = new Node();
    /**
     * Both IDs are strings in this model and travel through the Parcel with writeString and
     * readString, not as ints.
     */
    private Node parkingZoneID = new Node();
    private Node parkingCityID = new Node();
    private Node hexColor = new Node();
    private Node hexColorAlt = new Node();
    /**
     * period, price and suffix form one group, and period2, price2 and suffix2 form a second group
     * with the same int, double and String types. Each group keeps the same relative order in the
     * Parcel.
     */
    private Node period = new Node();
    private Node price = new Node();
    private Node suffix = new Node();
    private Node period2 = new Node();
    private Node price2 = new Node();
    private Node suffix2 = new Node();
    private Node maxPeriod = new Node();
    private Node dailyPrice = new Node();
    /**
     * The six day-range values are plain strings. Nothing here parses or validates them, so any
     * format stored is passed through unchanged.
     */
    private Node workdaysFrom = new Node();
    private Node workdaysTo = new Node();
    private Node saturdayFrom = new Node();
    private Node saturdayTo = new Node();
    private Node sundayFrom = new Node();
    private Node sundayTo = new Node();
    private Node comment = new Node();

    // Constructors
    public BaseParkingZone() {}

    /**
     * Reads seven strings, then period, price, suffix, period2, price2, suffix2, maxPeriod and
     * dailyPrice, and finally seven strings for the day ranges and the comment. That is sixteen
     * strings, three ints and three doubles in all. Inserting a field in one place only misaligns
     * every read after it.
     */
    protected BaseParkingZone(final Parcel parcel) {
        this();
        this.shortName.setValue(parcel.readString());
        this.longName.setValue(parcel.readString());
        this.smsNumber.setValue(parcel.readString());
        this.parkingZoneID.setValue(parcel.readString());
        this.parkingCityID.setValue(parcel.readString());
        this.hexColor.setValue(parcel.readString());
        this.hexColorAlt.setValue(parcel.readString());
        this.period.setValue(parcel.readInt());
        this.price.setValue(parcel.readDouble());
        this.suffix.setValue(parcel.readString());
        this.period2.setValue(parcel.readInt());
        this.price2.setValue(parcel.readDouble());
        this.suffix2.setValue(parcel.readString());
        // maxPeriod and dailyPrice follow the second group directly, as an int and then a double.
        this.maxPeriod.setValue(parcel.readInt());
        this.dailyPrice.setValue(parcel.readDouble());
        this.workdaysFrom.setValue(parcel.readString());
        this.workdaysTo.setValue(parcel.readString());
        this.saturdayFrom.setValue(parcel.readString());
        this.saturdayTo.setValue(parcel.readString());
        this.sundayFrom.setValue(parcel.readString());
        this.sundayTo.setValue(parcel.readString());
        this.comment.setValue(parcel.readString());
    }


    // Getters
    public final String getShortName() {
        return (String)this.shortName.getValue();
    }

    public final String getLongName() {
        return (String)this.longName.getValue();
    }

    public final String getSmsNumber() {
        return (String)this.smsNumber.getValue();
    }

    public final String getParkingZoneID() {
        return (String)this.parkingZoneID.getValue();
    }

    public final int getPeriod() {
        // Unboxes an Integer, so it throws NullPointerException while the node holds null. The
        // other int and double getters (getPrice, getPeriod2, getPrice2, getMaxPeriod,
        // getDailyPrice) follow the same rule.
        return (int)this.period.getValue();
    }

    public final double getPrice() {
        return (double)this.price.getValue();
    }

    public final int getPeriod2() {
        return (int)this.period2.getValue();
    }

    public final double getPrice2() {
        return (double)this.price2.getValue();
    }

    public final String getSuffix2() {
        return (String)this.suffix2.getValue();
    }

    public final int getMaxPeriod() {
        return (int)this.maxPeriod.getValue();
    }

    public final double getDailyPrice() {
        return (double)this.dailyPrice.getValue();
    }

    public final String getWorkdaysFrom() {
        return (String)this.workdaysFrom.getValue();
    }

    public final String getWorkdaysTo() {
        return (String)this.workdaysTo.getValue();
    }

    public final String getSaturdayFrom() {
        return (String)this.saturdayFrom.getValue();
    }

    public final String getSaturdayTo() {
        return (String)this.saturdayTo.getValue();
    }

    public final String getSundayFrom() {
        return (String)this.sundayFrom.getValue();
    }

    public final String getSundayTo() {
        return (String)this.sundayTo.getValue();
    }

    public final String getComment() {
        return (String)this.comment.getValue();
    }


    // Setters

    public final void setShortName(final String shortName) {
        this.shortName.setValue(shortName);
    }

    public final void setLongName(final String longName) {
        this.longName.setValue(longName);
    }

    public final void setSmsNumber(final String smsNumber) {
        this.smsNumber.setValue(smsNumber);
    }

    public final void setParkingZoneID(final String parkingZoneID) {
        this.parkingZoneID.setValue(parkingZoneID);
    }

    public final void setParkingCityID(final String parkingCityID) {
        this.parkingCityID.setValue(parkingCityID);
    }

    public final void setHexColor(final String hexColor) {
        this.hexColor.setValue(hexColor);
    }

    public final void setHexColorAlt(final String hexColorAlt) {
        this.hexColorAlt.setValue(hexColorAlt);
    }

    public final void setPeriod(final int period) {
        this.period.setValue(period);
    }

    public final void setPrice(final double price) {
        this.price.setValue(price);
    }

    public final void setSuffix(final String suffix) {
        this.suffix.setValue(suffix);
    }

    public final void setPeriod2(final int period2) {
        this.period2.setValue(period2);
    }

    public final void setPrice2(final double price2) {
        this.price2.setValue(price2);
    }

    public final void setSuffix2(final String suffix2) {
        this.suffix2.setValue(suffix2);
    }

    public final void setMaxPeriod(final int maxPeriod) {
        this.maxPeriod.setValue(maxPeriod);
    }

    public final void setDailyPrice(final double dailyPrice) {
        this.dailyPrice.setValue(dailyPrice);
    }

    public final void setWorkdaysFrom(final String workdaysFrom) {
        this.workdaysFrom.setValue(workdaysFrom);
    }

    public final void setWorkdaysTo(final String workdaysTo) {
        this.workdaysTo.setValue(workdaysTo);
    }

    public final void setSaturdayFrom(final String saturdayFrom) {
        this.saturdayFrom.setValue(saturdayFrom);
    }

    public final void setSaturdayTo(final String saturdayTo) {
        this.saturdayTo.setValue(saturdayTo);
    }

    public final void setSundayFrom(final String sundayFrom) {
        this.sundayFrom.setValue(sundayFrom);
    }

    public final void setSundayTo(final String sundayTo) {
        this.sundayTo.setValue(sundayTo);
    }

    public final void setComment(final String comment) {
        this.comment.setValue(comment);
    }


    @Override
    public final String describe() {
        // Calls the int and double getters for period, price, period2, price2, maxPeriod and
        // dailyPrice, so all six must hold values or describe throws partway through.
        // parkingCityID, the colours and suffix are read from their nodes directly, and null
        // strings print as null.
        String debugStr = "";

        debugStr += "shortName: " + this.getShortName() + "\n";
        debugStr += "longName: " + this.getLongName() + "\n";
        debugStr += "smsNumber: " + this.getSmsNumber() + "\n";
        debugStr += "parkingZoneID: " + this.getParkingZoneID() + "\n";
        debugStr += "parkingCityID: " + (String)this.parkingCityID.getValue() + "\n";
        debugStr += "hexColor: " + (String)this.hexColor.getValue() + "\n";
        debugStr += "hexColorAlt: " + (String)this.hexColorAlt.getValue() + "\n";
        debugStr += "period: " + this.getPeriod() + "\n";
        debugStr += "price: " + this.getPrice() + "\n";
        debugStr += "suffix: " + (String)this.suffix.getValue() + "\n";
        debugStr += "period2: " + this.getPeriod2() + "\n";
        debugStr += "price2: " + this.getPrice2() + "\n";
        debugStr += "suffix2: " + this.getSuffix2() + "\n";
        debugStr += "maxPeriod: " + this.getMaxPeriod() + "\n";
        debugStr += "dailyPrice: " + this.getDailyPrice() + "\n";
        debugStr += "workdaysFrom: " + this.getWorkdaysFrom() + "\n";
        debugStr += "workdaysTo: " + this.getWorkdaysTo() + "\n";
        debugStr += "saturdayFrom: " + this.getSaturdayFrom() + "\n";
        debugStr += "saturdayTo: " + this.getSaturdayTo() + "\n";
        debugStr += "sundayFrom: " + this.getSundayFrom() + "\n";
        debugStr += "sundayTo: " + this.getSundayTo() + "\n";
        debugStr += "comment: " + this.getComment() + "\n";

        return debugStr;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the flattened values.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, int flags) {
        // String values are written unchanged, null included, because writeString and readString
        // carry null across.
        parcel.writeString((String)this.shortName.getValue());
        parcel.writeString((String)this.longName.getValue());
        parcel.writeString((String)this.smsNumber.getValue());
        parcel.writeString((String)this.parkingZoneID.getValue());
        parcel.writeString((String)this.parkingCityID.getValue());
        parcel.writeString((String)this.hexColor.getValue());
        parcel.writeString((String)this.hexColorAlt.getValue());
        // Each numeric node holding null is written as 0. A zone parceled before its prices are
        // set is rebuilt with period 0, price 0.0 and so on. On that copy getPeriod returns 0 and
        // describe no longer throws, unlike on the original.
        parcel.writeInt(this.period.getValue() == null ? 0 :  (int)this.period.getValue());
        parcel.writeDouble(this.price.getValue() == null ? 0 :  (double)this.price.getValue());
        parcel.writeString((String)this.suffix.getValue());
        parcel.writeInt(this.period2.getValue() == null ? 0 :  (int)this.period2.getValue());
        parcel.writeDouble(this.price2.getValue() == null ? 0 :  (double)this.price2.getValue());
        parcel.writeString((String)this.suffix2.getValue());
        parcel.writeInt(this.maxPeriod.getValue() == null ? 0 :  (int)this.maxPeriod.getValue());
        // dailyPrice is the last number written. The remaining seven strings follow, matching the
        // constructor's final seven reads.
        parcel.writeDouble(this.dailyPrice.getValue() == null ? 0 :  (double)this.dailyPrice.getValue());
        parcel.writeString((String)this.workdaysFrom.getValue());
        parcel.writeString((String)this.workdaysTo.getValue());
        parcel.writeString((String)this.saturdayFrom.getValue());
        parcel.writeString((String)this.saturdayTo.getValue());
        parcel.writeString((String)this.sundayFrom.getValue());
        parcel.writeString((String)this.sundayTo.getValue());
        parcel.writeString((String)this.comment.getValue());
    }

}
