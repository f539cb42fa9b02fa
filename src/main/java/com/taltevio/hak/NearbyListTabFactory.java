/*
 * Tab content factory for the list tab that ignores the tag and returns the layout passed in, so
 * every call yields the same view.
 */
package com.taltevio.hak;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;

final class NearbyListTabFactory implements TabHost.TabContentFactory {
	
	final NearbyActivity activity;
	final RelativeLayout layout;
	
	NearbyListTabFactory(NearbyActivity activity, RelativeLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

    @Override
    public final View createTabContent(String _tag) {
    	return layout;
    }
    
}
