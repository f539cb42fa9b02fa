package com.taltevio.hak.utils;

import hr.taltevio.data.typecast.DottedDateTypecaster;

/**
 * The app's typecaster: dates are dotted (31.12.2013.), and numbers come as the API writes them,
 * with a decimal point ("45.81"), or with a decimal comma ("9,87").
 */
public final class AppState extends DottedDateTypecaster {

	@Override
	public final double toDouble(String value) {
		// Null, blank and "null" read as 0.
		if (value == null || value.trim().equals("") || value.trim().equals("null")) {
			return 0;
		}

		try {
			// "9,87" gives 9.87; "1.234,5" becomes "1.234.5", which doesn't parse, so 0.
			return Double.parseDouble(value.trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
