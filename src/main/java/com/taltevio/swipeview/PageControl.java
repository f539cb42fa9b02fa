/*
 * Draws a page indicator as a LinearLayout of small oval views, one per page, grey except for the
 * current page's dot, which is white. setPageCount rebuilds the dots and reapplies the stored
 * page, so the count and the page can be set in either order.
 */
package com.taltevio.swipeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of dots, one per page of a SwipeView; the current page's dot is lit.
 */
public class PageControl extends LinearLayout {

	/**
	 * Dot side in pixels; half of it is the margin on every side, so each dot takes 12 px plus 6
	 * px around it.
	 */
	private static final int DOT_SIZE = 12;

	private int currentPage;

	public PageControl(Context context) {
		this(context, null);
	}

	public PageControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int pageCount) {
		removeAllViews();
		for (int i = 0; i < pageCount; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DOT_SIZE, DOT_SIZE);
			params.setMargins(DOT_SIZE / 2, DOT_SIZE / 2, DOT_SIZE / 2, DOT_SIZE / 2);
			addView(new View(getContext()), params);
		}
		setCurrentPage(currentPage);
	}

	/**
	 * A page outside 0..count-1 lights no dot; each call gives every dot a new drawable.
	 */
	public void setCurrentPage(int page) {
		currentPage = page;
		for (int i = 0; i < getChildCount(); i++) {
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			dot.setColor(i == page ? Color.WHITE : Color.GRAY);
			getChildAt(i).setBackgroundDrawable(dot);
		}
	}
}
