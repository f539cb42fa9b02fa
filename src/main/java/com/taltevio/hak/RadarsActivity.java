/*
 * Shows the list of radars, which a RadarsLoadTask given this activity loads. regionRadars holds
 * one list per region index, and radarIds lists the region ids 1 to 21 in a fixed order.
 */
package com.taltevio.hak;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltevio.cti.R;
import com.taltevio.hak.adapters.RadarsAdapter;
import com.taltevio.hak.utils.JsonCache;

import java.util.ArrayList;

public class RadarsActivity extends HakActivity {

	ArrayList radars = new ArrayList();
	ArrayList regionRadars = new ArrayList();
	ListView listView;
	RadarsAdapter radarsAdapter;
	JsonCache jsonCache;
	int[] radarIds;
	RelativeLayout loadingLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_radars);
		setTitle(R.string.radars_title);

		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);

		// 22 empty lists cover indices 0 to 21, so every id in radarIds is a valid index.
		for (int i = 0; i < 22; i++) {
			regionRadars.add(new ArrayList());
		}

		// The task starts before radarIds and the adapter are set, but its onPostExecute runs on
		// the main thread and so only after onCreate returns.
		new RadarsLoadTask(this).execute(RadarsActivity.this);

		// Each id from 1 to 21 appears once, 21 entries in all; index 0 of regionRadars is not
		// listed.
		radarIds = new int[] { 1, 21, 19, 17, 15, 13, 14, 16, 10, 11, 12, 20, 5, 7, 3, 4, 6, 2,
				8, 18, 9 };

		listView = (ListView) findViewById(R.id.radars_listview);
		listView.setOnItemClickListener(new RadarsItemClickListener(this));
		radarsAdapter = new RadarsAdapter(this, radars);
		listView.setAdapter(radarsAdapter);

	}
}
