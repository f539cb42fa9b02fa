/*
 * One queued cache write: a CommitType with its entry, which is null for the CLEAN commit that
 * SQLCacheManager.clean builds.
 */
package hr.taltevio.io.cache;

import hr.taltevio.io.HttpMethod;

public final class WriteCommit {

    private CommitType type;
    private CacheEntry entry;

    public WriteCommit(CommitType t, CacheEntry e) {
        this.type = t;
        this.entry = e;
    }

    public final CommitType getType() {
        return type;
    }

    /**
     * Only UPDATE and REMOVE commits conflict, and only with an entry of equal method and URL; the
     * passed entry needs a non-null method and URL.
     */
    public final boolean conflictsWith(final CacheEntry e) {
        switch (type) {
            case UPDATE:
            case REMOVE:
                return e.getMethod().equals(entry.getMethod()) && e.getUrl().equals(entry.getUrl());
            case CLEAR:
            case CLEAN:
            default:
            	break;
        }
        return false;
    }

    /**
     * Wraps method and URL in a temporary entry so lookups reuse conflictsWith.
     */
    public final boolean matches(final HttpMethod method, final String url) {
        final CacheEntry temp = new CacheEntry();
        temp.setMethod(method);
        temp.setUrl(url);
        return conflictsWith(temp);
    }

    public final CacheEntry getEntry() {
        return entry;
    }
}
