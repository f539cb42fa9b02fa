/*
 * Shows fuel prices for one country. The country is read from the intent's "country" parcelable
 * extra. A CountryFuelLoadTask is started with the activity itself, so it can reach the country
 * and both layouts through these package-visible fields.
 */
package com.taltevio.hak;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taltevio.cti.R;
import com.taltevio.hak.models.GasCountry;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CountryFuelActivity extends HakActivity {

	LinearLayout mainLayout;
	RelativeLayout loadingLayout;
	DecimalFormat priceFormat;
	GasCountry country;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fuel_price);

		Bundle extras = getIntent().getExtras();
		// getExtras returns null for an intent without extras, so this screen must be started with
		// the extra set.
		country = (GasCountry) extras.getParcelable("country"); 
		this.setTitle(R.string.fuel_price_fuel_prices);
		this.mainLayout = (LinearLayout) this.findViewById(R.id.main_linear_layout);
		this.loadingLayout = (RelativeLayout) this.findViewById(R.id.loading_layout);
		// The task is given no arguments and reads everything it needs from the activity.
		new CountryFuelLoadTask(this).execute(new ArrayList[]{});	
	}
}
