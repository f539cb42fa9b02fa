/*
 * Lists the partners of one category, which arrive in the starting intent's extras along with the
 * category name. A PartnerDistanceTask runs at once with the stored location, or with a null
 * location when neither GPS nor network is on; otherwise the started LocationTracker reports to
 * CategoryLocationListener. Two tab buttons switch between nearby and all partners through
 * listeners that get both buttons. The tracker is stopped in onPause and started again in
 * onResume.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltevio.cti.R;
import com.taltevio.hak.adapters.PartnersCategoryAdapter;
import com.taltevio.hak.models.Partner;
import com.taltevio.hak.utils.EmptyLayout;
import com.taltevio.hak.utils.LocationCallback;
import com.taltevio.hak.utils.LocationTracker;

import java.util.ArrayList;

public class PartnersCategoryActivity extends HakActivity {

	ListView listView;
	PartnersCategoryAdapter categoryAdapter;
	Location currentLocation;
	private SharedPreferences preferences;
	RelativeLayout loadingLayout;
	EmptyLayout emptyLayout;
	private String categoryName;
	private LocationTracker locationTracker;

	/**
	 * Cleared when no location provider is enabled, just before the distance task runs without a
	 * location.
	 */
	boolean shouldLoad = true;

	ArrayList<Partner> partners = new ArrayList<Partner>();
	/**
	 * Holds Partner items and is the list the adapter is built on, so it has to be changed in
	 * place for the adapter to see it.
	 */
	ArrayList<Partner> categories = new ArrayList<Partner>();

	public ArrayList<Partner> nearbyItems = new ArrayList<Partner>();
	public ArrayList<Partner> allItems = new ArrayList<Partner>();

	public LocationCallback locationCallback = new CategoryLocationListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partners_category);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Extras are required: a start without them leaves bundle null, and this call throws
		// NullPointerException.
		categoryName = bundle.getString("extras_category_name");
		setTitleText(categoryName);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		currentLocation = loadLastLocation(preferences);
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
		// Unchecked cast of the serialized partner list; a missing key gives null.
		partners = (ArrayList<Partner>) bundle
				.getSerializable("extras_partners");

		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);

		final ImageButton button1 = (ImageButton) findViewById(R.id.button_1);
		final ImageButton button2 = (ImageButton) findViewById(R.id.button_2);

		// Each listener gets its own button first and the other button second.
		button1.setOnClickListener(new CategoryNearbyTabClickListener(this,
				button1, button2));
		button2.setOnClickListener(new CategoryAllTabClickListener(this,
				button2, button1));

		listView = (ListView) findViewById(R.id.partners_category_listview);
		listView.setOnItemClickListener(new CategoryPartnerItemClickListener(
				this));

		categoryAdapter = new PartnersCategoryAdapter(this, categories);
		listView.setAdapter(categoryAdapter);

		if (currentLocation == null) {
			locationTracker = new LocationTracker();
			locationTracker.init();
			locationTracker.start(this, locationCallback);
			// With no provider the tracker can't report, so the footer is hidden and the task runs
			// at once with an array holding one null Location.
			if (!locationTracker.isGpsEnabled() && !locationTracker.isNetworkEnabled()) {
				((RelativeLayout) findViewById(R.id.footer))
						.setVisibility(View.GONE);
				this.shouldLoad = false;
				new PartnerDistanceTask(this).execute(new Location[1]);
			}
		} else {
			new PartnerDistanceTask(this).execute(new Location[] { currentLocation });
		}

	};

	@Override
	protected void onPause() {
		super.onPause();

		if (locationTracker != null) {
			locationTracker.stop();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The tracker stopped in onPause starts again; a second start only renews the request.
		if (locationTracker != null) {
			locationTracker.start(this, locationCallback);
		}
	}
}
