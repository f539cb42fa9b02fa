package com.taltevio.hak;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.taltevio.hak.utils.NetworkUtils;

/**
 * Opens the partner detail screen, but only while online. Offline it shows a dialog instead.
 */
final class CategoryPartnerItemClickListener implements AdapterView.OnItemClickListener {

   private final PartnersCategoryActivity activity;

   CategoryPartnerItemClickListener(PartnersCategoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // handle item click
      if (NetworkUtils.isNetworkAvailable(activity)) {

         Intent intent = new Intent(activity, PartnerActivity.class);
         // Position indexes categories directly, so that list must be in the same order as the
         // adapter rows.
         intent.putExtra("partner", (Parcelable) activity.categories.get(position));
         activity.startActivity(intent);

      } else {

         activity.showNoInternetDialog();

      }
   }


}
