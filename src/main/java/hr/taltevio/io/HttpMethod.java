package hr.taltevio.io;

/**
 * 
 * Supported HTTP methods.
 */
public enum HttpMethod {
	/** Http GET method */
	GET,
	/** Http POST method */
	POST,
	/** Http PUT method */
	PUT,
	/** Http DELETE method */
	DELETE,
	/** Http HEAD method */
	HEAD
}
