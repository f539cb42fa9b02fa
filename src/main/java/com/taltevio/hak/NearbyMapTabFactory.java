/*
 * Tab content factory for the map tab; it ignores the tag and returns the layout given at
 * construction on every call.
 */
package com.taltevio.hak;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;

final class NearbyMapTabFactory implements TabHost.TabContentFactory {
	
	final NearbyActivity activity;
	final RelativeLayout layout;
	
	NearbyMapTabFactory(NearbyActivity activity, RelativeLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public final View createTabContent(String _tag) {
		return layout;
	}

}
