/*
 * Consumer loop that takes WriteCommit items off the manager's commitQueue and applies each one to
 * the manager's database: it clears it, trims it by trimPercent, removes an entry or stores one.
 * It keeps running while the manager is started and, after that, until the queue is drained.
 */
package hr.taltevio.io.cache;

import hr.taltevio.io.Logger;

final class CacheWorker implements Runnable {
	final SQLCacheManager manager;

	private CacheWorker(final SQLCacheManager manager) {
		this.manager = manager;
	}

	// the byte parameter is unused
	CacheWorker(final SQLCacheManager manager, final byte unused) {
		this(manager);
	}

	/** @see java.lang.Runnable#run() */
	@Override
	public final void run() {
		while (this.manager.started || (this.manager.commitQueue.size() > 0)) {
			final WriteCommit write;
			Logger.logNetwork("Cache service iteration");
			try {
				write = (WriteCommit) this.manager.commitQueue.take();
				switch (write.getType()) {
					case CLEAR:
						this.manager.database.clear();
						Logger.logNetwork("Cache cleared");
						break;
					case CLEAN:
						this.manager.database.trim(this.manager.trimPercent);
						Logger.logNetwork("Cache clean preformed");
						break;
					case REMOVE:
						// REMOVE and UPDATE commits with a null entry are dropped silently.
						if (write.getEntry() != null) {
							this.manager.database.remove(write.getEntry());
							Logger.logNetwork("Removed from cache: "
									+ write.getEntry().getMethod() + " "
									+ write.getEntry().getUrl());
						}
						break;
					case UPDATE:
						if (write.getEntry() != null) {
							this.manager.database.put(write.getEntry());
							Logger.logNetwork("Updated in cache: "
									+ write.getEntry().getMethod() + " "
									+ write.getEntry().getUrl());
						}
						break;
				}
			}
			catch (final InterruptedException e) {
				continue;
			}
		}
	}
}
