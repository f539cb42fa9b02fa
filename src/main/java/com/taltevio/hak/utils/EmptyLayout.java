/*
 * Placeholder view built in code: a faded logo centred in the parent with a grey message below it,
 * which defaults to the no-data string; showNoVehicles swaps in the no-vehicles text.
 */
package com.taltevio.hak.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevio.cti.R;

public class EmptyLayout extends RelativeLayout {

	private TextView emptyText;
	private ImageView logoView;
	
	public EmptyLayout(Context context, AttributeSet attrs) {

		super(context, attrs);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, 0);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

		logoView = new ImageView(getContext());
		logoView.setImageResource(R.drawable.hak_logo_titlebar);
		logoView.setPadding(0, 0, 0, 30);
		
		// increase transparency of the logo image
		logoView.setAlpha(64);
		// An explicit id is needed because the text's BELOW rule refers to the logo by id.
		logoView.setId(100);
		
		addView(logoView, params);

		// define parameters for text view and set margins and rules
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(30, 0, 30, 0);
		params.addRule(RelativeLayout.BELOW, logoView.getId());
		
		emptyText = new TextView(getContext());
		emptyText.setText(R.string.gen_no_data_available);
		emptyText.setPadding(0, 10, 0, 0);
		// ARGB alpha 40 hex is 64, so the text is black at the same quarter opacity as the logo.
		emptyText.setTextColor(Color.parseColor("#40000000"));
		emptyText.setGravity(Gravity.CENTER);

		addView(emptyText, params);
	}
	
	public final void showNoVehicles() {
		
		emptyText.setText(R.string.vehicles_no_vehicles);
	}
}
