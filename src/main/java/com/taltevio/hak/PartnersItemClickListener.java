/*
 * Opens the category screen for a tapped category row, passing the current location, that row's
 * partner list and the category name as intent extras.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PartnersItemClickListener implements AdapterView.OnItemClickListener {

   private final PartnersActivity activity;

   PartnersItemClickListener(PartnersActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // handle item click
      Intent intent = new Intent(activity, PartnersCategoryActivity.class);
      intent.putExtra("location", activity.currentLocation);
      // Position 0 has no store of its own, so it passes the flattened partners list instead.
      if (position == 0) {
         intent.putExtra("extras_partners", activity.partners);
      } else {
         intent.putExtra("extras_partners", activity.categories.get(position).getStore().getItems());
      }
      // The name comes from the same categories index as the partner list, so both extras describe
      // the same entry.
      intent.putExtra("extras_category_name", activity.categories.get(position).getName());
      activity.startActivity(intent);
   }


}
