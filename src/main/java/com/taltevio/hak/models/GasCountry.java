/*
 * Per-country fuel price model whose helpers turn a fuel index into a display name or one of the
 * country's price strings. All three index-based methods share one mapping: 0 for Eurosuper 95, 1
 * for Eurosuper 98, 2 for diesel and 3 for LPG. Any other index returns an empty string, so lists
 * built from these methods must follow that order.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseGasCountry;

public class GasCountry extends BaseGasCountry {
    // ===========================================================
    // Fields
    // ===========================================================

    public static final Parcelable.Creator CREATOR = new GasCountryCreator();

    // ===========================================================
    // Constructors
    // ===========================================================

    public GasCountry(final Parcel in) {
        super(in);
    }

    public GasCountry() {
        super();
    }


    // ===========================================================
    // Methods
    // ===========================================================

    public static String getFuelName(int index) {
        // Static, so a name can be looked up without an instance; an index outside 0 to 3 leaves
        // the initial empty string.
        String fuelName = "";

        switch (index) {
            case 0:
                fuelName = "Eurosuper 95";
                break;
            case 1:
                fuelName = "Eurosuper 98";
                break;
            case 2:
                fuelName = "Eurodiesel";
                break;
            case 3:
                fuelName = "Autoplin";
                break;
        }

        return fuelName;
    }

    public final String getTimestampEnteredMillis() {
        // Assumes the timestamp holds a six-character prefix followed by the milliseconds and a ')';
        // with no ')' the second substring throws.
        String millis = getTimestampEntered().substring(6);
        // Keeps the characters between the fixed prefix and the first ')'; e.g. a value whose text
        // after the first six characters is "123)" yields "123".
        millis = millis.substring(0, millis.indexOf(")"));
        return millis;
    }

    /**
     * Local-currency price for the fuel at the same index as getFuelName; e.g. index 2 returns
     * getLocalDiesel, and an unknown index returns "".
     */
    public final String getPriceAt(int index) {
        String price = "";

        switch (index) {
            case 0:
                price = getLocal95();
                break;
            case 1:
                price = getLocal98();
                break;
            case 2:
                price = getLocalDiesel();
                break;
            case 3:
                price = getLocalLPG();
                break;
        }

        return price;
    }

    /**
     * Same index mapping as getPriceAt but reads the euro-converted values; e.g. index 3 returns
     * getLocalLPGinEuros.
     */
    public final String getPriceInEurosAt(int index) {
        String price = "";

        switch (index) {
            case 0:
                price = getLocal95inEuros();
                break;
            case 1:
                price = getLocal98inEuros();
                break;
            case 2:
                price = getLocalDieselinEuros();
                break;
            case 3:
                price = getLocalLPGinEuros();
                break;
        }

        return price;
    }
}
