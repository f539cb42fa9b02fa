/*
 * Maps five setting kinds to default text resources and to SharedPreferences keys. Kinds 1 to 5
 * stand for phone number, registration plate, name and surname, member number, and sea member
 * number. getDefaultValue reads a kind's default from string resources, and saveValue writes a
 * value under that kind's key and commits at once. Instances are plain holders of one kind, name
 * and value.
 */
package com.taltevio.hak.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.taltevio.cti.R;

import java.io.Serializable;

public final class UserSettings implements Serializable {

	private String value;
	private String name;
	/**
	 * Uses the same codes, 1 to 5, as getDefaultValue and saveValue.
	 */
	private int kind;

	public UserSettings(int kind, String name, String value) {

		this.value = value;
		this.name = name;
		this.kind = kind;

	}

	/**
	 * Kinds 4 and 5 share the same default resource. Any kind outside 1 to 5 returns null.
	 */
	public static String getDefaultValue(Context application, int kind) {

		String val = null;

		switch (kind) {

		case 1:
			val = application.getString(R.string.default_cellphone_number);
			break;

		case 2:
			val = application
					.getString(R.string.default_registration_plate_number);
			break;

		case 3:
			val = application.getString(R.string.default_name_surname);
			break;

		case 4:
			val = application.getString(R.string.default_hak_member_number);
			break;

		case 5:
			val = application.getString(R.string.default_hak_member_number);
			break;
		}

		return val;
	}

	/**
	 * An unknown kind stores nothing, yet commit still runs. commit writes synchronously, and its
	 * boolean result is ignored.
	 */
	public static void saveValue(Context context, String val, int kind) {

		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPref.edit();

		switch (kind) {

		case 1:
			editor.putString("cellphone_number", val);
			break;

		case 2:
			editor.putString("registration_plate_number", val);
			break;

		case 3:
			editor.putString("name_and_surname", val);
			break;

		case 4:
			editor.putString("hak_member_number", val);
			break;

		case 5:
			editor.putString("hak_member_number_sea", val);
			break;
		}

		editor.commit();

	}

	public final String getName() {
		return name;
	}

	public final String getValue() {
		return value;
	}

	public final int getKind() {
		return kind;
	}

}
