package com.taltevio.hak.loaders;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taltevio.hak.utils.DatabaseHelper;
import com.taltevio.hak.utils.JsonCache;

/**
 * Brings the cached data sets the screens read (JsonCache: clubs, traffic report, radars, fuel
 * prices, traffic info, cameras) up to date in the background, so they open with fresh data (the
 * clubs screen itself fetches only what is missing).
 */
public final class HakDataLoader {

	/**
	 * The JsonCache ids refreshed, in this order, each on the same database connection.
	 */
	private static final int[] DATA_SETS = { 1, 2, 3, 5, 6, 7 };

	private final Context context;
	private final boolean englishLanguage;

	/**
	 * The requests carry the language and the token JsonCache builds in (LanguageUtils.getToken).
	 */
	public HakDataLoader(Context context, String language, String token) {
		// The application context, so the background thread holds no activity.
		this.context = context.getApplicationContext();
		// Any language but "hr", null included, loads the English data.
		this.englishLanguage = !"hr".equals(language);
	}

	/**
	 * Refreshes each data set that is missing or stale, one after the other.
	 */
	public final void load() {
		// Each call starts its own thread; two calls refresh the same sets side by side.
		new Thread(new Runnable() {
			@Override
			public void run() {
				DatabaseHelper helper = new DatabaseHelper(context);
				SQLiteDatabase database = helper.getWritableDatabase();
				for (int id : DATA_SETS) {
					JsonCache cache = new JsonCache(context, id, database, englishLanguage);
					cache.load();
					if (cache.isStale()) {
						cache.refresh();
					}
				}
				helper.close();
			}
		}, "HakDataLoader").start();
	}
}
