// Stand-in for the Google Maps v1 add-on's MapController, which can't be had: the add-on is not
// served by any registry. Moves and zooms its MapView; there are no tiles, so animateTo moves at
// once.
package com.google.android.maps;

public final class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void animateTo(GeoPoint point) {
		mapView.setCenter(point);
	}

	public void setCenter(GeoPoint point) {
		mapView.setCenter(point);
	}

	/**
	 * Clamps the level to 1..21 and returns the level set.
	 */
	public int setZoom(int zoomLevel) {
		return mapView.setZoomLevel(zoomLevel);
	}

	/**
	 * Sets the highest zoom level at which both spans (microdegrees) fit in the view. Before the
	 * view has a size the spans are kept and applied once it has one.
	 */
	public void zoomToSpan(int latitudeSpanE6, int longitudeSpanE6) {
		mapView.zoomToSpan(latitudeSpanE6, longitudeSpanE6);
	}
}
