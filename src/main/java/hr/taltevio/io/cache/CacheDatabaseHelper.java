/*
 * Defines the SQLite schema for the HTTP response cache: one table named cache in cache.db at
 * version 1. Each row is keyed by url plus a numeric method code and holds response metadata; the
 * table has no column for body bytes or headers. The static column arrays give callers a fixed
 * projection. Any version change drops and rebuilds the table, so every cached row is lost.
 */
package hr.taltevio.io.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class CacheDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Every column of the cache table, passed as the query projection so each field
     * CursorEntryReader looks up by name is present.
     */
    public static final String[] columns;

    public static final String[] idColumns;

    public CacheDatabaseHelper(final Context context) {
        super(context, "cache.db", null, 1);
    }

    // Creates the database
    @Override
    public final void onCreate(final SQLiteDatabase db) {
        final StringBuffer sb = new StringBuffer();
        sb.append("create table cache ");
        sb.append("(_id integer primary key autoincrement, ");
        sb.append("url text not null, ");
        sb.append("method integer not null, ");
        sb.append("size integer, ");
        sb.append("charset text, ");
        sb.append("etag text, ");
        sb.append("expires integer, ");
        sb.append("last_modified integer, ");
        sb.append("last_used integer, ");
        sb.append("status_code integer");
        sb.append(");");
        db.execSQL(sb.toString());
        Log.e("Database helper", "Cache database created");
    }

    // On a schema change the cache is simply dropped and created again
    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // drop the old table
        db.execSQL("DROP TABLE IF EXISTS cache");
        // now recreate
        this.onCreate(db);
    }

    static {
        columns = (new String[] {"_id", "url", "method", "size", "charset", "etag", "expires", "last_modified",
                "last_used", "status_code"});
        idColumns = (new String[]{"_id"});
    }
}
