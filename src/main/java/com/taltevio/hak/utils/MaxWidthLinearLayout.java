/*
 * Caps the balloon content's width at 280 dp, rounded to the nearest pixel, and keeps the parent's
 * measure mode. At density 2.0 the cap is 560 px, so a parent that offers 720 px measures the
 * content at 560.
 */
package com.taltevio.hak.utils;

import android.content.Context;
import android.widget.LinearLayout;

final class MaxWidthLinearLayout extends LinearLayout {

	final float DRAWER_HEIGHT_DP = 280; 
	final BalloonOverlay balloon;
	final float density;

	public MaxWidthLinearLayout(BalloonOverlay balloon, Context context) {
		
		super(context);
		
		this.balloon = balloon;
		density = getContext().getResources().getDisplayMetrics().density;	
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		int modeWidth = MeasureSpec.getMode(widthMeasureSpec); 
		int width = MeasureSpec.getSize(widthMeasureSpec); 
		int calculatedWidth = Math.min(width, (int) (DRAWER_HEIGHT_DP * density + 0.5f)); 
		super.onMeasure(MeasureSpec.makeMeasureSpec(calculatedWidth, modeWidth), heightMeasureSpec);
	}
}
