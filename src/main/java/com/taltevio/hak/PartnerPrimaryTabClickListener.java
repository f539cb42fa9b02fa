/*
 * Switches the partner screen to the primary tab by setting mapEnabled to true, and does nothing
 * if it is already set. When partnerFlag is set and webLoaded is false, it shows the web view and
 * hides the map, navigation image and locate button. Otherwise it hides both views and shows the
 * empty layout.
 */
package com.taltevio.hak;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.taltevio.cti.R;

final class PartnerPrimaryTabClickListener implements View.OnClickListener {

	final PartnerActivity activity;
	final ImageButton activeButton;     // map or info
	final ImageButton inactiveButton;   // map or info
	final WebView webView;

	PartnerPrimaryTabClickListener(PartnerActivity activity, ImageButton activeButton, ImageButton inactiveButton, WebView webView) {
		this.activity = activity;
		this.activeButton = activeButton;
		this.inactiveButton = inactiveButton;
		this.webView = webView;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.mapEnabled) {
			activeButton.setImageResource(R.drawable.button_1_active);
			inactiveButton.setImageResource(R.drawable.button_2_inactive);
			activity.mapEnabled = true;
			// partnerFlag is set by PartnerWebViewClient when the page finishes and cleared when
			// loading fails.
			if (!activity.webLoaded && activity.partnerFlag) {
				webView.setVisibility(View.VISIBLE);
				activity.mapView.setVisibility(View.GONE);
				activity.navigationImage.setVisibility(View.GONE);
				activity.locateMeButton.setVisibility(View.GONE);
				if (!activity.partnerFlag) {
					activity.loadingLayout.setVisibility(View.VISIBLE);
				} else {
					activity.loadingLayout.setVisibility(View.GONE);
				}
			} else {
				webView.setVisibility(View.GONE);
				activity.mapView.setVisibility(View.GONE);
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
