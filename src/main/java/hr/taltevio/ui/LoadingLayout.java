/*
 * LinearLayout that inflates the loading layout as its only child, stretched to fill it, and keeps
 * the text view with id android.R.id.text1 as messageView.
 */
package hr.taltevio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hr.taltevio.data.LayoutIds;

public class LoadingLayout extends LinearLayout {
	private TextView messageView;

	public LoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View loadingView = inflater.inflate(LayoutIds.loadingLayout, null);
		final ViewGroup.LayoutParams fullParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		this.messageView = (TextView) loadingView
				.findViewById(android.R.id.text1);
		addView(loadingView, fullParams);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes every touch that reaches this view, so the touch is not passed
		// on to its parent or to views behind it.
		return true;
	}
}
