/*
 * Handles the tab that clears mapSelected. On a real switch it swaps the two button images. If the
 * details page loaded without error, it then shows either the loading overlay or the map view in
 * place of the web view, depending on markerShown.
 */
package com.taltevio.hak;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.taltevio.cti.R;

final class PoiListTabClickListener implements View.OnClickListener {

   private final PoiItemDetailsActivity activity;
   private final ImageButton mapButton;
   private final ImageButton listButton;
   private final WebView webView;
   private final RelativeLayout layout;

   /**
    * Takes layout before webView, the reverse of PoiMapTabClickListener's constructor.
    */
   PoiListTabClickListener(PoiItemDetailsActivity activity, ImageButton mapButton, ImageButton listButton, RelativeLayout layout, WebView webView) {
      this.activity = activity;
      this.mapButton = mapButton;
      this.listButton = listButton;
      this.layout = layout;
      this.webView = webView;
   }

   @Override
   public final void onClick(View view) {
      // Does nothing while mapSelected is already false.
      if (activity.mapSelected) {
         mapButton.setImageResource(R.drawable.button_2_active);
         listButton.setImageResource(R.drawable.button_1_inactive);
         activity.mapSelected = false;
         if (!activity.hasError && activity.detailsLoaded) {
            // With markerShown false, only the overlay is made visible and the map is left as it
            // was.
            if (!activity.markerShown) {
               layout.setVisibility(View.VISIBLE);
            } else {
               layout.setVisibility(View.GONE);
               activity.mapView.setVisibility(View.VISIBLE);
               webView.setVisibility(View.GONE);
               // The navigate and locate-me buttons need a fix; PoiLocationListener shows them
               // later if a fix arrives while mapSelected is false.
               if (activity.currentLocation != null) {
                  activity.navigateButton.setVisibility(View.VISIBLE);
                  activity.locateMeButton.setVisibility(View.VISIBLE);
               }
            }
         }
      }
   }


}
