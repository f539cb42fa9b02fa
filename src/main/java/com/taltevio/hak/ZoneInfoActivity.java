/*
 * Shows parking details for one city: its name, manager and manager URL in a table, then one
 * inflated block for each parking zone with price rows and an optional note. Both come from the
 * launching intent, as a parcelable "parking_city" and a serializable "zones" list. When the city
 * is absent, only a title is set. The two tab buttons get ZoneInfoTabClickListener instances built
 * with true and false, which can reach the package-visible views and the showDetails flag.
 */
package com.taltevio.hak;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.models.ParkingCity;
import com.taltevio.hak.models.ParkingZone;

import java.util.ArrayList;

public class ZoneInfoActivity extends HakActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone_info);

		mainView = (LinearLayout) findViewById(R.id.main_view);
		legalLayout = (LinearLayout) findViewById(R.id.legallinlayout);
		legalScroll = (ScrollView)findViewById(R.id.legal_layout);

		firstButton = (ImageButton) findViewById(R.id.button_1);
		secondButton = (ImageButton) findViewById(R.id.button_2);

		firstButton.setOnClickListener(createToggleListener(true));
		secondButton.setOnClickListener(createToggleListener(false));

		ArrayList<ParkingZone> zones = new ArrayList<ParkingZone>();

		Bundle bundle = getIntent().getExtras();

		parkingCity = (ParkingCity) bundle.getParcelable("parking_city");

		if (parkingCity != null) {
			zones = (ArrayList<ParkingZone>) bundle.getSerializable("zones");
			setTitleText(parkingCity.getName());
		} else {
			setTitle(R.string.mparking_title);
			// Returning here leaves the table and zone list unfilled.
			return;
		}

		TableRow cityRow = (TableRow) findViewById(R.id.rowCityName);
		String city = parkingCity.getName().trim();

		// A value equal to the text "null", in any case, is shown as empty.
		if (city.equalsIgnoreCase("null")) {
			city = "";
		}

		fillRow(cityRow, getString(R.string.gen_city), city);

		TableRow mgrRow = (TableRow) findViewById(R.id.rowManagerName);
		String manager = parkingCity.getManagerName().trim();

		if (manager.equalsIgnoreCase("null")) {
			manager = "";
		}

		fillRow(mgrRow, getString(R.string.gen_title), manager);

		TableRow urlRow = (TableRow) findViewById(R.id.rowManagerURL);
		String url = parkingCity.getManagerUrl().toString().trim();

		if (url.equalsIgnoreCase("null")) {
			url = "";
		}

		fillRow(urlRow, getString(R.string.gen_url), url);
		// Only the URL row reacts to taps.
		urlRow.setOnClickListener(new ManagerUrlClickListener(this));

		for (ParkingZone zone : zones) {
			addZone(zone);
		}
	}

	private void addZone(ParkingZone zone) {
		TableLayout rowsLayout;
		TableRow row;
		LinearLayout linearLayout;
		TextView textView;

		LayoutInflater inflater = getLayoutInflater();

		// Child 0 of the inflated zone layout is not touched here.
		linearLayout = (LinearLayout) inflater.inflate(R.layout.zone, null);

		/**
		 * Caution: count matters
		 */
		textView = (TextView) linearLayout.getChildAt(1);
		rowsLayout = (TableLayout) linearLayout.getChildAt(2);

		textView.setText(zone.getLongName());
		mainView.addView(linearLayout);

		/**
		 * Increase performance over for loop
		 */
		int rowCount = rowsLayout.getChildCount();

		// Table children alternate: even indexes are ImageViews and odd ones are price TableRows.
		// i / 2 maps rows 1, 3 and 5 to prices 0, 1 and 2.
		for (int i = 0; i < rowCount; i++) {
			boolean hasMaxTime = zone.hasMaxTime();

			if (i % 2 == 0) {
				// Images and rows become visible only when the zone has a max time; otherwise they
				// keep their layout visibility.
				if (hasMaxTime) {
					ImageView imageView = (ImageView) rowsLayout
							.getChildAt(i);
					imageView.setVisibility(View.VISIBLE);
				}
			} else {
				row = (TableRow) rowsLayout.getChildAt(i);

				String priceHour = zone.getFormattedValue(i / 2, this);

				// Every decimal point becomes a comma, so "1.50" shows as "1,50".
				if(priceHour.contains(".")) {
					priceHour = priceHour.replace(".", ",");
				}

				fillRow(row, zone.getPriceLabel(i / 2, this), priceHour);

				if (hasMaxTime) {
					row.setVisibility(View.VISIBLE);
				}
			}
		}

		// A note adds a second inflated block after the zone block, with the comment text at child
		// 1.
		if (zone.hasNote()) {
			linearLayout = (LinearLayout) inflater.inflate(
					R.layout.zone_comment, null);
			textView = (TextView) linearLayout.getChildAt(1); // caution:
																// count
																// matters
			textView.setText(zone.getComment());
			mainView.addView(linearLayout);
		}
	}

	// separate table cell with label and
	// table cell with value as content
	private static void fillRow(TableRow row, String label, String content) {
		// Child 0 gets the label and child 1 the value, so every row passed in must have TextViews
		// at both positions.
		TextView textView;
		textView = (TextView) row.getChildAt(0);
		textView.setText(label);
		textView = (TextView) row.getChildAt(1); // caution: count matters
		textView.setText(content);
	}

	private View.OnClickListener createToggleListener(boolean showDetails) {
		// showDetails is passed to the new listener: true for the first button and false for the
		// second.
		return new ZoneInfoTabClickListener(this, showDetails);
	}

	ParkingCity parkingCity;
	LinearLayout mainView;
	LinearLayout legalLayout;
	ImageButton firstButton;
	ImageButton secondButton;
	ScrollView legalScroll;
	/**
	 * Starts true, and onCreate leaves it unchanged.
	 */
	boolean showDetails = true;
}
