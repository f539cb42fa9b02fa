/*
 * Adds display helpers to the generated toll price model. toRomanTier maps a position from 0 to 4
 * to a category label, and formatPrice reads the matching category string for that same position
 * and formats it as an amount with a "kn" suffix, so one index yields both the label and the
 * price.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseTollPrices;
import com.taltevio.hak.utils.MapUtils;

import java.text.DecimalFormat;

public class TollPrices extends BaseTollPrices {

    // ------------------------------------------------------------------------
    // Members
    // ------------------------------------------------------------------------

    private DecimalFormat decimalFormat = new DecimalFormat("#########0.00");

    public static final Parcelable.Creator CREATOR = new TollPricesCreator();

    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    public TollPrices() {
        super();
    }

    public TollPrices(Parcel in) {
        super(in);
    }

    // ------------------------------------------------------------------------
    // Methods
    // ------------------------------------------------------------------------

    public static String toRomanTier(int position) {
        // Positions 0 to 4 follow the same order as the category getters in formatPrice; any other
        // position gives an empty label.
        switch (position) {
            case 0:
                return "IA";
            case 1:
                return "I";
            case 2:
                return "II";
            case 3:
                return "III";
            case 4:
                return "IV";
            default:
                return "";
        }
    }

    public final String formatPrice(int position) {
        double price = 0;

        // A null or non-numeric category string throws here; the exception is logged and price
        // stays 0, so the result is "0.00 kn" rather than a crash. A position outside 0 to 4 also
        // gives "0.00 kn", without logging.
        try {
            switch (position) {
                case 0:
                    price = Double.parseDouble(getCategoryIA());
                    break;
                case 1:
                    price = Double.parseDouble(getCategoryI());
                    break;
                case 2:
                    price = Double.parseDouble(getCategoryII());
                    break;
                case 3:
                    price = Double.parseDouble(getCategoryIII());
                    break;
                case 4:
                    price = Double.parseDouble(getCategoryIV());
                    break;
            }
        } catch (Exception e) {
            MapUtils.log("Formatter riknuo", "" + position);
        }
        // The pattern keeps at least one integer digit and exactly two decimals, so "12.5" becomes
        // "12.50 kn"; the decimal separator follows the default locale.
        return decimalFormat.format(price) + " kn";
    }

}
