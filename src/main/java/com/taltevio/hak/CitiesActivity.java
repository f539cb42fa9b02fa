/*
 * Shows a list of cities handed over in the intent extras and hides the title bar. The adapter
 * also receives the current city and the gpslocated value, and the empty layout is set as the
 * list's empty view. Without extras the list starts with no cities and both strings stay "".
 */
package com.taltevio.hak;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.adapters.CitiesAdapter;
import com.taltevio.hak.utils.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class CitiesActivity extends HakActivity {
	
	private ListView listView;
	private CitiesAdapter adapter;
	private EmptyLayout emptyLayout;
	List cities = new ArrayList();
	private String city = "";
	private String gpsLocated = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cities_layout);

		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// If extras exist but a key is absent, the matching field becomes null and does not
			// keep its initial value.
			cities = (List)extras.getSerializable("cities");
			city = extras.getString("city");
			gpsLocated = extras.getString("gpslocated");
		}
		
		//hide title bar
		TextView titleTextView = (TextView) findViewById(R.id.title_textview);
		titleTextView.setVisibility(View.GONE);
		
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
		
		listView = (ListView)findViewById(R.id.cities_listview);
		adapter = new CitiesAdapter(this, cities);
		adapter.setCity(city);
		adapter.setGpsLocated(gpsLocated);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyLayout);
		
		listView.setOnItemClickListener(new CityItemClickListener(this));
	}

}
