/*
 * Opens the detail screen for a tapped traffic report row, copying its name, primary text and
 * secondary text into the "title", "body" and "date" extras.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.taltevio.hak.model.Member;
import com.taltevio.hak.utils.NetworkUtils;

final class TrafficReportItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    TrafficReportItemClickListener(TrafficReportActivity trafficreportactivity) {
        activity = trafficreportactivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The detail opens when the cached report holds fresh data or when a network is available;
        // otherwise only the no-internet dialog appears. dataHolder is null until
        // TrafficReportLoadTask assigns it, so before that only the network check counts.
        if ((activity.dataHolder != null && activity.dataHolder.hasData() && !activity.dataHolder.isStale())|| (NetworkUtils.isNetworkAvailable(activity)))
        {
            Intent intent = new Intent(activity, TrafficReportSingleActivity.class);
            intent.putExtra("title", ((Member)activity.reportItems.get(i)).getName());
            intent.putExtra("body", ((Member)activity.reportItems.get(i)).getPrimaryText());
            intent.putExtra("date", ((Member)activity.reportItems.get(i)).getSecondaryText());
            activity.startActivity(intent);
            return;
        }
        else
        {
            activity.showNoInternetDialog();
            return;
        }

    }

    final TrafficReportActivity activity;
}
