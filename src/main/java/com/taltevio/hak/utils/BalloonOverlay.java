/*
 * Map balloon view: it wraps a width-capped MaxWidthLinearLayout, inflates the given layout into
 * it and lets the close image hide that inner layout. setItem shows the inner layout again and
 * fills the title and snippet from an OverlayItem, so a closed balloon reappears for the next
 * item.
 */
package com.taltevio.hak.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.maps.OverlayItem;
import com.taltevio.cti.R;

public final class BalloonOverlay extends FrameLayout {

	// views
	private LinearLayout layout;
	private TextView titleView;
	private TextView snippetView;
	
	private int layoutId;
	
	public BalloonOverlay(Context context, int balloonBottomOffset, int layoutId) {
		
		super(context);
		
		// Must be set before inflateViews, which reads it.
		this.layoutId = layoutId;

		// Pixel padding of 10 on the left and right, with the caller's offset at the bottom.
		setPadding(10, 0, 10, balloonBottomOffset);
		
		layout = new MaxWidthLinearLayout(this, context);
		layout.setVisibility(View.VISIBLE);
		
		inflateViews(context, layout);
		
		LayoutParams params = new LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.NO_GRAVITY;
		addView(layout, params);
	}
	
	// same as the three-argument constructor, the extra argument is ignored
	public BalloonOverlay(Context context, int balloonBottomOffset, int layoutId, byte marker) {
		
		this(context, balloonBottomOffset, layoutId);
	}
	
	private void inflateViews(Context context, ViewGroup group) {
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a non-null root the inflated views are attached to group and group itself is
		// returned, so the lookups below search the inner layout.
		View view = inflater.inflate(layoutId, group);
		
		titleView = (TextView) view.findViewById(R.id.balloon_item_title);
		snippetView = (TextView) view.findViewById(R.id.balloon_item_snippet);
		
		ImageView imageView = (ImageView) view.findViewById(R.id.balloon_close);
		// Passing the inner layout rather than this frame means a close hides only the content,
		// which setItem later restores.
		imageView.setOnClickListener(new BalloonCloseListener(this, group));
	}
	
	public final void setItem(OverlayItem object) {
		
		layout.setVisibility(View.VISIBLE);
		
		LinearLayout layout = this.layout;
		
		// set title
		if (null != object.getTitle()) {
			
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(object.getTitle());
			
		} else {
			
			titleView.setText("");
			// INVISIBLE rather than GONE keeps the empty title's space, so the layout does not
			// shift.
			titleView.setVisibility(View.INVISIBLE);
		}
		
	    // set snippet message
	    if (null != object.getSnippet()) {
	    	
	    	snippetView.setVisibility(View.VISIBLE);
	    	snippetView.setText(object.getSnippet());
	    	
	    } else {
	    	
	    	snippetView.setText("");
	    	snippetView.setVisibility(View.INVISIBLE);
	    }
	}
}
