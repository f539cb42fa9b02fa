/*
 * Runnable that asks its SQLCacheManager to clean the cache, but only while the manager's started
 * flag is set.
 */
package hr.taltevio.io.cache;

final class CacheRunnable implements Runnable {
	final SQLCacheManager manager;

	CacheRunnable(final SQLCacheManager manager) {
		this.manager = manager;
	}

	/** @see java.lang.Runnable#run() */
	@Override
	public final void run() {
		if (this.manager.started) {
			this.manager.clean();
		}
	}
}
