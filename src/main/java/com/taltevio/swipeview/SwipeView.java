package com.taltevio.swipeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Horizontal pager. Pages sit side by side in one inner LinearLayout (the view's only child),
 * each as wide as the view; a swipe snaps to the nearest page, and a PageControl, when set, shows
 * the current one.
 */
public class SwipeView extends HorizontalScrollView {

	private final LinearLayout pages;
	private PageControl pageControl;
	private int currentPage;

	public SwipeView(Context context) {
		this(context, null);
	}

	public SwipeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		pages = new LinearLayout(context);
		pages.setOrientation(LinearLayout.HORIZONTAL);
		// super.addView, because this class's addView overrides send pages into the inner layout.
		// A HorizontalScrollView takes one child only, so this layout is that child and every page
		// goes inside it.
		super.addView(pages, -1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Adds a page. */
	@Override
	public void addView(View page) {
		addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Adds a page; its width is set to the view's width when measured. */
	@Override
	public void addView(View page, ViewGroup.LayoutParams params) {
		// Pages go into the inner layout, not into this view, which already holds its one allowed
		// child.
		pages.addView(page, params);
		if (pageControl != null)
			pageControl.setPageCount(pages.getChildCount());
	}

	/**
	 * Syncs count and current page at once, since pages may have been added before a control was
	 * set. The argument must be non-null: it is dereferenced right away.
	 */
	public void setPageControl(PageControl pageControl) {
		this.pageControl = pageControl;
		pageControl.setPageCount(pages.getChildCount());
		pageControl.setCurrentPage(currentPage);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Every page gets the view's width before super measures, so one page fills the viewport.
		// For example, width 480 with 3 pages gives a 1440-wide row.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		for (int i = 0; i < pages.getChildCount(); i++)
			pages.getChildAt(i).getLayoutParams().width = width;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Left empty so a fast swipe stops where the finger lifts, and onTouchEvent then snaps to a
	 * whole page.
	 */
	@Override
	public void fling(int velocityX) {
		// Pages snap on release instead of scrolling freely.
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = super.onTouchEvent(event);
		int action = event.getAction();
		// The width check keeps a touch before the first layout from dividing by zero.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getWidth() > 0) {
			// Rounds to the nearest page. With width 480, scrollX 250 gives (250+240)/480 = 1, and
			// scrollX 230 gives 0.
			currentPage = (getScrollX() + getWidth() / 2) / getWidth();
			smoothScrollTo(currentPage * getWidth(), 0);
			if (pageControl != null)
				pageControl.setCurrentPage(currentPage);
		}
		return handled;
	}
}
