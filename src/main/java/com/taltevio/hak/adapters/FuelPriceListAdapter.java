/*
 * ArrayAdapter over FuelPrice items that draws either a vendor header or a price row. A local item
 * becomes a header showing the vendor's logo, scaled from the screen width, and its description;
 * the header uses a top-padded layout except at position 0. Any other item becomes a row with a
 * trend arrow, the fuel name, the price in the given typeface and the formatted date. The three
 * trend drawables are loaded once in the constructor and shared by all rows, while getView
 * inflates a fresh view on every call and ignores convertView.
 */
package com.taltevio.hak.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.model.FuelPrice;

import java.text.DecimalFormat;
import java.util.List;

public final class FuelPriceListAdapter extends ArrayAdapter {

	private Context context;
	private List items;
	private Typeface typeface;
	private DecimalFormat df;

	private Drawable up;
	private Drawable neutral;
	private Drawable down;


	public FuelPriceListAdapter(Context context, List items, Typeface typeface) {
		super(context, 0, items);

		this.context = context;
		this.items = items;
		this.typeface = typeface;
		// At least one integer digit and exactly two decimals: 9.5 becomes 9.50 and 0.123 becomes
		// 0.12.
		this.df = new DecimalFormat("#########0.00");

		up = context.getResources().getDrawable(R.drawable.gas_price_container_up);
		neutral = context.getResources().getDrawable(R.drawable.gas_price_container_neutral);
		down = context.getResources().getDrawable(R.drawable.gas_price_container_down);
	}


	/**
	 * Returns the input with every oldChar replaced by newChar; if replace throws, for example on
	 * a null input, the unchanged value is returned.
	 */
	private static String replaceText(String oldSending, String oldChar, String newChar) {

		String newSending = oldSending;
		try {
			newSending = newSending.replace(oldChar, newChar);
		} catch (Exception e) {
			return newSending;
		}

		return newSending;
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		final FuelPrice fuelPrice = (FuelPrice) items.get(position);
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
		final View itemView;

		// Because views are not reused, each call inflates the layout that matches the item's
		// kind, so header and row views are never mixed.
		if (fuelPrice.isLocal()) {

			if (position == 0) {

				itemView = inflater.inflate(R.layout.fuel_price_adapter_header, null);
			}
			else {

				itemView = inflater.inflate(R.layout.fuel_price_adapter_header_padding_top, null);
			}
		}
		else {

			itemView = inflater.inflate(R.layout.fuel_price_adapter_row, null);
		}


		if (fuelPrice.isLocal()) {

			final ImageView logo = (ImageView) itemView.findViewById(R.id.vendor_image);
			final Bitmap vendorLogo = fuelPrice.getVendor().loadLogo(context);

			// scale the logo to half of the screen width
			Bitmap resizedLogo = null;
			if (vendorLogo != null) {

				Activity myActivity = (Activity) context;
				int screeWidth = myActivity.getWindowManager().getDefaultDisplay().getWidth();
				int percentage = screeWidth / 2;
				int width = vendorLogo.getWidth();
				int height = vendorLogo.getHeight();
				// Both scale factors are the target width divided by the logo width, so the logo
				// keeps its aspect ratio; on a 480 px screen the target is 240, and a 120 x 60
				// logo scales by 2.0 to 240 x 120.
				float scaleWidth = ((float) percentage) / width;
				float newHeight = ((float) percentage) / width;

				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, newHeight);

				resizedLogo = Bitmap.createBitmap(vendorLogo, 0, 0, width, height, matrix, true);
			}

			if (resizedLogo != null) {
				logo.setImageBitmap(resizedLogo);
			}

			final TextView about = (TextView) itemView.findViewById(R.id.vendor_description);
			about.setText(fuelPrice.getVendor().getDescription());

			// An empty description hides the text view instead of leaving a blank line.
			if (fuelPrice.getVendor().getDescription().equals("")) {
				about.setVisibility(View.GONE);
			}
		}

		else {

			final ImageView trend = (ImageView) itemView.findViewById(R.id.trend_image);

			// A trend of > selects the up drawable and = selects the neutral one; any other
			// string, including an unknown one, falls through to the down drawable.
			if (fuelPrice.getTrend().equals(">")) {
				trend.setImageDrawable(up);
			}
			else if (fuelPrice.getTrend().equals("=")) {
				trend.setImageDrawable(neutral);
			}
			else {
				trend.setImageDrawable(down);
			}

			final TextView name = (TextView) itemView.findViewById(R.id.fuel_price_name);
			final TextView price = (TextView) itemView.findViewById(R.id.fuel_price_price);
			final TextView date = (TextView) itemView.findViewById(R.id.fuel_price_date);

			price.setTypeface(typeface);

			name.setText(fuelPrice.getName());
			// The comma replacement gives a point as the decimal separator in any locale, so 9,50
			// becomes 9.50.
			price.setText(replaceText(df.format(fuelPrice.getPrice()), ",", "."));
			// The date line is the localized gen_on_the_date text, a space, then the formatted
			// timestamp.
			date.setText(context.getString(R.string.gen_on_the_date) + " " + fuelPrice.getTimestampFormatted());
		}

		return itemView;
	}
}
