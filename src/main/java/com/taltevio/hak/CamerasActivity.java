/*
 * Shows a list of cameras backed by the cameras field, which starts empty. The empty and loading
 * layouts, the list view, its click listener and the adapter over that same list are all set up
 * before the load task bound to this activity is started.
 */
package com.taltevio.hak;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltevio.cti.R;
import com.taltevio.hak.adapters.CameraListAdapter;
import com.taltevio.hak.utils.EmptyLayout;

import java.util.ArrayList;

public class CamerasActivity extends HakActivity {
	
	ListView listView;
	ArrayList cameras = new ArrayList();
	CameraListAdapter adapter;
	String locationName;

	RelativeLayout loadingLayout;
	EmptyLayout emptyLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cameras);
		
		setTitle(R.string.cameras_title);

		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		
		listView = (ListView) findViewById(R.id.cameras_listview);
		listView.setOnItemClickListener(new CamerasItemClickListener(this));
		adapter = new CameraListAdapter(this, cameras);
		listView.setAdapter(adapter);
		

		new CamerasLoadTask(this, (byte) 0).execute();

	}
}
