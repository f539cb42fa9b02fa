/*
 * Lazily creates one process-wide CacheManager by loading SQLCacheManager by name through
 * reflection and calling its no-argument constructor. The class must directly extend CacheManager.
 * A failed lookup, a wrong type or a failed instantiation is logged and yields null. A null result
 * is not kept, so later getInstance calls try loading again.
 */
package hr.taltevio.io.cache;

import android.util.Log;

import hr.taltevio.io.Logger;

public final class CacheManagerFactory {

    private static CacheManager instance = null;

    private static CacheManager createInstance(final Class cache) {
        CacheManager c = null;
        try {
            // Requires an accessible no-argument constructor, which SQLCacheManager declares.
            c = (CacheManager) cache.newInstance();
        } catch (InstantiationException e) {
            Log.e("DC_CACHE", "Could not create instance of hr.taltevio.io.cache.SQLCacheManager");
        } catch (IllegalAccessException e) {
            Log.e("DL_CACHE", "Access Exception when creating instance of hr.taltevio.io.cache.SQLCacheManager");
        }
        
        return c;
    }

    private static CacheManager loadImplementation() {
        final String cacheManager = "hr.taltevio.io.cache.SQLCacheManager";

        Class cache;
        try {
            cache = Class.forName(cacheManager);
        } catch (ClassNotFoundException e) {
            Log.e("DL_CACHE", "Invalid cache manager implementation set. Given class does not exist");
            return null;
        }

        // Checks only the direct superclass, so a class two levels below CacheManager is rejected.
        final boolean correctImplementation = cache.getSuperclass().getName().equals("hr.taltevio.io.cache.CacheManager");

        if (correctImplementation) {
            return createInstance(cache);
        } else {
            Logger.logNetwork("Cache manager implementation is not valid");
        }
        return null;
    }

    /**
     * Returns instance of cache manager.
     *
     * @return instance of cache manager
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            Logger.logNetwork("Creating cacheManager()");
            instance = loadImplementation();
        }
        return instance;
    }
}
