/*
 * Shows the about page. The title is the impressum title followed by the app's version name. A
 * JavaScript-enabled WebView, whose client is given the loading overlay, loads a resource URL in
 * multilingual builds and a fixed Croatian-language address otherwise.
 */
package com.taltevio.hak;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.taltevio.cti.R;

public class ImpressumActivity extends HakActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_impressum_webview);

		// Stays empty if the package lookup fails, so the title then ends with a space.
		String version = "";

		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		setTitleText(getString(R.string.impressum_title) + " " + version);

		WebView webView = (WebView) findViewById(R.id.web_view);
		RelativeLayout loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new ImpressumPageClient(this, loadingLayout));
		if (multilingual) {
			webView.loadUrl(getString(R.string.impressum_url));
		} else {
			webView.loadUrl("http://go.autoclub.example/smartphone-impressum-android/?lang=hr");			
		}
	}
}
