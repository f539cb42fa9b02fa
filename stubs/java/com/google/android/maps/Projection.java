// Stand-in for the Google Maps v1 add-on's Projection, which can't be had: the add-on is not
// served by any registry. A plain linear mapping between microdegrees and the map's pixels around
// its centre (the centre is the middle of the view), scaled by the zoom level: at level z a
// degree is 256 * 2^z / 360 pixels both ways. toPixels and fromPixels are each other's inverse.
package com.google.android.maps;

import android.graphics.Point;

public final class Projection {

	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	static double pixelsPerDegree(int zoomLevel) {
		return 256.0 * (1 << zoomLevel) / 360.0;
	}

	/**
	 * Microdegrees covered by one pixel at the map's current zoom level.
	 */
	double e6PerPixel() {
		return 1E6 / pixelsPerDegree(mapView.getZoomLevel());
	}

	public GeoPoint fromPixels(int x, int y) {
		GeoPoint center = mapView.getMapCenter();
		double e6PerPixel = e6PerPixel();
		double latitudeE6 = center.getLatitudeE6() - (y - mapView.getHeight() / 2.0) * e6PerPixel;
		double longitudeE6 = center.getLongitudeE6() + (x - mapView.getWidth() / 2.0) * e6PerPixel;
		return new GeoPoint((int) Math.round(latitudeE6), (int) Math.round(longitudeE6));
	}

	/**
	 * Fills out (or a new Point when out is null) with the pixel of the given point.
	 */
	public Point toPixels(GeoPoint in, Point out) {
		GeoPoint center = mapView.getMapCenter();
		double e6PerPixel = e6PerPixel();
		if (out == null) {
			out = new Point();
		}
		out.x = (int) Math.round(mapView.getWidth() / 2.0 + (in.getLongitudeE6() - center.getLongitudeE6()) / e6PerPixel);
		// Latitude maps linearly here, unlike the Mercator projection of the real map, so pixels
		// drift apart away from the centre.
		out.y = (int) Math.round(mapView.getHeight() / 2.0 - (in.getLatitudeE6() - center.getLatitudeE6()) / e6PerPixel);
		return out;
	}
}
