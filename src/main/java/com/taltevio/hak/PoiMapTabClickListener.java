/*
 * Handles the tab that sets mapSelected. On a real switch it swaps the button images. Once the
 * details page has loaded without error, it shows the web view and hides the map, the navigate and
 * locate-me buttons and the loading overlay.
 */
package com.taltevio.hak;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.taltevio.cti.R;

final class PoiMapTabClickListener implements View.OnClickListener {

   private final PoiItemDetailsActivity activity;
   private final ImageButton mapButton;
   private final ImageButton listButton;
   private final RelativeLayout layout;
   private final WebView webView;

   /**
    * Takes webView before layout, the reverse of PoiListTabClickListener's constructor.
    */
   PoiMapTabClickListener(PoiItemDetailsActivity activity, ImageButton mapButton, ImageButton listButton, WebView webView, RelativeLayout layout) {
      this.activity = activity;
      this.mapButton = mapButton;
      this.listButton = listButton;
      this.webView = webView;
      this.layout = layout;
   }

   @Override
   public final void onClick(View view) {
      // A click while mapSelected is already true changes nothing.
      if (!activity.mapSelected) {
         mapButton.setImageResource(R.drawable.button_1_active);
         listButton.setImageResource(R.drawable.button_2_inactive);
         activity.mapSelected = true;
         // Before the load finishes or after an error, only the images and the flag change, and
         // the views keep what the web view client left.
         if (!activity.hasError && activity.detailsLoaded) {
            webView.setVisibility(View.VISIBLE);
            activity.mapView.setVisibility(View.GONE);
            activity.navigateButton.setVisibility(View.GONE);
            activity.locateMeButton.setVisibility(View.GONE);
            if (!activity.detailsLoaded) {
               layout.setVisibility(View.VISIBLE);
            } else {
               layout.setVisibility(View.GONE);
            }
         }
      }
   }


}
