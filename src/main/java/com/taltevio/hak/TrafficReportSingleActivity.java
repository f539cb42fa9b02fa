/*
 * Shows one traffic report from the launching intent's extras. "title" becomes the screen title,
 * "body" fills the main label, and "date" follows the localized last-update caption, giving text
 * like "<caption>: <date>". Nothing is loaded, so the loading layout is hidden at once.
 */
package com.taltevio.hak;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevio.cti.R;

public class TrafficReportSingleActivity extends HakActivity {

	private RelativeLayout loadingLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traffic_report_single);

		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);

		// Callers must supply extras; without any, bundle is null.
		Bundle bundle = getIntent().getExtras();

		String title = bundle.getString("title");
		String body = bundle.getString("body");
		String updateTime = bundle.getString("date");

		loadingLayout.setVisibility(View.GONE);

		setTitleText(title);

		TextView titleTextView = (TextView) findViewById(R.id.label);
		titleTextView.setText(body);

		TextView lastUpdatedTextView = (TextView) findViewById(R.id.last_updated);
		lastUpdatedTextView.setText(getString(R.string.traffic_report_last_update) + ": " + updateTime);
	}
}
