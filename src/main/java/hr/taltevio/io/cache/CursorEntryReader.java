/*
 * Maps database rows to CacheEntry objects, and HTTP methods to the integer codes stored in the
 * method column. readEntry reads whatever row the cursor currently points at. Callers must
 * therefore position the cursor first and keep it open until the read is done; readEntry never
 * advances it. The code mapping here and in readEntry must stay symmetric, so that a stored code
 * decodes to the method it came from.
 */
package hr.taltevio.io.cache;

import android.database.Cursor;

import hr.taltevio.io.HttpMethod;

public final class CursorEntryReader implements EntryProvider {
    private Cursor cursor;

    public CursorEntryReader(final Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * Maps GET=1 through HEAD=5. Any other method is stored as 1, reads back as GET, and shares
     * rows with GET requests for the same URL.
     */
    public static int toMethodCode(final HttpMethod method) {
        int methodType;
        switch (method) {
            case GET:
                methodType = 1;
                break;

            case POST:
                methodType = 2;
                break;

            case PUT:
                methodType = 3;
                break;

            case DELETE:
                methodType = 4;
                break;

            case HEAD:
                methodType = 5;
                break;

            default:
                methodType = 1;
                break;
        }
        return methodType;
    }

    @Override
    public final CacheEntry readEntry() {
        final CacheEntry entry = new CacheEntry();

        // Columns are looked up by name, so the projection must include each one. Body bytes and
        // headers are not read here.
        entry.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        entry.setUrl(cursor.getString(cursor.getColumnIndex("url")));
        entry.setSize(cursor.getInt(cursor.getColumnIndex("size")));

        final int intMethod = cursor.getInt(cursor.getColumnIndex("method"));
        HttpMethod method;
        switch (intMethod) {
            case 1:
                method = HttpMethod.GET;
                break;

            case 2:
                method = HttpMethod.POST;
                break;

            case 3:
                method = HttpMethod.PUT;
                break;

            case 4:
                method = HttpMethod.DELETE;
                break;

            case 5:
                method = HttpMethod.HEAD;
                break;

            default:
                method = HttpMethod.GET;
                break;
        }
        entry.setMethod(method);
        entry.setCharset(cursor.getString(cursor.getColumnIndex("charset")));
        entry.setEtag(cursor.getString(cursor.getColumnIndex("etag")));
        entry.setExpires(cursor.getLong(cursor.getColumnIndex("expires")));
        entry.setLastModified(cursor.getLong(cursor.getColumnIndex("last_modified")));
        entry.setLastUsed(cursor.getLong(cursor.getColumnIndex("last_used")));
        entry.setStatusCode(cursor.getInt(cursor.getColumnIndex("status_code")));
        return entry;
    }
}
