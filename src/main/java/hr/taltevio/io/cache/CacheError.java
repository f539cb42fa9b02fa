/*
 * Unchecked exception with no message that records, in a package-visible field, which
 * SQLCacheManager it concerns.
 */
package hr.taltevio.io.cache;

final class CacheError extends RuntimeException {
	final SQLCacheManager manager;

	private CacheError(final SQLCacheManager manager) {
		super();
		this.manager = manager;
	}

	// the byte parameter is unused
	CacheError(final SQLCacheManager manager, final byte unused) {
		this(manager);
	}
}
