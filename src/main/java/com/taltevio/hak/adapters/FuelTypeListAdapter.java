/*
 * ArrayAdapter that shows FuelType items as label_row_fueltype rows with the fuel name and a radio
 * button that is checked when the item is chosen. The sublabel is always hidden. A recycled
 * convertView is reused, and a new row is inflated only when none is given.
 */
package com.taltevio.hak.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.models.FuelType;

import java.util.List;

public final class FuelTypeListAdapter extends ArrayAdapter {

	private Context context;
	private List items;


	public FuelTypeListAdapter(Context context, List items) {
		super(context, 0, items);

		this.context = context;
		this.items = items;
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.label_row_fueltype, null);
		}

		final TextView text = (TextView) convertView.findViewById(R.id.label_row);
		final TextView sub = (TextView) convertView.findViewById(R.id.sublabel_row);
		sub.setVisibility(View.GONE);

		final RadioButton dot = (RadioButton) convertView.findViewById(R.id.dot);
		final FuelType fuelType = (FuelType) items.get(position);

		text.setText(fuelType.getFuelName());

		// Both branches set the button, because a reused row may still carry the checked state of
		// the item it showed before.
		if (fuelType.isChosen()) {

			dot.setChecked(true);
		}
		else {

			dot.setChecked(false);
		}

		return convertView;
	}
}
