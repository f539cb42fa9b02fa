/*
 * WebView client for the impressum screen that hides the given layout once a page finishes
 * loading; all other page handling is WebViewClient's default.
 */
package com.taltevio.hak;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

final class ImpressumPageClient extends WebViewClient {
	
	final ImpressumActivity activity;
	final RelativeLayout layout;
	
	ImpressumPageClient(ImpressumActivity activity, RelativeLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}
	
	@Override
	public final void onPageFinished(WebView _view, String _url) {
		super.onPageFinished(_view, _url);
    	
		layout.setVisibility(View.GONE);
	}

}
