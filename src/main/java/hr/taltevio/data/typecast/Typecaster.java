package hr.taltevio.data.typecast;

import hr.taltevio.data.data_types.RemoteImage;

/**
 * Typecaster service is used to convert raw JSON-like objects into valid
 * typed objects. For example to convert {@link String} into Double value,
 * {@link RemoteImage} and similar.
 *
 */
public abstract class Typecaster {

    /**
     * Primary format for date/time (same value as {@link #formatPattern}).
     */
    public String primaryFormat;

    /**
     * Date format pattern which is supported by this typecaster.
     */
    public String formatPattern;

    /**
     * Process-wide typecaster shared by all callers; it stays null until setInstance is called.
     */
    private static Typecaster instance;

    /**
     * Fails fast with a RuntimeException instead of returning null, so setInstance must run before
     * any conversion.
     */
    public static Typecaster getInstance() {
        if(instance == null) {
            throw new RuntimeException("Global typecaster not set.");
        }
        return instance;
    }

    /**
     * Replaces the global typecaster for every later caller; passing null makes later getInstance
     * calls throw again.
     */
    public static void setInstance(Typecaster instance) {
        Typecaster.instance = instance;
    }

    /**
     * Convert a string number into its double primitive type.
     * @param value string number to convert
     * @return converted double primitive type
     */
    public abstract double toDouble(String value) ;

    /**
     * Convert an integer into its string representation.
     * @param val integer number to convert
     * @return converted string representation
     */
    public abstract String intToString(int val) ;

    /**
     * Convert a string number into its integer primitive type.
     * @param val string number to convert
     * @return converted integer primitive type
     */
    public abstract int toInt(String val) ;

    /**
     * Convert a string value into its boolean primitive type. This should
     * support common boolean constructs, such as true, True, TRUE, 1, 0.
     * @param val string boolean value to convert
     * @return converted boolean primitive value
     */
    public abstract boolean toBoolean(String val) ;


    /**
     * Trim braces, trim empty spaces and other unwanted characters while
     * converting the string into its valid string representation.
     * @param value string value to convert
     * @return converted trimmed string value
     */
    public abstract String toTrimmedString(String value);

    /**
     * Convert a string into remote image type.
     * @param value remote image url
     * @return converter remote image data type
     */
    public abstract RemoteImage toRemoteImage(String value);

}
