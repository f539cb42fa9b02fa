/*
 * Converts raw strings into numbers, booleans, trimmed strings and RemoteImage values, and exposes
 * yyyyMMdd as its date pattern through both primaryFormat and formatPattern. Null and blank input
 * map to defaults rather than failing, except that toInt throws on non-numeric text.
 */
package hr.taltevio.data.typecast;

import hr.taltevio.data.data_types.RemoteImage;
import hr.taltevio.io.Logger;

/**
 * Typecaster in date compact format without dividers and without time: yyyyMMdd.
 *
 */

public final class CompactDateTypecaster extends Typecaster {

    private final String pattern = "yyyyMMdd";

    public CompactDateTypecaster() {
        this.primaryFormat = this.formatPattern = pattern;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final double toDouble(String val) {
        if (val != null) {
            // A comma is read as the decimal point, so " 3,5 " becomes "3.5" and yields 3.5.
            val = val.trim().replace(',', '.');
        }
        double result = 0;
        if (val == null) {
            result = 0;
        } else if (val.equals("")) {
            result = 0;
        } else {
            try {
                result = Double.parseDouble(val);
            } catch (NumberFormatException e) {
                // Unparsable text is logged and the result stays 0.
                Logger.logData("Error while parsing double value, need to check value '" + val + "'");
            }
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String intToString(int val) {
        return val + "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int toInt(String val) {
        int result = 0;
        if (val == null || val.trim().equals("") || val.trim().equals("null")) {
            result = 0;
        } else {
            // Non-integer text such as "1.5" throws NumberFormatException uncaught; null, blank
            // and "null" give 0.
            result = Integer.parseInt(val.trim());
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean toBoolean(String val) {
        boolean result = false;
        if (val != null) {
            val = val.trim();
            // Only these exact forms count as true, so "True" or "yes" give false.
            if (val.equals("true") || val.equals("1") || val.equals("TRUE")) {
                result = true;
            }
        }
        return result;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final String toTrimmedString(String val) {
        // The "null" check runs before trimming, so " null " comes back as "null".
        return val != null && !val.equals("null") ? (val.trim()) : "";
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final RemoteImage toRemoteImage(String val) {
        return new RemoteImage(val);

    }

}
