/*
 * Loads radar data in the background through a JsonCache and files each parsed RoadClosure under
 * its ZupanijaID in regionRadars. On the UI thread it then builds 21 labeled rows with a count for
 * each region and refreshes the adapter. regionRadars, radarIds, radars and the cache are shared
 * with RadarsActivity and RadarsItemClickListener.
 */
package com.taltevio.hak;

import android.os.AsyncTask;
import android.view.View;

import com.taltevio.hak.model.LabeledValue;
import com.taltevio.hak.model.RoadClosure;
import com.taltevio.hak.utils.JsonCache;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RadarsLoadTask extends AsyncTask {

   private final RadarsActivity activity;

   public RadarsLoadTask(RadarsActivity activity) {
      this.activity = activity;
   }

   private Integer loadRadars() {
      // A new cache is made on each run and stored on the activity, where the item click listener
      // checks hasData and isStale.
      activity.jsonCache = new JsonCache(activity, 3, activity.database, activity.multilingual);
      activity.jsonCache.load();
      // Refresh runs only when load left no data or stale data.
      if (!activity.jsonCache.hasData() || activity.jsonCache.isStale()) {
         activity.jsonCache.refresh();
      }
      JSONArray jsonArray = activity.jsonCache.getJsonArray();
      if (jsonArray != null) {
         try {
            for (int i = 0; i < jsonArray.length(); i++) {
               JSONObject json = jsonArray.getJSONObject(i);
               // Assumes every ZupanijaID already has a list in regionRadars. A JSON error stops
               // parsing at that item, keeping entries added so far.
               ((ArrayList) activity.regionRadars.get(json.getInt("ZupanijaID"))).add(new RoadClosure(json));
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
      // Returns null, and onPostExecute's cast of null to Integer does not throw.
      return null;
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      return loadRadars();
   }

   @Override
   protected final void onPostExecute(Object result) {
      super.onPostExecute((Integer) result);
      activity.loadingLayout.setVisibility(View.GONE);
      activity.listView.setVisibility(View.VISIBLE);

      // populate region items
      for (int i = 0; i < 21; i++) {
         // Reads the first 21 radarIds, each of which needs a list in regionRadars; rows follow
         // radarIds order, which click positions rely on.
         int count = ((ArrayList) activity.regionRadars.get(activity.radarIds[i])).size();
         // IDs are 1-based, so ID 1 takes its label from counties[0].
         activity.radars.add(new LabeledValue(RoadClosure.counties[activity.radarIds[i] - 1], count));
      }
      activity.radarsAdapter.notifyDataSetChanged();
   }


}
