/*
 * Maps a vehicle onto rows of an SQLite table named vehicles with columns id, title, licence_plate
 * and is_active, in that order. The static methods list all vehicles or find the active one, and
 * the instance methods insert, update and delete this row. insert and update clear every active
 * flag first when this vehicle is active, inside the same transaction, which keeps at most one
 * active row. Licence plates are normalised to uppercase letters and digits before they are
 * stored.
 */
package com.taltevio.hak.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import com.taltevio.hak.utils.MapUtils;

import java.io.Serializable;
import java.util.ArrayList;

public final class Vehicle implements Serializable {

	private long id;
	private String title;
	private String licencePlate;
	private boolean active;

	/**
	 * licencePlate stays null here; the DB readers and setters fill in the fields afterwards.
	 */
	public Vehicle() {

		this.id = 0L;
		this.title = "";
		this.active = false;

	}

	/**
	 * When the title is blank, the normalised plate is used as the title, and that plate may
	 * itself be null.
	 */
	public Vehicle(String licencePlate, String title, boolean isActive) {

		this.licencePlate = normalizeLicencePlate(licencePlate, true);

		if (title == null || title.trim().equals(""))
			this.title = this.licencePlate;
		else
			this.title = title;

		this.active = isActive;

	}

	/**
	 * Keeps only letters and digits, so "zg 123-ab" with uppercase true becomes "ZG123AB". A
	 * result with nothing left returns null, and a null argument throws a NullPointerException.
	 */
	public static String normalizeLicencePlate(String licencePlate,
			boolean uppercase) {

		StringBuilder content = new StringBuilder();

		for (Character ch : licencePlate.toCharArray())
			if (Character.isLetterOrDigit(ch))
				content.append(ch);

		String plate = content.toString();

		if (uppercase)
			plate = content.toString().toUpperCase();

		if (plate == null || plate.trim().equals("")
				|| plate.trim().equalsIgnoreCase("null"))
			return null;

		return plate;
	}

	/**
	 * Text from the vehicle form: a licence plate (plate true) is normalised as above, a title is
	 * only trimmed.
	 */
	public static String prepareInput(String input, boolean plate) {

		// A null input throws in both branches.
		return plate ? normalizeLicencePlate(input, true) : input.trim();
	}

	/**
	 * Rows come back ordered by title. A closed database or an empty table gives an empty list.
	 */
	public static ArrayList getAll(SQLiteDatabase db) {

		ArrayList<Vehicle> vehicles = new ArrayList<Vehicle>();

		if (db.isOpen()) {

			Cursor cursor = db
					.rawQuery(
							"SELECT id, title, licence_plate, is_active FROM vehicles order by title",
							null);

			int numRow = cursor.getCount();

			// A lone vehicle is always reported as active, whatever its stored flag says.
			if (numRow == 1) {
				cursor.moveToFirst();
				Vehicle vehicle = new Vehicle();
				vehicle.id = cursor.getInt(0);
				vehicle.title = cursor.getString(1);
				vehicle.licencePlate = cursor.getString(2);
				vehicle.active = true;

				vehicles.add(vehicle);

			} else {
				for (int j = 0; j < numRow; j++) {

					cursor.moveToPosition(j);

					Vehicle vehicle = new Vehicle();
					vehicle.id = cursor.getInt(0);
					vehicle.title = cursor.getString(1);
					vehicle.licencePlate = cursor.getString(2);
					if (cursor.getInt(3) != 0)
						vehicle.active = true;

					vehicles.add(vehicle);

				}
			}

			cursor.close();

		}

		return vehicles;

	}

	public static Vehicle getActive(SQLiteDatabase db) {

		Vehicle activeVehicle = new Vehicle();

		if (db.isOpen()) {

			// SELECT * relies on the column order id, title, licence_plate, is_active for the
			// indexes used below.
			Cursor cursor = db.rawQuery("SELECT * FROM vehicles", null);

			int numRow = cursor.getCount();

			if (numRow == 1) {

				cursor.moveToFirst();

				activeVehicle.id = cursor.getInt(0);
				activeVehicle.title = cursor.getString(1);
				activeVehicle.licencePlate = cursor.getString(2);
				activeVehicle.active = true;

				cursor.close();

				// The single row is written back as active, so its stored flag matches what is
				// returned.
				activeVehicle.update(db);

				return activeVehicle;

			}

			for (int j = 0; j < numRow; j++) {

				cursor.moveToPosition(j);

				// Returns the first row whose flag is non-zero. If none is found, or the database
				// is closed, the result is null.
				if (cursor.getInt(3) != 0) {
					activeVehicle.id = cursor.getInt(0);
					activeVehicle.title = cursor.getString(1);
					activeVehicle.licencePlate = cursor.getString(2);
					activeVehicle.active = true;
					cursor.close();
					return activeVehicle;
				}
			}

			cursor.close();
		}

		return null;

	}

	private static boolean deactivateAll(SQLiteDatabase db) {

		if (db.isOpen()) {

			if (db.isReadOnly()) {

				return false;

			}

			ContentValues args = new ContentValues();
			args.put("is_active", 0);

			// Sets is_active to 0 on every row. It reports true only when exactly one row changed,
			// and insert and update ignore the result.
			if (db.update("vehicles", args, null, null) != 1) {
				return false;
			}

			return true;

		} else {
			return false;
		}

	}

	public final long getId() {
		return id;
	}

	public final void setId(long id) {
		this.id = id;

	}

	public final void setLicencePlate(String plate) {
		this.licencePlate = plate;

	}

	public final void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * An active vehicle first clears the flag on all others, so at most one row is active. A
	 * constraint violation returns false with the table as it was (the flags too), and the
	 * assigned id is left as whatever was there before.
	 */
	public final boolean insert(SQLiteDatabase db) {

		if (db.isOpen()) {

			ContentValues vals = new ContentValues();
			vals.put("title", this.title);
			vals.put("licence_plate", this.licencePlate);
			vals.put("is_active", this.active ? 1 : 0);

			db.beginTransaction();

			try {
				if (this.active)
					deactivateAll(db);

				// insertOrThrow returns the new row id, which replaces this object's id.
				id = db.insertOrThrow("vehicles", null, vals);
				db.setTransactionSuccessful();
			} catch (SQLiteConstraintException e) {

				MapUtils.log("TESTER", "rikavela");

				return false;

			} finally {
				db.endTransaction();
			}

			if (id != -1L) {

				return true;

			}
		}

		return false;

	}

	public final String getLicencePlate() {
		return licencePlate;
	}

	/**
	 * Clears every active flag before saving, then succeeds only if exactly one row with this id
	 * was updated; a constraint violation returns false with the table as it was.
	 */
	public final boolean update(SQLiteDatabase db) {

		if (db.isOpen()) {

			db.beginTransaction();

			try {
				if (this.active)
					deactivateAll(db);

				ContentValues args = new ContentValues();
				args.put("is_active", this.active ? 1 : 0);
				args.put("title", this.title);
				args.put("licence_plate", this.licencePlate);

				// The id is concatenated into the where clause, and a row is matched only by that
				// id.
				if (db.update("vehicles", args, " id= " + id, null) != 1)
					return false;
				db.setTransactionSuccessful();
				return true;
			} catch (SQLiteConstraintException e) {
				return false;
			} finally {
				db.endTransaction();
			}
		}

		return false;
	}

	public final void setTitle(String title2) {
		this.title = title2;
	}

	public final String getTitle() {
		return title;
	}

	/**
	 * Returns false when the database is closed or read-only, or when no row had this id. Deleting
	 * the active vehicle does not move the flag to another row.
	 */
	public final boolean delete(SQLiteDatabase db) {

		long vehicleId = this.id;

		int affected = 0;

		if (db.isOpen()) {

			if (!db.isReadOnly()) {

				affected = db.delete("vehicles", " id=" + vehicleId, null);
			}

		}

		return affected != 0;

	}

	public final boolean isActive() {
		return active;
	}

	/**
	 * Produces text such as "Car (ZG123AB)". A null plate appears as "null".
	 */
	public final String getDisplayName() {

		StringBuilder displayName = new StringBuilder();

		displayName.append(this.title).append(" (").append(this.licencePlate)
				.append(")");

		return displayName.toString();

	}

	@Override
	public final String toString() {
		// Returns the plate alone, which may be null.
		return this.licencePlate;
	}
}
