/*
 * Holds one road closure read from JSON: a county id, the road, the location, and the start and
 * end times as raw strings. The public counties array holds twenty-one county names in a fixed
 * order for callers to use. A JSON error is printed, and the fields after the failing key stay
 * null or 0.
 */
package com.taltevio.hak.model;

import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class RoadClosure implements Serializable {

	/**
	 * Read from the ZupanijaID key.
	 */
	private int countyId;

	private String road;

	private String location;

	private String validFrom;

	private String validTo;
	
	public static final Parcelable.Creator CREATOR = new ClubCreatorThird();

	/**
	 * Twenty-one names, so valid positions run from 0 to 20.
	 */
	public final static String counties[] = { "Zagrebačka",
			"Krapinsko-Zagorska", "Sisačko-Moslavačka", "Karlovačka",
			"Varaždinska", "Koprivničko-Križevačka", "Bjelovarsko-Bilogorska",
			"Primorsko-Goranska", "Ličko-Senjska", "Virovitičko-Podravska",
			"Požeško-Slavonska", "Brodsko-Posavska", "Zadarska",
			"Osječko-Baranjska", "Šibensko-Kninska", "Vukovarsko-Srijemska",
			"Splitsko-Dalmatinska", "Istarska", "Dubrovačko-Neretvanska",
			"Međimurska", "Grad Zagreb" };

	public RoadClosure(final JSONObject jObject) {

		try {

			countyId = jObject.getInt("ZupanijaID");
			road = jObject.getString("Cesta");
			location = jObject.getString("Lokacija");
			// The validity times are kept as received text and are not parsed into dates.
			validFrom = jObject.getString("VrijemeOd");
			validTo = jObject.getString("VrijemeDo");

		} catch (JSONException e) {

			e.printStackTrace();
		}

	}

	public final String getRoad() {
		return road;
	}

	public final String getLocation() {
		return location;
	}

	public final String getValidFrom() {
		return validFrom;
	}

	public final String getValidTo() {
		return validTo;
	}

	
}
