/*
 * Lists five traffic report categories, each a Member built from a localized title and an icon,
 * and starts a background load for them. TrafficReportItemClickListener and TrafficReportLoadTask
 * both receive this activity, so they can reach the list, the loading and empty layouts and
 * reportItems through the package-visible fields. The adapter is built over reportItems after all
 * five entries exist.
 */
package com.taltevio.hak;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltevio.cti.R;
import com.taltevio.hak.adapters.TrafficReportAdapter;
import com.taltevio.hak.model.Member;
import com.taltevio.hak.utils.EmptyLayout;
import com.taltevio.hak.utils.JsonCache;

import java.util.ArrayList;

public class TrafficReportActivity extends HakActivity {

	EmptyLayout emptyLayout;
	JsonCache dataHolder;
	RelativeLayout loadingLayout;
	ListView reportList;
	/**
	 * Holds the category entries in display order; the adapter is created from this list.
	 */
	ArrayList reportItems = new ArrayList();

	private TrafficReportAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traffic_report);
		setTitle(R.string.traffic_report_title);

		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);

		reportList = (ListView) findViewById(R.id.clubs_listview);
		reportList.setOnItemClickListener(new TrafficReportItemClickListener(
				this));

		// Entries are added in a fixed order, road status first and weather forecast last, and
		// that order sets their row positions in the list.
		reportItems.add(new Member(
				getString(R.string.traffic_report_road_status),
				R.drawable.traffic_report_0));
		reportItems.add(new Member(
				getString(R.string.traffic_report_border_crossings),
				R.drawable.traffic_report_1));
		reportItems.add(new Member(
				getString(R.string.traffic_report_ferries),
				R.drawable.traffic_report_2));
		reportItems.add(new Member(
				getString(R.string.traffic_report_traffic_limitations),
				R.drawable.traffic_report_3));
		reportItems.add(new Member(
				getString(R.string.traffic_report_weather_forecast),
				R.drawable.traffic_report_4));

		adapter = new TrafficReportAdapter(this, reportItems);

		reportList.setAdapter(adapter);

		// The load task fills the five entries, so it starts once they are added.
		new TrafficReportLoadTask(this).execute(new Context[] { this });
	}
}
