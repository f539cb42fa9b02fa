/*
 * Models a club with address, contact details and WGS coordinates. It can be built in three ways:
 * from a JSON object, from a Parcel, or from just a region name. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order, and the CREATOR depends on
 * that match. toGeoPoint converts the coordinates for map display, and getFormattedAddress builds
 * a multi-line text block from whichever fields are present. The distance field is filled in later
 * by callers and is never parsed or parcelled.
 */
package com.taltevio.hak.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.maps.GeoPoint;

import org.json.JSONException;
import org.json.JSONObject;

public class Club implements Parcelable {

	private static String membershipIdKey = "MembershipClubID";

	private static String clubTypeKey = "ClubType";

	private static String prettyNameKey = "PrettyName";

	private static String streetAddressKey = "StreetAddress";

	private static String postalNoKey = "PostalNo";

	private static String locationNameKey = "LocationName";

	public static String regionNameKey = "RegionName";

	private static String emailKey = "Email";

	private static String urlKey = "Url";

	private static String phoneKey = "Phone";

	private static String faxKey = "Fax";

	public static String wgsYKey = "WGS_Y";

	public static String wgsXKey = "WGS_X";

	private int membershipId = 0;

	private String clubType = null;

	private String prettyName = null;

	private String streetAddress = null;

	private int postalNo = 0;

	private String locationName = null;

	private String regionName = null;

	private String email = null;

	private String url = null;

	private String phone = null;

	private String fax = null;

	private double wgsY = 0.0;

	private double wgsX = 0.0;

	/**
	 * Filled in only through setDistance. It is not written to the Parcel, so a parcelled copy
	 * comes back with 0.0.
	 */
	private double distance = 0.0;

	/**
	 * Reads fields in exactly the order writeToParcel writes them, two ints, nine strings and two
	 * doubles in total. Reordering either side scrambles every field that follows.
	 */
	public Club(final Parcel in) {
		membershipId = in.readInt();
		clubType = in.readString();
		prettyName = in.readString();
		streetAddress = in.readString();
		postalNo = in.readInt();
		locationName = in.readString();
		regionName = in.readString();
		email = in.readString();
		url = in.readString();
		phone = in.readString();
		fax = in.readString();
		wgsY = in.readDouble();
		wgsX = in.readDouble();

	}

	/**
	 * Only the region is set. Numbers stay 0 and every other string stays null, so
	 * getFormattedAddress produces just the region followed by a newline.
	 */
	public Club(String region) {
		this.regionName = region;
	}

	public Club(final JSONObject jObject) {
		try {
			membershipId = jObject.getInt(membershipIdKey);
			clubType = jObject.getString(clubTypeKey);
			prettyName = jObject.getString(prettyNameKey);
			streetAddress = jObject.getString(streetAddressKey);
			postalNo = jObject.getInt(postalNoKey);
			locationName = jObject.getString(locationNameKey);
			regionName = jObject.getString(regionNameKey);
			email = jObject.getString(emailKey);
			url = jObject.getString(urlKey);
			phone = jObject.getString(phoneKey);
			fax = jObject.getString(faxKey);
			// A JSON null coordinate turns into the text "null" through getString. In that case
			// getDouble is skipped and the coordinate stays 0.0, so no exception is thrown.
			String tmp = jObject.getString(wgsYKey);
			if (!tmp.equals("null"))
				wgsY = jObject.getDouble(wgsYKey);
			tmp = jObject.getString(wgsXKey);
			if (!tmp.equals("null"))
				wgsX = jObject.getDouble(wgsXKey);

		} catch (final JSONException e) {
			e.printStackTrace();
		}

	}

	public final double getDistance() {
		return distance;
	}

	public final void setDistance(final double distance) {
		this.distance = distance;
	}

	public final String getPrettyName() {
		return prettyName;
	}

	public final String getStreetAddress() {
		return streetAddress;
	}

	public final int getPostalNo() {
		return postalNo;
	}

	public final String getLocationName() {
		return locationName;
	}

	public final double getWgsY() {
		return wgsY;
	}

	public final double getWgsX() {
		return wgsX;
	}

	public final String getEmail() {
		return email;
	}

	public final String getUrl() {
		return url;
	}

	public final String getPhone() {
		return phone;
	}

	public final String getFax() {
		return fax;
	}

	public final String getRegionName() {
		return regionName;
	}

	/**
	 * Converts degrees to integer microdegrees, truncating toward zero. For example, 45.815 gives
	 * 45815000. wgsY is used as latitude and wgsX as longitude.
	 */
	public final GeoPoint toGeoPoint() {

		final int lat = (int) (wgsY * 1E6);
		final int lng = (int) (wgsX * 1E6);
		return new GeoPoint(lat, lng);
	}

	/**
	 * The first line joins street, postal number and region, for example "S", 12345 and "R" give
	 * "S, 12345 R" followed by a newline. The newline is added only if at least one of these three
	 * is present.
	 */
	public final String getFormattedAddress() {

		boolean newLine = false;

		StringBuilder content = new StringBuilder();

		if (streetAddress != null) {
			content.append(streetAddress);
			newLine = true;
		}

		// A postal number of 0 is treated as absent.
		if (postalNo != 0) {

			if (newLine) {
				content.append(", ");
			}

			content.append(postalNo);

			newLine = true;
		}

		if (regionName != null) {

			if (newLine) {
				content.append(" ");
			}

			content.append(regionName);

			newLine = true;
		}

		if (newLine) {
			content.append("\n");
		}

		newLine = false;

		// Contact fields are skipped both when they are null and when they hold the literal text
		// "null", which is what JSON nulls become after getString.
		if (phone != null && !phone.equals("null")) {
			content.append(phone).append("\n");
			newLine = true;
		}

		if (fax != null && !fax.equals("null")) {

			if (newLine)
				content.append(", ");

			content.append(fax).append("\n");
		}

		if (email != null && !email.equals("null")) {
			content.append(email).append("\n");
		}

		if (url != null && !url.equals("null")) {
			content.append(url);
		}

		return content.toString();
	}

	/**
	 * Must stay in step with the Parcel constructor's read order.
	 */
	@Override
	public void writeToParcel(final Parcel out, final int flags) {
		out.writeInt(membershipId);
		out.writeString(clubType);
		out.writeString(prettyName);
		out.writeString(streetAddress);
		out.writeInt(postalNo);
		out.writeString(locationName);
		out.writeString(regionName);
		out.writeString(email);
		out.writeString(url);
		out.writeString(phone);
		out.writeString(fax);
		out.writeDouble(wgsY);
		out.writeDouble(wgsX);
	}

	/**
	 * Parcel unmarshalling of Club goes through ClubCreatorAlt, which calls Club(Parcel).
	 */
	public static final Parcelable.Creator CREATOR = new ClubCreatorAlt();

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written to the Parcel.
		return 0;
	}

}
