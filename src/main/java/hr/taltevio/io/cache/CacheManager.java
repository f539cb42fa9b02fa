package hr.taltevio.io.cache;

import android.content.Context;

import hr.taltevio.io.HttpMethod;

/**
 * Cache contract: entries are keyed by HTTP method plus URL, and a stored body needs a context
 * before it can be read.
 */
public abstract class CacheManager {

    /**
     * Expiry period in milliseconds, added to the current time when an entry is stored.
     */
    protected long defaultExpiry;

    /**
     * When false, put() keeps the entry's own expiry time.
     */
    protected boolean enabled;

    /**
     * Returns cached entry for specified method and URL.
     *
     * @param method     HTTP method
     * @param url        request URL
     * @return entry or null if entry is not in cache or when some error occurs
     */
    public abstract CacheEntry getEntry(HttpMethod method, String url);

    /**
     * Starts cache manager.
     */
    public abstract void start();

    /**
     * Sets application context. Needed for cache storage.
     *
     * @param context application context
     */
    public abstract void setContext(Context context);

    /**
     * Adds entry to cache.
     *
     * @param entry cache entry
     */
    public abstract void put(final CacheEntry entry);

    /**
     * Adds entry to cache. Overrides default cache expiration period.
     * Should be called if you know for a fact when entry should expire.
     *
     * @param entry cache entry
     * @param expiry how long entry is valid in ms
     */
    public abstract void putWithExpiry(final CacheEntry entry, final long expiry);
}
