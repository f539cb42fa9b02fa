package com.taltevio.hak;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.taltevio.cti.R;
import com.taltevio.hak.model.LabeledValue;
import com.taltevio.hak.utils.NetworkUtils;

import java.util.ArrayList;

/**
 * Opens a region's radar list. Cached fresh data is enough, so the network is required only when
 * the cache is missing or stale.
 */
final class RadarsItemClickListener implements AdapterView.OnItemClickListener {

   private final RadarsActivity activity;

   RadarsItemClickListener(RadarsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if ((activity.jsonCache != null && activity.jsonCache.hasData() && !activity.jsonCache.isStale()) || NetworkUtils.isNetworkAvailable(activity)) {
         // position indexes radarIds and radars alike, so both must be in the same order as the
         // list rows.
         if (((ArrayList) activity.regionRadars.get(activity.radarIds[position])).size() == 0) {
            // don't show list if it is empty, instead show a message
            activity.showErrorDialog(false, activity.getString(R.string.radars_no_data_for_that_region));
         } else {
            Intent radarActivity = new Intent(activity, RadarActivity.class);
            radarActivity.putExtra("radars", (ArrayList) activity.regionRadars.get(activity.radarIds[position]));
            radarActivity.putExtra("region", ((LabeledValue) activity.radars.get(position)).getLabel());
            activity.startActivity(radarActivity);
         }
      } else {
         activity.showNoInternetDialog();
      }
   }


}
