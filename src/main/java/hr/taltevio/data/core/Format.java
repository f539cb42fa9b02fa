package hr.taltevio.data.core;

/**
 * Enumeration of content formats.
 */
public enum Format {
	/** JSON content format. */
	JSON,
	/** XML content format. */
	XML,
	/** Simple Object Access Protocol content format. */
	SOAP,
	/** Query string content format. */
	QUERYSTRING
}
