/*
 * Shows the membership services web page in a WebView with JavaScript enabled. WebViewFinishClient
 * receives this activity and can reach the package-visible loadingLayout.
 */
package com.taltevio.hak;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.taltevio.cti.R;

public class WebViewActivity extends HakActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_impressum_webview);

		setTitle(R.string.applock_hak_membership);

		webView = (WebView) findViewById(R.id.web_view);
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);

		webView.getSettings().setJavaScriptEnabled(true);
		// Scrollbars are drawn over the content inside the padding, so they take no layout width.
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new WebViewFinishClient(this));

		webView.loadUrl("https://go.roadassist.example/m-clanske-usluge?lang=hr");
	}

	private WebView webView;
	RelativeLayout loadingLayout;
}
