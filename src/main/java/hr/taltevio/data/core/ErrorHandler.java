package hr.taltevio.data.core;

/**
 * Interface for Error objects handling.
 */
public interface ErrorHandler {	
}
