/*
 * Handles the image-load events of one banner. It hides the flipper when loading starts. When the
 * bitmap arrives it adds the image to the flipper as a clickable ImageButton and shows the flipper
 * again. BannerStoreListener creates one instance per banner, and this listener reaches the
 * flipper and the Activity through that store listener's owner.
 */
package com.taltevio.hak.banner;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.taltevio.hak.models.AndroidBanner;

import hr.taltevio.data.callback.ImageListener;

final class BannerImageListener implements ImageListener {
    final BannerStoreListener owner;
    final AndroidBanner banner;

    BannerImageListener(BannerStoreListener owner, AndroidBanner banner) {
        this.owner = owner;
        this.banner = banner;
    }


    @Override
    public final void onStart() {
        // Each banner's start hides the whole flipper, and the next onImageLoaded shows it again.
        owner.owner.bannerFlipper.setVisibility(View.GONE);
    }

    @Override
    public final void onImageLoaded(Bitmap image) {
        // Create new ImageButton and add it to ViewFlipper
        final ImageButton newAd = new ImageButton(owner.owner.activity);
        newAd.setLayoutParams(owner.layoutParams);
        newAd.setPadding(0, 0, 0, 0);
        newAd.setImageBitmap(image);
        newAd.setBackgroundDrawable(null);

        // FIT_XY stretches the bitmap to the shared layout params (full width, wrapped height,
        // bottom gravity) without keeping its aspect ratio.
        newAd.setScaleType(ImageView.ScaleType.FIT_XY);

        // The click handler holds this listener so it can read this banner's link when tapped.
        newAd.setOnClickListener(new BannerClickListener(this));

        owner.owner.bannerFlipper.addView(newAd);
        owner.owner.bannerFlipper.setVisibility(View.VISIBLE);


    }
}
