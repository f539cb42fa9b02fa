/*
 * Fetches advertising banners from a REST endpoint and shows them in a ViewFlipper on the
 * Activity's screen. loadBanners sets up the flipper, builds a RestStore with language, typecaster
 * and ad-zone parameters, and starts an asynchronous load. BannerStoreListener then starts one
 * image load per banner, and BannerImageListener adds each loaded image to the flipper. The
 * activity and bannerFlipper fields are package-visible because those listeners read them through
 * their owner chain. The public constructor looks the flipper up by id, so it needs the Activity's
 * layout to be set already.
 */
package com.taltevio.hak.banner;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.taltevio.cti.R;
import com.taltevio.hak.generated.parsers.BannerParser;
import com.taltevio.hak.generated.stores.RestStore;
import com.taltevio.hak.generated.params.AdsParams;
import com.taltevio.hak.utils.AppState;

import hr.taltevio.data.core.Format;
import hr.taltevio.data.validation.HttpStatusValidator;
import hr.taltevio.data.typecast.Typecaster;
import hr.taltevio.io.Logger;

public final class BannerManager {
    Activity activity;
    ViewFlipper bannerFlipper;
    /**
     * Used when the constructor receives a null language.
     */
    private String language = "hr";
    private Typecaster dataProvider;
    private String adZone;

    public BannerManager(Activity mainActivity, String language, String adZone) {
        this(mainActivity, (ViewFlipper) mainActivity.findViewById(R.id.bannerViewFlipper), language, adZone);
    }

    private BannerManager(Activity mainActivity, ViewFlipper bannerViewFlipper, String language, String adZone) {
        activity = mainActivity;
        bannerFlipper = bannerViewFlipper;
        dataProvider = new AppState();
        // A null language keeps the "hr" default, so the request never carries a null language
        // parameter.
        if (language != null) this.language = language;
        this.adZone = adZone;
    }

    /**
     * Loads banners into the flipper; on small screens the flipper is hidden instead.
     */
    public final void loadBanners() {
        bannerFlipper.setAnimateFirstView(true);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // heightPixels follows the current orientation. A 480x800 display shows banners in
        // portrait (800) and also in landscape (480 is not below the limit), while a 320x480
        // display in landscape (height 320) hides them.
        if (metrics.heightPixels < 480) {
            // hide banners on small screens
            bannerFlipper.setVisibility(View.GONE);
        } else {

            // Prepare animations
            Animation in = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
            Animation out = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
            bannerFlipper.setInAnimation(in);
            bannerFlipper.setOutAnimation(out);

            Logger.initCategories();

            // Set up Flipper LayoutParams
            final FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            Activity currentActivity = activity;

            // Prepare DataSource and start loading
            RestStore store = new RestStore(Format.JSON, currentActivity);
            store.addProvider("default", "https://ads.example/api/rest/2.0/ads/");
            // The name passed here must match the one registered with addProvider on the line
            // above.
            store.selectProvider("default");
            store.setParser(new BannerParser());
            // Set params
            AdsParams ap = new AdsParams();
            ap.setLang(language);
            ap.setTypecaster(dataProvider);
            ap.setToken(adZone);
            store.setParser(new BannerParser());
            store.setParams(ap);
            store.setValidator(new HttpStatusValidator());

            // Enable cache
            store.setUseCache(true);

            // The load is asynchronous: loadBanners returns at once, and BannerStoreListener later
            // hides or fills the flipper. The same layout params go to every banner button.
            store.loadAsync(new BannerStoreListener(this, parms));
        }
    }
}
