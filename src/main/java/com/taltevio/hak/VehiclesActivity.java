/*
 * Lists stored vehicles, with an add button and tap handling for each item. The list starts from
 * Vehicle.getAll on the database, and VehiclesLoadTask is then started. When a child screen
 * returns RESULT_OK under request code 210 or 211, the adapter is cleared and the task runs again.
 * A boolean "active" from the launching intent is kept in a field.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.adapters.VehicleListAdapter;
import com.taltevio.hak.model.Vehicle;
import com.taltevio.hak.utils.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class VehiclesActivity extends HakActivity {

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Code 210 lets the child close this screen too, through a true "finish" extra.
			// finish() only schedules the close, so the reload below still runs.
			case 210:
				if (data != null) {
					boolean shouldFinish = data.getBooleanExtra("finish", false);

					if (shouldFinish) {
						finish();
					}
				}
				
				adapter.clear();

				new VehiclesLoadTask(this, (byte) 0).execute();
				break;
			// Code 211 only clears and reloads.
			case 211:
				adapter.clear();

				new VehiclesLoadTask(this, (byte) 0).execute();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vehicles_layout);

		Bundle carBundle = getIntent().getExtras();

		if (carBundle != null) {
			// Stays false when the key is absent.
			active = carBundle.getBoolean("active");
		}

		TextView titleTextView = (TextView) findViewById(R.id.title_textview);
		titleTextView.setVisibility(View.GONE);

		progressBar = (ProgressBar) findViewById(R.id.progressBar1);

		vehicles = Vehicle.getAll(database);

		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
		emptyLayout.showNoVehicles();

		vehiclesList = (ListView) findViewById(R.id.vehicles_listview);
		adapter = new VehicleListAdapter(this, vehicles);
		vehiclesList.setAdapter(adapter);

		addButton = (ImageButton) findViewById(R.id.add_image_button);
		addButton.setVisibility(View.VISIBLE);

		vehiclesList.setOnItemClickListener(new VehiclesItemClickListener(this));
		addButton.setOnClickListener(new VehiclesAddClickListener(this));

		new VehiclesLoadTask(this, (byte) 0).execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the rows from the adapter's current data each time the screen comes back to the
		// foreground.
		adapter.notifyDataSetChanged();
	}

	ListView vehiclesList;
	boolean active = false;
	ProgressBar progressBar;
	EmptyLayout emptyLayout;
	private ImageButton addButton;
	VehicleListAdapter adapter;
	/**
	 * This initial empty list is replaced in onCreate by the result of Vehicle.getAll.
	 */
	List vehicles = new ArrayList();

}
