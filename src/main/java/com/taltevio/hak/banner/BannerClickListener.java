/*
 * Opens the tapped banner's link with an ACTION_VIEW Intent. The Intent is started from the
 * Activity held by the BannerManager, reached through the image listener and store listener that
 * own this handler.
 */
package com.taltevio.hak.banner;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class BannerClickListener implements View.OnClickListener {
    final BannerImageListener callback;

    BannerClickListener(BannerImageListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(callback.banner.getLink()));
        callback.owner.owner.activity.startActivity(browserIntent);
    }
}
