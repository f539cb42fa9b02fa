package hr.taltevio.data.push;

/**
 * Exception thrown when a problem occurs during C2DM message processing.
 */
public final class C2DMException extends RuntimeException {
}
