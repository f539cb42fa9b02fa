/*
 * Hides WebViewActivity's loading layout when the WebView reports a finished page; the super call
 * keeps the default WebViewClient behaviour.
 */
package com.taltevio.hak;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewFinishClient extends WebViewClient {

    WebViewFinishClient(WebViewActivity webviewactivity) {
        activity = webviewactivity;
    }

    public final void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    final  WebViewActivity activity;
}
