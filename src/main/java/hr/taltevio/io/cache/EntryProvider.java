/*
 * Source of one CacheEntry per call, implemented over a database cursor.
 */
package hr.taltevio.io.cache;

public interface EntryProvider {
    CacheEntry readEntry();
}
