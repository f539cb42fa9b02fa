package com.taltevio.hak.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.taltevio.cti.R;

import java.util.ArrayList;

/**
 * Markers on a map. With taps enabled, a tapped marker shows its title and snippet in a balloon
 * above it; when the models behind the markers are known (setGasStations), a tap on the balloon
 * opens the details of the tapped one.
 */
public class MapOverlay extends ItemizedOverlay<OverlayItem> implements View.OnClickListener {

	final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
	private final int balloonBottomOffset;
	private Context context;
	private MapView mapView;
	private boolean tapsEnabled = false;
	private BalloonOverlay balloon;
	private int tappedIndex;

	// the models behind the markers, in the same order, and the screen that shows one of them
	private ArrayList<? extends Parcelable> models;
	private String detailsActivity;
	private String modelKey;
	private boolean gasPoi;

	public MapOverlay(Drawable defaultMarker) {
		// Bounds are set before the offset below reads them.
		super(boundIfUnbound(defaultMarker));
		// the balloon's bottom sits on the marker's top
		balloonBottomOffset = -defaultMarker.getBounds().top;
		// ItemizedOverlay only knows its items through populate; this keeps it in step even before
		// any marker is added.
		populate();
	}

	/**
	 * A marker without bounds is neither drawn nor tapped: it gets its bottom centre on the
	 * point. Markers already bounded (HakMapActivity.scaleMarker centres them) stay as they are.
	 */
	private static Drawable boundIfUnbound(Drawable marker) {
		return marker.getBounds().isEmpty() ? boundCenterBottom(marker) : marker;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setMapView(MapView mapView) {
		this.mapView = mapView;
	}

	public void enableTaps() {
		tapsEnabled = true;
	}

	public void addItem(OverlayItem item) {
		items.add(item);
		// Each add repopulates; adding n markers this way repopulates n times.
		populate();
	}

	public void setGasStations(ArrayList<? extends Parcelable> gasStations) {
		setDetails(gasStations, "PoiItemDetailsActivity", "poiItem");
		gasPoi = true;
	}

	/**
	 * A tap on the balloon opens the app's activity of that name with the tapped marker's model
	 * under modelKey. The activity goes by name: utils builds without the screens.
	 */
	final void setDetails(ArrayList<? extends Parcelable> models, String activityName, String modelKey) {
		this.models = models;
		// The app's package name is built in; a renamed package finds no screen.
		this.detailsActivity = "com.taltevio.hak." + activityName;
		this.modelKey = modelKey;
	}

	@Override
	protected OverlayItem createItem(int i) {
		return items.get(i);
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	protected boolean onTap(int index) {
		if (!tapsEnabled) {
			return false;
		}
		tappedIndex = index;
		// One balloon for the overlay, moved to each tapped marker.
		if (balloon == null) {
			balloon = new BalloonOverlay(context, balloonBottomOffset, R.layout.balloon_overlay);
			balloon.setOnClickListener(this);
		} else {
			// Removed before adding it again, since a view can have only one parent.
			mapView.removeView(balloon);
		}
		OverlayItem item = getItem(index);
		balloon.setItem(item);
		// Placed at the marker's point with its bottom centre there, lifted by
		// balloonBottomOffset.
		mapView.addView(balloon, new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, item.getPoint(), MapView.LayoutParams.BOTTOM_CENTER));
		return true;
	}

	/**
	 * A tap on the balloon.
	 */
	@Override
	public void onClick(View view) {
		// Markers beyond the list of models open nothing.
		if (models != null && tappedIndex < models.size()) {
			Intent intent = new Intent().setClassName(context, detailsActivity);
			// The model at the tapped marker's index; the two lists must be in the same order.
			intent.putExtra(modelKey, models.get(tappedIndex));
			if (gasPoi) {
				intent.putExtra("isGasPoi", true);
			}
			context.startActivity(intent);
		}
	}
}
