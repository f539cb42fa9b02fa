/*
 * Persists cache entries: metadata rows go to the SQLite cache table, and body bytes go through
 * CacheFiles, keyed by row id. The writes (put, remove, clear and trim) hold one static lock and
 * share one static helper built from the first non-null context; getEntry opens its own helper
 * without the lock. currentSize tracks the stored total in bytes against maxSize. put and clear
 * reset it to -1, so the next trim sums it again from all rows. getEntry returns null while the
 * context is null, and the writes return false until some non-null context has built the shared
 * helper.
 */
package hr.taltevio.io.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;

import hr.taltevio.io.HttpMethod;

public class SQLCacheDatabase extends CacheLimits {

    private Context context;
    private static final Object lock = new Object();
    private static CacheDatabaseHelper helper;

    /**
     * Adds up the size field of each entry in the raw list; trim uses it to seed currentSize when
     * the total is unknown.
     */
    private static int sumSizes(final ArrayList entries) {
        int sum = 0;
        final int n = entries.size();
        for (int i = 0; i < n; i++) {
            sum += ((CacheEntry) entries.get(i)).getSize();
        }
        return sum;
    }


    /**
     * Only the URL is a bound parameter; the method code is written as a literal, so a GET lookup
     * becomes url=? AND method=1.
     */
    private static String buildWhereClause(HttpMethod method) {
        return "url=? AND method=" + CursorEntryReader.toMethodCode(method);
    }

    /**
     * Deletes every row matching the entry's url and method, not only the row with its id. Lowers
     * currentSize by the entry's size only while the tracked total is above zero. Returns whether
     * any row was deleted.
     */
    private boolean deleteEntry(SQLiteDatabase db, CacheEntry entry) {
        final int rowsDeleted = db.delete("cache", buildWhereClause(entry.getMethod()), new String[]{entry.getUrl()});
        if (rowsDeleted > 0 && currentSize > 0) {
            currentSize -= entry.getSize();
        }
        return rowsDeleted > 0;
    }

    /**
     * Opens a new helper and readable database on each call, outside the lock. It reads the first
     * matching row, closes cursor and database, then loads the body by row id. A row whose
     * contents fail to load yields null rather than an entry with metadata only.
     */
    public final CacheEntry getEntry(final HttpMethod method, final String url) {
        SQLiteDatabase db = null;
        if (context != null) {
            db = new CacheDatabaseHelper(context).getReadableDatabase();
        }
        if (db != null && db.isOpen()) {
            final Cursor cursor = db.query("cache", CacheDatabaseHelper.columns, buildWhereClause(method), new String[] { url }, null,
                    null, null);
            if (cursor.getCount() == 0) {
                cursor.close();
                db.close();
                return null;
            }
            cursor.moveToFirst();
            final CursorEntryReader reader = new CursorEntryReader(cursor);
            final CacheEntry entry = reader.readEntry();
            cursor.close();
            db.close();

            final byte[] data = CacheFiles.loadContents(context, entry.getId());
            if (data == null) {
                return null;
            }
            entry.setData(data);
            return entry;
        }
        return null;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * If helper is null it initializes it with passed context.
     *
     * @return SQLiteDatabase database that can be written in or null if helper is null and context is not supplied on argument
     */
    private static SQLiteDatabase openWritableDatabase(Context context) {
        // The helper is created once and shared by all instances; once a helper exists, the
        // context passed on later calls is not used.
        if (helper == null) {
            if (context == null) {
                helper = null;
            } else {
                helper = new CacheDatabaseHelper(context);
            }
        }
        SQLiteDatabase db = null;
        if (helper != null) {
            db = helper.getWritableDatabase();
        }

        return db;
    }

    /**
     * Rejects entries without body bytes before touching the database. An id of 0 or more is first
     * tried as an update by _id. When no row has that id, or the id is -1, the entry is inserted
     * and receives the new row id, which is later used to load its contents.
     */
    public final boolean put(final CacheEntry entry) {
        if (entry.getData() == null || entry.getData().length == 0) {
            return false;
        }

        synchronized (lock) {
            final SQLiteDatabase db = openWritableDatabase(context);
            if (db == null || !db.isOpen()) {
                // Without a database the row cannot be written, so any stored contents for the
                // entry are deleted as well.
                CacheFiles.deleteContents(context, entry);
                return false;
            }
            final ContentValues values = new ContentValues();
            values.put("url", entry.getUrl());
            values.put("method", CursorEntryReader.toMethodCode(entry.getMethod()));
            values.put("size", entry.getSize());
            values.put("charset", entry.getCharset());
            values.put("etag", entry.getEtag());
            values.put("expires", entry.getExpires());
            values.put("last_modified", entry.getLastModified());

            values.put("last_used", entry.getLastUsed());
            values.put("status_code", entry.getStatusCode());
            boolean retVal = true;
            boolean updated = false;
            if (entry.getId() >= 0) {
                final int rowsUpdated = db.update("cache", values, "_id = " + entry.getId(), null);
                // Old contents are deleted before the new ones are written under the same id.
                CacheFiles.deleteContents(context, entry);
                CacheFiles.saveContents(context, entry);
                updated = rowsUpdated != 0;
            }
            if (!updated) {
                final long id = db.insert("cache", null, values);
                CacheFiles.saveContents(context, entry);
                if (id == -1) {
                    retVal = false;
                } else {
                    entry.setId(id);
                }
            }
            // Marks the total as unknown, because the previous size of an updated row is not known
            // here; the next trim sums all rows again.
            currentSize = -1;
            db.close();

            // True only when this final contents save succeeds and the row was either updated or
            // inserted.
            return CacheFiles.saveContents(context, entry) && retVal;
        }
    }

    /**
     * Entries never stored (id below 0) are skipped and return false. Because && short-circuits,
     * contents are deleted only when a row was removed.
     */
    public final boolean remove(final CacheEntry entry) {
        boolean rez = false;
        synchronized (lock) {
            final SQLiteDatabase db = openWritableDatabase(context);
            if (db == null || !db.isOpen()) {
                return rez;
            }
            if (entry.getId() < 0) {
                return rez;
            }
            rez = deleteEntry(db, entry);
            db.close();
        }
        return rez && CacheFiles.deleteContents(context, entry);
    }

    /**
     * Deletes all rows, then every file directly in the app cache directory, not only cache
     * bodies. Returns true when at least one row was deleted, whatever happens to the files.
     */
    public final boolean clear() {
        boolean rez = false;
        synchronized (lock) {
            final SQLiteDatabase db = openWritableDatabase(context);
            if (db == null || !db.isOpen()) {
                return rez;
            }
            rez = db.delete("cache", null, null) > 0;
            currentSize = -1;
            db.close();
        }
        //Removes cached files from internal storage too
        final File dir = context.getCacheDir();
        final String[] pathnames = dir.list();
        final int n = pathnames.length;
        for (int i = 0; i < n; i++) {
            new File(dir, pathnames[i]).delete();
        }

        return rez;
    }

    /**
     * Removes expired or missing entries from the cache and evicts entries while free space is low.
     *
     * @param percent minimum share of free space, in percent, below which entries are evicted
     * @return true if the database could be opened
     */
    public final boolean trim(final int percent) {
        synchronized (lock) {
            final SQLiteDatabase db = openWritableDatabase(context);
            if (db == null || !db.isOpen()) {
                return false;
            }
            // Rows come newest-used first, so the tail of the list holds the least recently used
            // entries, which eviction removes first.
            final Cursor cursor = db.query("cache", CacheDatabaseHelper.columns, null, null, null, null, "last_used DESC");
            final ArrayList entries = new ArrayList();
            CursorEntryReader reader;
            int count = cursor.getCount();
            cursor.moveToFirst();
            // Reads count rows and advances only while not on the last one, so each row is read
            // exactly once.
            while (count-- > 0) {
                reader = new CursorEntryReader(cursor);
                entries.add(reader.readEntry());
                if (!cursor.isLast()) {
                    cursor.moveToNext();
                }
            }
            cursor.close();
            // The size is summed whenever it is not known; otherwise deletes keep it up to date.
            if (currentSize < 0) {
                currentSize = sumSizes(entries);
            }
            for (int index = 0; index < entries.size(); index++) {
                final CacheEntry entry = (CacheEntry) entries.get(index);
                // An entry is kept only when it is unexpired, has a row id, and a file named by
                // that id exists in the app cache directory; any other entry is deleted.
                if (!entry.isExpired() && entry.getId() >= 0 && (new File(context.getCacheDir(), Long.toString(entry.getId()))).exists()) {
                    // Entry is not expired
                    // Remove entry if low on storage
                    final int space = maxSize - currentSize;
                    // Evicts when the total exceeds maxSize or the free share falls below percent.
                    // Example: maxSize 1048576 and currentSize 996147 give space 52429, and
                    // 52429*100/1048576 = 5, so percent 10 evicts while percent 5 does not. The
                    // long multiplication keeps space*100 from overflowing int.
                    if (space < 0 || (space * 100L) / maxSize < percent) {
                        // Removes the least recently used entry at the list tail, at most one per
                        // kept entry. deleteEntry lowers currentSize and the list shrinks, so
                        // later iterations see more space and the loop ends sooner.
                        final CacheEntry last = (CacheEntry) entries.get(entries.size() - 1);
                        deleteEntry(db, last);
                        CacheFiles.deleteContents(context, last);
                        entries.remove(entries.size() - 1);
                    }
                } else {
                    // Entry is not valid
                    final CacheEntry badEntry = (CacheEntry) entries.get(index);
                    deleteEntry(db, badEntry);
                    CacheFiles.deleteContents(context, badEntry);
                }
            }
            db.close();
            return true;
        }
    }

}
