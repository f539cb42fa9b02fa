/*
 * Loads the traffic-info TV feed for TrafficInfoTVActivity. doInBackground reads cache entry 6 and
 * refreshes it when it is empty or stale. It then stores the raw JSON in activity.videoUrl and, if
 * that parses, a VideoFeed in activity.trafficInfo. onPostExecute runs afterwards on the UI thread
 * and shows the no-internet dialog when parsing failed. For an enabled feed it writes the publish
 * time into the body text and reveals the show button and preview image.
 */
package com.taltevio.hak;

import android.os.AsyncTask;
import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.model.VideoFeed;
import com.taltevio.hak.utils.JsonCache;
import com.taltevio.hak.utils.JsonUtils;

import java.util.Calendar;
import java.util.Formatter;

import org.json.JSONObject;

final class TrafficInfoLoadTask extends AsyncTask {

    private TrafficInfoLoadTask(TrafficInfoTVActivity activity1) {
        activity = activity1;
    }


    TrafficInfoLoadTask(TrafficInfoTVActivity trafficinfotvactivity,
                        byte byte0)
    {
        this(trafficinfotvactivity);
    }

    protected final Object doInBackground(Object params[])
    {
        JsonCache json = new JsonCache(activity, 6, activity.database, activity.multilingual);
        json.load();
        // A cache miss or stale cached data triggers a refresh.
        if (!json.hasData() || json.isStale())
        {
            json.refresh();
        }
        activity.videoUrl = json.getJson();
        // A null JSON string leaves trafficInfo untouched and sets no flag, so no dialog follows
        // in that case.
        if (activity.videoUrl != null)
        {
            JSONObject parsedObject = JsonUtils.parseObject(activity.videoUrl);
            if (parsedObject != null)
            {
                activity.trafficInfo = new VideoFeed(parsedObject);

            } else
            {
            	// Told on the UI thread, in onPostExecute.
            	unreadable = true;
            }
        }
        return null;
    }

    protected final void onPostExecute(Object result)
    {
        super.onPostExecute(result);
        if (unreadable)
        {
            activity.showNoInternetDialog();
        }

        // Only an enabled feed changes the screen; a missing or disabled one leaves the views as
        // they were.
        if (activity.trafficInfo != null && activity.trafficInfo.isEnabled())
        {
            final long timestamp = activity.trafficInfo.getTimestamp();
            final Calendar calendar = Calendar.getInstance();
            // The timestamp is read as milliseconds since the epoch and shown in the device's
            // default time zone.
            calendar.setTimeInMillis(timestamp);

            // The month is zero-based; gives for example "7.3.2014.  09:05".
            String published = calendar.get(Calendar.DAY_OF_MONTH) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.YEAR)  +  ".  " + (new Formatter()).format("%02d", Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY))).toString() + ":" + (new Formatter()).format("%02d", Integer.valueOf(calendar.get(Calendar.MINUTE))).toString();
            // The localized label, ": " and the formatted date make up the body text.
            activity.bodyText.setText((new StringBuilder()).append(activity.getString(R.string.traffic_info_tv_episode_published)).append(": ").append(published).toString());

            activity.seeTheShowButton.setVisibility(View.VISIBLE);
            activity.videoImage.setBackgroundResource(R.drawable.promet_info);
        }
    }

    final  TrafficInfoTVActivity activity;
    /**
     * Set on the worker thread and read in onPostExecute.
     */
    private boolean unreadable;
}
