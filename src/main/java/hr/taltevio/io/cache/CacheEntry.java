/*
 * Holds one cached HTTP response: its key (url and method), the database row id, validator
 * metadata (etag and times in epoch milliseconds), the body bytes and headers. CursorEntryReader
 * and callers fill it, SQLCacheDatabase stores it, and WriteCommit carries it through the write
 * queue. The expiry and revalidation checks decide whether SQLCacheManager keeps an entry or drops
 * it.
 */
package hr.taltevio.io.cache;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.util.Date;

import org.apache.http.Header;

import hr.taltevio.io.HttpMethod;

public final class CacheEntry {

    /**
     * Stays -1 until the database assigns a row id; SQLCacheDatabase.put updates by _id only when
     * the id is 0 or more, and otherwise inserts.
     */
    private long id;
    private String url;
    private HttpMethod method;
    private int size;

    private String etag;
    private long expires;
    private long lastModified;
    private long lastUsed;
    private int statusCode;
    private String charset;

    /**
     * Kept only in memory: the cache table has no column for headers, so entries read back from
     * the database carry null here.
     */
    private Header[] headers;

    // result data
    private byte[] data;

    public CacheEntry() {
        this.id = -1L;
        this.url = null;
        this.method = HttpMethod.GET;
        this.size = 0;
        this.etag = null;
        // The -1 defaults mark a time as unset; because -1 lies in the past, a fresh entry reports
        // isExpired true until an expiry is set.
        this.expires = -1L;
        this.lastModified = -1L;
        this.lastUsed = -1L;
        this.statusCode =  0;
        this.charset = null;
        this.data = null;
    }

    public final long getId() {
        return this.id;
    }

    public final void setSize(final int i) {
        this.size = i;
    }

    public final void setId(final long id) {
        this.id = id;
    }

    public final void setMethod(final HttpMethod method) {
        this.method = method;
    }

    public final void setUrl(final String url) {
        this.url = url;
    }

    public final void setData(final byte[] data) {
        this.data = data;
    }

    public final void setHeaders(final Header[] headers) {
        this.headers = headers;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setStatusCode(final int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setEtag(final String etag) {
        this.etag = etag;
    }

    public final void setExpires(final long expires) {
        this.expires = expires;
    }

    public final HttpMethod getMethod() {
        return this.method;
    }

    public final void setCharset(final String charset) {
        this.charset = charset;
    }

    public final void setLastModified(final long lastModified) {
        this.lastModified = lastModified;
    }

    public final int getSize() {
        return this.size;
    }

    public final void setLastUsed(final long lastUsed) {
        this.lastUsed = lastUsed;
    }

    public final String getEtag() {
        return this.etag;
    }

    public final boolean hasEtag() {
        return etag != null;
    }

    public final long getExpires() {
        return this.expires;
    }

    /**
     * Compares against the wall clock: with expires = 1000 and now = 2000 the entry is expired,
     * and equal values still count as valid.
     */
    public final boolean isExpired() {
        return expires < System.currentTimeMillis();
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    /**
     * Tests against 0, so the default of -1 counts as having a last-modified time.
     */
    public final boolean hasLastModified() {
        return lastModified != 0L;
    }

    public final long getLastUsed() {
        return this.lastUsed;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    /**
     * Builds a fresh stream over the same byte array on each call, so every reader starts at
     * offset 0; returns null when no body is set.
     */
    public final BufferedInputStream getStream() {
        if (data == null) {
            return null;
        }
        final ByteArrayInputStream bais = new ByteArrayInputStream(data);
        return new BufferedInputStream(bais);
    }

    public final byte[] getData() {
        return this.data;
    }

    public final String getCharset() {
        return this.charset;
    }

    /**
     * True when expires or lastUsed is non-zero or an etag is present. SQLCacheManager.put queues
     * an UPDATE when this holds and a REMOVE otherwise. Because put stamps lastUsed with the
     * current time first, every entry passing through put qualifies.
     */
    public final boolean isRevalidatable() {
        return expires != 0L || lastUsed != 0L || hasEtag();
    }

    public final Header[] getHeaders() {
        return this.headers;
    }

    @Override
    public final String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("id: ");
        buffer.append(id);
        buffer.append(", url: ");
        buffer.append(url);
        buffer.append(", size: ");
        buffer.append(size);
        buffer.append(", eTag: ");
        buffer.append(etag);
        buffer.append(", expires: ");
        // An unset time of -1 formats as one millisecond before the epoch.
        buffer.append((new Date(expires)).toGMTString());
        buffer.append(", last modified: ");
        buffer.append((new Date(lastModified)).toGMTString());
        buffer.append(", status code: ");
        buffer.append(statusCode);
        buffer.append(", last used: ");
        buffer.append((new Date(lastUsed)).toGMTString());
        return buffer.toString();
    }
}
