/*
 * Shows the radars of one region: the region name from the intent extras becomes the title, and
 * the serialized radar list is handed to a RadarAdapter.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.taltevio.cti.R;
import com.taltevio.hak.adapters.RadarAdapter;

import java.util.ArrayList;

public class RadarActivity extends HakActivity {

	private ArrayList radars = new ArrayList();
	private ListView listView;
	private RadarAdapter radarAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_radar);

		Intent intent = getIntent();
		// Extras are required; without them bundle is null and the next call throws.
		Bundle bundle = intent.getExtras();
		setTitleText(bundle.getString("region"));
		radars = (ArrayList) bundle.getSerializable("radars");

		listView = (ListView) findViewById(R.id.radars_listview);
		radarAdapter = new RadarAdapter(this, radars);
		listView.setAdapter(radarAdapter);
	};

}
