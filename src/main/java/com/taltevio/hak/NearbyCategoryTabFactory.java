/*
 * Supplies the TabHost with the RelativeLayout given at construction as the content for every
 * requested tab tag.
 */
package com.taltevio.hak;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;

final class NearbyCategoryTabFactory implements TabHost.TabContentFactory {

	final NearbyCategoryActivity activity;
	final RelativeLayout layout;

	NearbyCategoryTabFactory(NearbyCategoryActivity activity, RelativeLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public final View createTabContent(String tag) {
		return this.layout;
	}
}
