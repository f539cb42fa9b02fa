package hr.taltevio.data.typecast;

import hr.taltevio.data.data_types.RemoteImage;
import hr.taltevio.io.Logger;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

/**
 * Dot-separated date format: 31.12.2013.
 *
 */
public class DottedDateTypecaster extends Typecaster {

	private final String pattern = "dd.MM.yyyy.";

	/**
	 * Built from formatPattern in the constructor, so it matches dates written like 31.12.2013.
	 */
	protected SimpleDateFormat dateParser = null;

	public DottedDateTypecaster() {
        this.primaryFormat = this.formatPattern = pattern;
		dateParser = new SimpleDateFormat(formatPattern);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public double toDouble(String strVal) {
		double result = 0;
		// This check runs before trimming, so only an exact null or "null" returns here; blank
		// input gives 0 further down.
		if (strVal == null || strVal.equals("null")) {
		    return 0;
		}

		strVal = strVal.trim();
		// All dots are removed first and then the comma becomes the decimal point, so "1.234,56"
		// gives 1234.56 while "3.5" gives 35.
		strVal = strVal.replaceAll("\\.", ""); // remove dots
		strVal = strVal.replace(",", ".");
		try {
		    if (strVal.equals("")) {
		        result = 0;
		    } else {
		        BigDecimal bdm = new BigDecimal(strVal);
		        result = bdm.doubleValue();
		    }
		} catch (NumberFormatException e) {
		    // Unparsable text is logged and the result stays 0.
		    Logger.logData("Error while parsing double value, need to check value '" + strVal + "'");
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
