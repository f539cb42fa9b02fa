package hr.taltevio.data.core;

import java.util.Locale;

/**
 * A language the app can be shown in.
 */
public final class LanguageItem {
	private final Locale locale;

	/**
	 * The locale is fixed here and never changes. null is not rejected.
	 */
	public LanguageItem(Locale locale) {
		this.locale = locale;
	}

	public final Locale getLocale() {
		return this.locale;
	}
}
