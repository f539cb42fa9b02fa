/*
 * Tracks the partner web page and routes its links. A finished page sets partnerFlag and hides the
 * loader, while a load error clears partnerFlag and replaces both views with the empty layout.
 * Each clicked link is handled by the app: tel, mailto and http prefixes each open the matching
 * dialog.
 */
package com.taltevio.hak;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltevio.hak.utils.MapUtils;

final class PartnerWebViewClient extends WebViewClient {

	final PartnerActivity activity;
	final WebView webView;

	PartnerWebViewClient(PartnerActivity activity, WebView webView) {
		this.activity = activity;
		this.webView = webView;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.partnerFlag = true;
		activity.loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.showErrorState();
		activity.partnerFlag = false;
		webView.setVisibility(View.GONE);
		activity.mapView.setVisibility(View.GONE);
		activity.emptyLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		MapUtils.log("PARTNER", url);
		if (url.startsWith("tel")) {
			activity.showCallDialog(url);
		}
		else if (url.startsWith("mailto")) {
			activity.showEmailDialog(url);
		}
		else if (url.startsWith("http")) {
			activity.showWebSiteDialog(url);
		}
		// Returning true stops the WebView from loading any clicked URL itself, including ones
		// that match no prefix.
		return true;
	}
}
