/*
 * Holds one fuel price. It is built either from a JSON object, giving a remote entry with name,
 * price, trend and timestamps, or from a fuel type and vendor, giving a local entry. Both
 * constructors map the fuel type text to an index from 0 to 3. The local flag separates the two
 * kinds: it is true only for the vendor constructor and is cleared after a complete JSON parse.
 */
package com.taltevio.hak.model;

import java.io.Serializable;

import com.taltevio.hak.utils.DigitUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class FuelPrice implements Serializable {

	private String fuelType;
	private String fuelId;
	private String vendorName;
	private String name;
	private double price;
	private long timestamp;
	private String trend;
	/**
	 * Set to 0, 1, 2 or 3 for the four recognised type strings. Any other text leaves it at 0, the
	 * same value as the first type.
	 */
	private int fuelTypeIndex;
	private String timestampFormatted;
	private FuelVendor vendor;
	private boolean local;

	/**
	 * The fuelType argument only selects the index; the fuelType field stays null. Name, price and
	 * timestamps keep their defaults, and a null fuelType throws on the first equals call.
	 */
	public FuelPrice(String fuelType, FuelVendor vendor) {

		if (fuelType.equals("Benzin"))
			fuelTypeIndex = 0;
		else if (fuelType.equals("Dizel"))
			fuelTypeIndex = 1;
		else if (fuelType.equals("Autoplin"))
			fuelTypeIndex = 2;
		else if (fuelType.equals("Ostalo"))
			fuelTypeIndex = 3;

		this.vendor = vendor;

		local = true;

	}

	/**
	 * This path never sets vendor, so getVendor returns null here. The vendor is kept only as the
	 * vendorName text.
	 */
	public FuelPrice(final JSONObject jObject) {

		try {
			fuelType = jObject.getString("FuelType");
			fuelId = jObject.getString("FuelID");
			vendorName = jObject.getString("Vendor");
			name = jObject.getString("Name");
			price = jObject.getDouble("Price");
			// Only the text left after DigitUtils.extractDigits is parsed as a long.
			timestamp = Long.parseLong(DigitUtils.extractDigits(jObject
					.getString("Timestamp")));
			trend = jObject.getString("Trend");
			timestampFormatted = jObject.getString("TimestampFormatted");

			if (fuelType.equals("Benzin"))
				fuelTypeIndex = 0;
			else if (fuelType.equals("Dizel"))
				fuelTypeIndex = 1;
			else if (fuelType.equals("Autoplin"))
				fuelTypeIndex = 2;
			else if (fuelType.equals("Ostalo"))
				fuelTypeIndex = 3;

			// Only reached when every key parsed; after a JSON or number error the flag keeps its
			// default false.
			local = false;

		} catch (JSONException e) {

			e.printStackTrace();
		} catch (NumberFormatException e) {

			e.printStackTrace();
		}

	}

	public final FuelVendor getVendor() {
		return vendor;
	}

	public final boolean isLocal() {
		return local;
	}

	public final String getName() {
		return name;
	}

	public final double getPrice() {
		return price;
	}

	public final String getTimestampFormatted() {
		return timestampFormatted;
	}

	public final String getTrend() {
		return trend;
	}

}
