package com.taltevio.hak;

import android.location.Location;
import android.os.AsyncTask;
import android.view.View;

import com.taltevio.hak.models.Partner;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Computes each partner's distance and streams partners to the adapter in order, one per
 * publishProgress.
 */
final class PartnerDistanceTask extends AsyncTask {

   private final PartnersCategoryActivity activity;

   PartnerDistanceTask(PartnersCategoryActivity activity) {
      this.activity = activity;
   }

   /**
    * Parameters are a Location array. An empty array or a null first element means "no location".
    */
   @Override
   protected final Object doInBackground(Object[] params) {
      // compute distances of all partners from current location
      Location[] param = (Location[]) params;
      // sort partners
      ArrayList<Partner> partnersCopy1 = new ArrayList<Partner>();
      ArrayList<Partner> partnersCopy2 = new ArrayList<Partner>();
      ArrayList<Partner> partnersCopy3 = new ArrayList<Partner>();
      // Keys are distance in km and each value lists indexes into partnersCopy1, so partners at
      // exactly the same distance are all published, in source order.
      TreeMap<Double, ArrayList<Integer>> treeMapDist = new TreeMap<Double, ArrayList<Integer>>();
      // Same as above for names: partners sharing a name are all kept.
      TreeMap<String, ArrayList<Integer>> treeMapName = new TreeMap<String, ArrayList<Integer>>();
      int counterD = 0;
      int counterN = 0;
      for (int i = 0; i < activity.partners.size(); i++) {
         Partner partner = activity.partners.get(i);
         // A latitude of exactly 0 is taken to mean the partner has no coordinates.
         if (param.length <= 0 || param[0] == null || partner.getLatitude() == 0) {
            // partners without location
            partnersCopy3.add(partner);
         } else {
            float distance[] = new float[1];
            Location.distanceBetween(param[0].getLatitude(), param[0].getLongitude(), partner.getLatitude(), partner.getLongitude(), distance);
            // distanceBetween returns metres, so dividing by 1000 gives km. For example, 2500 m is
            // stored as 2.5.
            partner.setDistance(distance[0] / 1000);
            addIndex(treeMapDist, (double) (distance[0] / 1000), counterD);
            partnersCopy1.add(partner);
            counterD++;
         }
         addIndex(treeMapName, partner.getName(), counterN);
         partnersCopy2.add(partner);
         counterN++;
      }
      // Distance order lists located partners nearest first, then the unlocated ones in source
      // order.
      if (activity.shouldLoad) {
         // sort by distance
         if (param.length > 0) {
            for (Map.Entry<Double, ArrayList<Integer>> entry: treeMapDist.entrySet()) {
               for (Integer index: entry.getValue()) {
                  publishProgress(new Partner[]{partnersCopy1.get(index)});
               }
            }
         }
         for (Partner partner: partnersCopy3) {
            publishProgress(new Partner[]{partner});
         }
      } else {
         // sort by name
         for (Map.Entry<String, ArrayList<Integer>> entry: treeMapName.entrySet()) {
            for (Integer index: entry.getValue()) {
               publishProgress(new Partner[]{partnersCopy2.get(index)});
            }
         }
      }
      return null;
   }

   // Adds an index to the ones already kept under the key.
   private static <K> void addIndex(TreeMap<K, ArrayList<Integer>> map, K key, int index) {
      if (!map.containsKey(key)) {
         map.put(key, new ArrayList<Integer>());
      }
      map.get(key).add(index);
   }

   @Override
   protected final void onPostExecute(Object result) {
      // display loaded partners
      super.onPostExecute((Integer) result);
      // update ListView adapter with data
      activity.categoryAdapter.notifyDataSetChanged();

      // completely done
      activity.loadingLayout.setVisibility(View.GONE);
      activity.listView.setVisibility(View.VISIBLE);
      // The empty view is attached only when no row arrived.
      if (activity.categoryAdapter.isEmpty()) {
         activity.listView.setEmptyView(activity.emptyLayout);
      }
   }

   @Override
   protected final void onProgressUpdate(Object[] result) {
      Partner[] param = (Partner[]) result;
      // Each progress call carries exactly one partner.
      activity.categoryAdapter.add(param[0]);
   }


}
