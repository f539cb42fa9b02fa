// Stand-in for the Google Maps v1 add-on's MyLocationOverlay, which can't be had: the add-on is
// not served by any registry. Fed by Android's LocationManager: enableMyLocation listens to the
// GPS and network providers, each fix is kept and drawn as a dot, and the runnables given to
// runOnFirstFix run once a fix exists.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class MyLocationOverlay extends Overlay implements LocationListener {

	private final LocationManager locationManager;
	private final MapView mapView;
	private final List<Runnable> firstFixRunnables = new ArrayList<Runnable>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Location lastFix;

	public MyLocationOverlay(Context context, MapView mapView) {
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.mapView = mapView;
		paint.setColor(Color.BLUE);
	}

	/**
	 * Asks for updates from the GPS and network providers the device has; true when at least one
	 * of them is enabled.
	 */
	public boolean enableMyLocation() {
		boolean enabled = false;
		List<String> providers = locationManager.getAllProviders();
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			if (providers.contains(provider)) {
				locationManager.requestLocationUpdates(provider, 0, 0, this);
				enabled |= locationManager.isProviderEnabled(provider);
			}
		}
		return enabled;
	}

	public void disableMyLocation() {
		locationManager.removeUpdates(this);
	}

	public Location getLastFix() {
		return lastFix;
	}

	/**
	 * Private in this stub, while the real MyLocationOverlay makes getMyLocation public, so
	 * callers of it compile only against the real class.
	 */
	private GeoPoint getMyLocation() {
		if (lastFix == null) {
			return null;
		}
		return new GeoPoint((int) (lastFix.getLatitude() * 1E6), (int) (lastFix.getLongitude() * 1E6));
	}

	/**
	 * Runs the runnable now when a fix exists (true), else on the thread that delivers the first
	 * fix (false).
	 */
	public boolean runOnFirstFix(Runnable runnable) {
		if (lastFix != null) {
			runnable.run();
			return true;
		}
		firstFixRunnables.add(runnable);
		return false;
	}

	@Override
	public void onLocationChanged(Location location) {
		lastFix = location;
		List<Runnable> runnables = new ArrayList<Runnable>(firstFixRunnables);
		firstFixRunnables.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		mapView.postInvalidate();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		GeoPoint myLocation = getMyLocation();
		if (!shadow && myLocation != null) {
			Point point = mapView.getProjection().toPixels(myLocation, null);
			canvas.drawCircle(point.x, point.y, 8, paint);
		}
	}
}
