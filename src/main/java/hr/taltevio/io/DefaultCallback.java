package hr.taltevio.io;

import hr.taltevio.data.core.ErrorHandler;

/**
 * DefaultCallback for the tasks.
 */
final class DefaultCallback implements ErrorHandler {
}
