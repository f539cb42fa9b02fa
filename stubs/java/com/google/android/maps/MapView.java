// Stand-in for the Google Maps v1 add-on's MapView, which can't be had: the add-on is not served
// by any registry, and it is a renderer. A ViewGroup that keeps a centre, a zoom level, a
// satellite flag and its overlays, and draws the overlays over a plain background (no tiles).
// A drag pans the map, a tap goes to the overlays' onTap, and children added with
// MapView.LayoutParams are placed at their point.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {

	static final int MIN_ZOOM_LEVEL = 1;
	static final int MAX_ZOOM_LEVEL = 21;

	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final int touchSlop;

	private GeoPoint center = new GeoPoint(0, 0);
	private int zoomLevel = MIN_ZOOM_LEVEL;
	private boolean satellite;

	// spans asked for before the view had a size
	private int pendingLatitudeSpanE6 = -1;
	private int pendingLongitudeSpanE6 = -1;

	// touch state: where the finger went down and where it was last, and whether it dragged
	private float downX, downY, lastX, lastY;
	private boolean dragging;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public MapController getController() {
		return controller;
	}

	public Projection getProjection() {
		return projection;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	int getZoomLevel() {
		return zoomLevel;
	}

	public void setSatellite(boolean satellite) {
		this.satellite = satellite;
		invalidate();
	}

	/**
	 * No zoom buttons are drawn; zooming is left to the code.
	 */
	public void setBuiltInZoomControls(boolean enabled) {
	}

	void setCenter(GeoPoint point) {
		center = point;
		requestLayout();
		invalidate();
	}

	int setZoomLevel(int level) {
		zoomLevel = Math.max(MIN_ZOOM_LEVEL, Math.min(MAX_ZOOM_LEVEL, level));
		requestLayout();
		invalidate();
		return zoomLevel;
	}

	void zoomToSpan(int latitudeSpanE6, int longitudeSpanE6) {
		if (getWidth() == 0 || getHeight() == 0) {
			pendingLatitudeSpanE6 = latitudeSpanE6;
			pendingLongitudeSpanE6 = longitudeSpanE6;
			return;
		}
		int level = MAX_ZOOM_LEVEL;
		while (level > MIN_ZOOM_LEVEL
				&& (getHeight() * 1E6 / Projection.pixelsPerDegree(level) < latitudeSpanE6
						|| getWidth() * 1E6 / Projection.pixelsPerDegree(level) < longitudeSpanE6)) {
			level--;
		}
		setZoomLevel(level);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (pendingLatitudeSpanE6 >= 0 && w > 0 && h > 0) {
			zoomToSpan(pendingLatitudeSpanE6, pendingLongitudeSpanE6);
			pendingLatitudeSpanE6 = -1;
			pendingLongitudeSpanE6 = -1;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		Point point = new Point();
		Rect frame = new Rect();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();
			if (child.getLayoutParams() instanceof LayoutParams) {
				LayoutParams params = (LayoutParams) child.getLayoutParams();
				projection.toPixels(params.point, point);
				Gravity.apply(params.alignment, width, height, new Rect(point.x, point.y, point.x, point.y), frame);
				child.layout(frame.left, frame.top, frame.right, frame.bottom);
			} else {
				child.layout(0, 0, width, height);
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		canvas.drawColor(satellite ? Color.rgb(40, 70, 40) : Color.rgb(235, 230, 215));
		List<Overlay> drawn = new ArrayList<Overlay>(overlays);
		for (Overlay overlay : drawn) {
			overlay.draw(canvas, this, true);
		}
		for (Overlay overlay : drawn) {
			overlay.draw(canvas, this, false);
		}
		super.dispatchDraw(canvas);
	}

	/**
	 * The overlays see each event first, the top one (last added) first. Otherwise a drag past
	 * the touch slop pans the map, and a lift without a drag is a tap, offered to the overlays'
	 * onTap from the top.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		List<Overlay> touched = new ArrayList<Overlay>(overlays);
		for (int i = touched.size() - 1; i >= 0; i--) {
			if (touched.get(i).onTouchEvent(event, this)) {
				return true;
			}
		}
		float x = event.getX();
		float y = event.getY();
		// No fling, double-tap or pinch zoom here, unlike the add-on; only a single drag pans.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = x;
			downY = lastY = y;
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(x - downX) + Math.abs(y - downY) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				double e6PerPixel = projection.e6PerPixel();
				setCenter(new GeoPoint((int) Math.round(center.getLatitudeE6() + (y - lastY) * e6PerPixel),
						(int) Math.round(center.getLongitudeE6() - (x - lastX) * e6PerPixel)));
				lastX = x;
				lastY = y;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!dragging) {
				GeoPoint point = projection.fromPixels((int) x, (int) y);
				for (int i = touched.size() - 1; i >= 0; i--) {
					if (touched.get(i).onTap(point, this)) {
						break;
					}
				}
			}
			break;
		}
		return true;
	}

	/**
	 * Places a child at a point of the map; alignment is a Gravity that says which part of the
	 * child sits on the point (BOTTOM_CENTER: the middle of its bottom edge).
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {

		public static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

		/**
		 * Only this point-anchored form exists here; the add-on also places children at view
		 * pixels.
		 */
		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
