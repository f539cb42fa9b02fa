/*
 * Drives the POI details web view. A finished page hides the loading overlay and marks the details
 * as loaded. A load error hides the web and map views and shows the error layout. Tapped links are
 * routed to the call dialog, the mail sender or the URL opener instead of loading in place.
 */
package com.taltevio.hak;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

final class PoiWebViewClient extends WebViewClient {

   private final PoiItemDetailsActivity activity;
   private final WebView webView;
   private final RelativeLayout layout;

   PoiWebViewClient(PoiItemDetailsActivity activity, RelativeLayout layout, WebView webView) {
      this.activity = activity;
      this.layout = layout;
      this.webView = webView;
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // when page load finished, hide "loading" overlay
      layout.setVisibility(View.GONE);
      // The tab listeners switch views only while this is true; it is set before onPageLoaded is
      // called.
      activity.detailsLoaded = true;
      PoiItemDetailsActivity.onPageLoaded(activity);
   }

   @Override
   public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      // when error occurs, hide map/webview and show error layout
      PoiItemDetailsActivity.onPageError(activity);
      // With this false, both tab listeners leave the views alone, so the error layout stays
      // visible.
      activity.detailsLoaded = false;
      webView.setVisibility(View.GONE);
      activity.mapView.setVisibility(View.GONE);
      activity.emptyLayout.setVisibility(View.VISIBLE);
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView v, String url) {
      // open phone, email, or web link into native apps
      if (url.startsWith("tel")) {
         activity.showCallDialog(url);
      } else if (url.startsWith("mailto")) {
         activity.startSendTo(url);
      } else if (url.startsWith("http")) {
         // Also matches https links.
         activity.openUrl(url);
      }
      // Returning true keeps every URL out of the web view, so links with any other scheme do
      // nothing.
      return true;
   }

}
