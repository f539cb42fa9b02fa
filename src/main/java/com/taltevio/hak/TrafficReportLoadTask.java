/*
 * Loads the traffic report for TrafficReportActivity from cache entry 2, refreshing it when empty
 * or stale. It copies five JSON text fields into the first five Member rows of reportItems and one
 * shared date into every row. The JsonCache stays in activity.dataHolder, where
 * TrafficReportItemClickListener later checks its freshness. onPostExecute hides the loading
 * layout, shows the list and attaches its empty view.
 */
package com.taltevio.hak;

import android.os.AsyncTask;
import android.view.View;

import com.taltevio.hak.model.Member;
import com.taltevio.hak.utils.JsonCache;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrafficReportLoadTask extends AsyncTask{

    public TrafficReportLoadTask(TrafficReportActivity activity1) {
        activity = activity1;
    }

    private Integer loadReport()
    {
        activity.dataHolder = new JsonCache(activity, 2, activity.database, activity.multilingual);
        activity.dataHolder.load();
        // Stale data is refreshed too.
        if (!activity.dataHolder.hasData() || activity.dataHolder.isStale())
        {
            activity.dataHolder.refresh();
        }
        JSONObject jsonobject = activity.dataHolder.getJsonObject();
        if (jsonobject != null)
        {
            try
            {
                ((Member)activity.reportItems.get(0)).setPrimaryText(jsonobject.getString("Izvjesce"));
                ((Member)activity.reportItems.get(1)).setPrimaryText(jsonobject.getString("GranicniPrijelazi"));
                ((Member)activity.reportItems.get(2)).setPrimaryText(jsonobject.getString("TrajektniPromet"));
                ((Member)activity.reportItems.get(3)).setPrimaryText(jsonobject.getString("Ogranicenja"));
                ((Member)activity.reportItems.get(4)).setPrimaryText(jsonobject.getString("PrognozaSutra"));
                // Every row, not just the first five, gets the same date string.
                for(int i = 0; i < activity.reportItems.size(); i++)
                {
                    ((Member)activity.reportItems.get(i)).setSecondaryText(jsonobject.getString("DatumFormatirani"));
                }
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                return null;
            }

        }
        return null;
    }

    protected final Object doInBackground(Object aparams[])
    {
        return loadReport();
    }

    protected final void onPostExecute(Object result)
    {
        super.onPostExecute(result);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.reportList.setVisibility(View.VISIBLE);
        // The empty view is attached only after loading, so it cannot show while data is still
        // arriving.
        activity.reportList.setEmptyView(activity.emptyLayout);
    }

    final  TrafficReportActivity activity;
}
