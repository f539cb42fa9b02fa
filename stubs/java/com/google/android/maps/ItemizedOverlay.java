// Stand-in for the Google Maps v1 add-on's ItemizedOverlay, which can't be had: the add-on is not
// served by any registry. Draws the markers of a list of OverlayItems that a subclass creates in
// populate(), and hands a tap that lands on a marker to onTap(index).
package com.google.android.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	private final Drawable defaultMarker;
	private final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	/**
	 * Sets the marker's bounds so that the middle of its bottom edge sits on the item's point.
	 */
	protected static Drawable boundCenterBottom(Drawable marker) {
		int width = marker.getIntrinsicWidth();
		int height = marker.getIntrinsicHeight();
		marker.setBounds(-width / 2, -height, width - width / 2, 0);
		return marker;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	/**
	 * Takes the items from createItem(0) to createItem(size() - 1); call it whenever they change.
	 */
	protected final void populate() {
		items.clear();
		for (int i = 0; i < size(); i++) {
			items.add(createItem(i));
		}
	}

	public final Item getItem(int position) {
		return items.get(position);
	}

	/**
	 * A tap on the marker of the item at index; true when it was handled.
	 */
	protected boolean onTap(int index) {
		return false;
	}

	private Drawable markerOf(Item item) {
		return item.marker != null ? item.marker : defaultMarker;
	}

	/**
	 * Markers are drawn in the non-shadow pass, the first item at the bottom.
	 */
	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		// No marker shadow is drawn here, unlike the add-on, which draws one in the shadow pass.
		if (shadow) {
			return;
		}
		Point point = new Point();
		for (Item item : items) {
			Drawable marker = markerOf(item);
			if (marker != null) {
				mapView.getProjection().toPixels(item.getPoint(), point);
				canvas.save();
				canvas.translate(point.x, point.y);
				marker.draw(canvas);
				canvas.restore();
			}
		}
	}

	/**
	 * Finds the top marker whose bounds, placed at its item's pixel, hold the tapped pixel, and
	 * hands its index to onTap(index).
	 */
	@Override
	public boolean onTap(GeoPoint tapped, MapView mapView) {
		Point tap = mapView.getProjection().toPixels(tapped, null);
		Point point = new Point();
		for (int i = items.size() - 1; i >= 0; i--) {
			Drawable marker = markerOf(items.get(i));
			if (marker != null) {
				mapView.getProjection().toPixels(items.get(i).getPoint(), point);
				Rect bounds = marker.getBounds();
				if (bounds.contains(tap.x - point.x, tap.y - point.y)) {
					return onTap(i);
				}
			}
		}
		return false;
	}
}
