/*
 * Shows the cameras of one location. The title is the location name from the intent extras, a load
 * task bound to this activity is started, and a list view is wired with a click listener and an
 * adapter over the cameras list.
 */
package com.taltevio.hak;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltevio.cti.R;
import com.taltevio.hak.adapters.CameraSubCategoryAdapter;
import com.taltevio.hak.utils.EmptyLayout;

import java.util.ArrayList;

public class CamerasSubCategoryActivity extends HakActivity {

	ListView listView;
	ArrayList cameras = new ArrayList();
	CameraSubCategoryAdapter adapter;
	String locationName;
	
	RelativeLayout loadingLayout;
	EmptyLayout emptyLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_sub_category);

		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);

		final Bundle extras = getIntent().getExtras();
		locationName = extras.getString("cameraLocationName");
		setTitleText(locationName);
		
		// The task starts before listView and adapter are assigned; both are set later in this
		// same onCreate call.
		new CamerasSubCategoryLoadTask(this, (byte) 0).execute();
		listView = (ListView) findViewById(R.id.cameras_listview);

		listView.setOnItemClickListener(new CamerasSubCategoryClickListener(this));
		adapter = new CameraSubCategoryAdapter(this, cameras);
		listView.setAdapter(adapter);
	}
}
