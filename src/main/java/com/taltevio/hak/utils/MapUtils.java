package com.taltevio.hak.utils;

import android.util.Log;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

public final class MapUtils {

	/**
	 * Gives degrees, minutes and seconds with a hemisphere prefix; v == 2 means longitude and
	 * anything else latitude. Zero gets W or S.
	 */
	public static String formatCoordinate(double coord, int v) {

		// initialize coordinate char
		String c = (v == 2 ? (coord > 0 ? ("E: ") : ("W: ")) : (coord > 0 ? ("N: ") : ("S: ")));

		// Negative values use their magnitude, so -15.5 gives 15°30'0''.
		coord = coord < 0 ? -coord : coord;
		
		int degrees = (int) coord;
		int minutes = (int) ((coord - degrees) * 60);
		int seconds = (int) (((coord - degrees) * 60 - minutes) * 60);
		// Carries rounding overflow upward so 60 never appears.
		if (seconds == 60) {

			++minutes;
			seconds = 0;
		}

		if (minutes == 60) {

			++degrees;
			minutes = 0;
		}

		return c + degrees + "°" + minutes + "'" + seconds + "''";
	}

	public static void zoomToFit(GeoPoint currentLocation, GeoPoint destinationLocation, MapView mapView) {

		// check if we have a valid current location
		if (currentLocation == null) {

			currentLocation = LanguageUtils.getDefaultLocation(); // fall back to the default location
		}

		// A zero latitude or longitude counts as no destination; the span then becomes zero around
		// the current location.
		if (destinationLocation.getLatitudeE6() == 0 || destinationLocation.getLongitudeE6() == 0) {

			// nothing to fit, use the current location
			destinationLocation = currentLocation;
		}

		// calculate and zoom to span
		// multiply span with 1.05 for some padding
		int latitudeSpan = (int) (Math.abs(currentLocation.getLatitudeE6() - destinationLocation.getLatitudeE6()) * 1.05);
		int longitudeSpan = (int) (Math.abs(currentLocation.getLongitudeE6() - destinationLocation.getLongitudeE6()) * 1.05);

		mapView.getController().zoomToSpan(latitudeSpan, longitudeSpan);

		// center on middle point
		GeoPoint middleGeoPoint = new GeoPoint((currentLocation.getLatitudeE6() + destinationLocation.getLatitudeE6()) / 2,
				(currentLocation.getLongitudeE6() + destinationLocation.getLongitudeE6()) / 2);
		mapView.getController().animateTo(middleGeoPoint);
	}

	public static final void log(String tag, String msg) {

		if (LanguageUtils.DEBUG) {
			
			Log.d(tag, msg);
		}
	}
}
