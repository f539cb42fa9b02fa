/*
 * Switches the partner screen to the secondary tab, which shows the map, by clearing mapEnabled;
 * clicks while it is already clear do nothing. With partnerFlag set and webLoaded false, it shows
 * the loader until mapReady, then reveals the map. Otherwise both views are hidden behind the
 * empty layout.
 */
package com.taltevio.hak;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.taltevio.cti.R;

final class PartnerSecondaryTabClickListener implements View.OnClickListener {

	final PartnerActivity activity;
	final ImageButton activeButton;     // map or info
	final ImageButton inactiveButton;   // map or info
	final WebView webView;

	PartnerSecondaryTabClickListener(PartnerActivity activity, ImageButton activeButton, ImageButton inactiveButton, WebView webView) {
		this.activity = activity;
		this.activeButton = activeButton;
		this.inactiveButton = inactiveButton;
		this.webView = webView;
	}

	@Override
	public final void onClick(View v) {
		if (activity.mapEnabled) {
			activeButton.setImageResource(R.drawable.button_2_active);
			inactiveButton.setImageResource(R.drawable.button_1_inactive);
			activity.mapEnabled = false;
			if (!activity.webLoaded && activity.partnerFlag) {
				if (!activity.mapReady)  // show loader until map is ready
				{
					activity.loadingLayout.setVisibility(View.VISIBLE);
				} else   // map is ready, just show it
				{
					activity.loadingLayout.setVisibility(View.GONE);
					activity.mapView.setVisibility(View.VISIBLE);
					webView.setVisibility(View.GONE);
					// Without a location, the navigation and locate controls are left as they are;
					// PartnerLocationListener shows them when an update arrives.
					if (activity.location != null) {
						activity.navigationImage.setVisibility(View.VISIBLE);
						activity.locateMeButton.setVisibility(View.VISIBLE);
					}
				}
			} else {
				webView.setVisibility(View.GONE);
				activity.mapView.setVisibility(View.GONE);
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
