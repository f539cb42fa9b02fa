/*
 * Opens the app's SQLite database at schema version 4, with a json_data table for cached responses
 * and a vehicles table. onUpgrade drops json_data, vehicles and an ads table, which discards all
 * of their rows, then recreates the two tables with the same schema as onCreate.
 */
package com.taltevio.hak.utils;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context) {
		
		super(context, "HAK_DATABASE", null, 4);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		
		String createString = "CREATE TABLE IF NOT EXISTS json_data" +
		
				" (id INTEGER PRIMARY KEY, json VARCHAR, expires LONG, etag VARCHAR, url VARCHAR)";
		
		db.execSQL(createString);

		// The UNIQUE clause with ABORT makes an insert of a second row with the same title and
		// licence_plate pair fail that statement.
		createString = "CREATE TABLE IF NOT EXISTS vehicles" +
		
				" (id INTEGER PRIMARY KEY, title VARCHAR NOT NULL, licence_plate VARCHAR NOT NULL, is_active INTEGER default 0, " +
				
				"UNIQUE(title, licence_plate) ON CONFLICT ABORT)";
		
		db.execSQL(createString);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// delete any existing data from old tables
		try {
			
			db.execSQL("DROP TABLE IF EXISTS json_data");
			db.execSQL("DROP TABLE IF EXISTS ads");
			db.execSQL("DROP TABLE IF EXISTS vehicles");
			
		} catch (SQLException e) {
			
			e.printStackTrace();
		}

		String createString = "CREATE TABLE IF NOT EXISTS json_data" +
				
				" (id INTEGER PRIMARY KEY, json VARCHAR, expires LONG, etag VARCHAR, url VARCHAR)";
		
		db.execSQL(createString);

		createString = "CREATE TABLE IF NOT EXISTS vehicles" +
		
				" (id INTEGER PRIMARY KEY, title VARCHAR NOT NULL, licence_plate VARCHAR NOT NULL, is_active INTEGER default 0, " +
				
				"UNIQUE (title, licence_plate) ON CONFLICT ABORT)";
		
		db.execSQL(createString);
	}
}
