/*
 * Tab content factory that returns the RelativeLayout given at construction as the content for
 * whatever tab the TabHost asks for, regardless of the tag.
 */
package com.taltevio.hak;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;

final class NearbyCategoryAltTabFactory implements TabHost.TabContentFactory {

	final NearbyCategoryActivity activity;
	final RelativeLayout layout;

	NearbyCategoryAltTabFactory(NearbyCategoryActivity activity, RelativeLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public final View createTabContent(String tag) {
		return layout;
	}
}
