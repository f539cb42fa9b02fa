package com.taltevio.hak;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.models.GasCountry;
import com.taltevio.hak.utils.FlagUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Background class for loading of fuel price data in the background and publishing results to the UI.
 */
final class CountryFuelLoadTask extends AsyncTask<Object, RelativeLayout, Integer> {
	
	/** Reference passed from parent activity. */
	final CountryFuelActivity activity;
	
	/** Layout inflater for the new views. */
	private LayoutInflater inflater;

	/** Typeface for the digital view. */
	private Typeface typeface;

	/** Flag showing if header was shown. */
	private boolean headerShown;	
	
	
    /**
     * Constructor for the task.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     */	
	CountryFuelLoadTask(CountryFuelActivity activity) {
		this.activity = activity;    		
	}    	
	
	/**
	 * Executed on a background thread. 
	 * Class is meant to be used for small operations that block the UI thread in a short period.
	 * Loads data in the background and publishes progress on the UI thread.
	 */	
	@Override
	protected Integer doInBackground(Object... params) {        

		// View for fuel type row
		RelativeLayout groupRow, headerRow;
		
		ImageView countryImage;
		TextView countryName, countryDescription;
		ImageView countryEuImage;
		
		TextView groupName;
		TextView fuelPriceName, fuelPricePrice;
		TextView fuelPriceDate;
		
		String fuelPrice;
		String epoch;
		
		boolean convertToEuro;
		
		
		// Layout initialization
		headerRow = (RelativeLayout) this.inflater.inflate(R.layout.europe_fuel_price_adapter_header, null);
		countryImage = (ImageView) headerRow.findViewById(R.id.country_image);
		// The flag drawable is looked up by name at runtime; an unknown name resolves to 0 and
		// shows no image.
		countryImage.setImageResource(this.activity.getResources().getIdentifier("flag_" + FlagUtils.toDrawableName(this.activity.country.getIconName()), "drawable", this.activity.getPackageName()));
		countryName = (TextView) headerRow.findViewById(R.id.country_name);
		countryDescription = (TextView) headerRow.findViewById(R.id.country_description);
		countryName.setText(this.activity.country.getCroatianName());
		countryDescription.setText(this.activity.country.getSourceName());

		countryEuImage = (ImageView) headerRow.findViewById(R.id.eu_image);
		// The EU badge is visible only for members; the layout default keeps it hidden otherwise.
		if (this.activity.country.isMemberOfEU()) {
			countryEuImage.setVisibility(View.VISIBLE);
		}

		// The first published view is the header, which gets no divider above it (see
		// onProgressUpdate).
		this.publishProgress(headerRow);
		
		// Check currency
		convertToEuro = !this.activity.country.getLocalCurrency().equalsIgnoreCase("EUR");		
		
		// Layout to inflate for rows
		groupRow = (RelativeLayout) this.inflater.inflate(R.layout.label_row_header, null);
		groupName = (TextView) groupRow.findViewById(R.id.tekst);
		// The local-currency prices come first; the EUR section follows only for other currencies.
		groupName.setText(String.format(this.activity.getString(R.string.fuel_price_in_local_currency), this.activity.country.getLocalCurrency()));
		this.publishProgress(groupRow);
		
		// Local currency
    	// Loop and inflate four rows at most
    	for (int i = 0; i < 4; i++) {
    		
    		// Layout to inflate for rows
    		groupRow = (RelativeLayout) this.inflater.inflate(R.layout.europe_fuel_price_adapter_row, null);
    		
    		// Read price and if empty skip
    		fuelPrice = this.activity.country.getPriceAt(i);
    		// An empty price, including the literal text "null", drops that fuel row.
    		if (fuelPrice == null || fuelPrice.equals("null") || fuelPrice.trim().equals("")) {
    			continue;
    		}
    		
    		// Initialize row
    		fuelPriceName = (TextView) groupRow.findViewById(R.id.fuel_price_name);
    		fuelPriceName.setText(GasCountry.getFuelName(i));
    		fuelPriceName = (TextView) groupRow.findViewById(R.id.fuel_price_price);
    		fuelPriceName.setTypeface(this.typeface);
    		// The comma is replaced by a dot because the DecimalFormat may use the locale's comma
    		// separator; for example 1,45 becomes 1.45.
    		fuelPriceName.setText(CountryFuelActivity.replaceSafely(this.activity.priceFormat.format(Double.valueOf(fuelPrice)), ",", "."));
    		this.publishProgress(groupRow);
    	}  
		
		// EUR currency
		if (convertToEuro) {
			
			// Currency is not EUR, so add the EUR section
			
			// Layout to inflate for rows
			groupRow = (RelativeLayout) this.inflater.inflate(R.layout.label_row_header, null);
			groupName = (TextView) groupRow.findViewById(R.id.tekst);
			groupName.setText(R.string.fuel_price_in_euros);
			this.publishProgress(groupRow);
			
			// Loop and inflate four rows at most
	    	for (int i = 0; i < 4; i++) {

	    		// Read value and if empty skip
	    		fuelPrice = this.activity.country.getPriceInEurosAt(i);
	    		
	    		// Skip skippable
	    		if (fuelPrice == null || fuelPrice.equals("null") || fuelPrice.trim().equals("")) {
	    			continue;
	    		}

	    		// Layout to inflate for rows
	    		groupRow = (RelativeLayout) this.inflater.inflate(R.layout.europe_fuel_price_adapter_row, null);
	    		
	    		// Initialize row
	    		fuelPriceName = (TextView) groupRow.findViewById(R.id.fuel_price_name);
	    		fuelPricePrice = (TextView) groupRow.findViewById(R.id.fuel_price_price);
	    		fuelPricePrice.setTypeface(this.typeface);
	    		fuelPriceName.setText(GasCountry.getFuelName(i));
	    		fuelPricePrice.setText(CountryFuelActivity.replaceSafely(this.activity.priceFormat.format(Double.valueOf(fuelPrice)), ",", "."));
	    		this.publishProgress(groupRow);
	    	}  
	        
	    	// Date layout
	    	SimpleDateFormat sdf;
	    	Date date;

    		sdf = new SimpleDateFormat("d.M.yyyy.");
    		
    		// Milliseconds since uxtime
    		epoch = this.activity.country.getTimestampEnteredMillis();
    		// A non-numeric value throws NumberFormatException.
    		date = new Date(Long.parseLong(epoch));
		
			// Layout to inflate for rows
			groupRow = (RelativeLayout) this.inflater.inflate(R.layout.label_row_price_date, null);
			fuelPriceDate = (TextView) groupRow.findViewById(R.id.fuel_price_date);
			// The rate is inverted for display; for example a rate of 0.5 shows 2.00 local
			// currency per euro.
			fuelPriceDate.setText(String.format(this.activity.getString(R.string.fuel_price_exchange_rate), this.activity.priceFormat.format(1 / Double.valueOf(this.activity.country.getEuroRate()).doubleValue()) + " " + this.activity.country.getLocalCurrency(), sdf.format(date)));
			this.publishProgress(groupRow);
		}
		
		return null;
	}    	
	
	/**
	 * Executed once execution on a background thread is complete.
	 */	
	@Override
	protected void onPostExecute(Integer i) {        
		super.onPostExecute(i);
		this.activity.loadingLayout.setVisibility(View.GONE);			
	}   	

	/**
	 * Executed on the UI thread before background task is executed.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);			
		// At least one integer digit and always two decimals, so 1.5 becomes 1.50.
		this.activity.priceFormat = new DecimalFormat("#########0.00");
		this.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/digital-7.ttf");
	}
	
	/**
	 * Executed on the UI thread when publishProgress is called. 
	 * Used to display any form of progress to the user.
	 */	
	@Override
	protected void onProgressUpdate(RelativeLayout... groupRow) {        
    	// A divider goes before every view except the first, so dividers sit only between rows.
    	if (! this.headerShown) {
    		this.headerShown = true;
    	} else {
    		this.activity.mainLayout.addView(this.inflater.inflate(R.layout.divider_non_list, null));
    	}
    	this.activity.mainLayout.addView(groupRow[0]);
	}
}
