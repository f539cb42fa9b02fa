/*
 * Lists LabeledValue entries as county rows, with the label as the name and the value as the radar
 * count. The base class inflates or recycles each row.
 */
package com.taltevio.hak.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.model.LabeledValue;

import java.util.List;

/**
 * Rows of the county list: the county's name and how many radars it has.
 */
public final class RadarsAdapter extends ArrayAdapter {

	public RadarsAdapter(Context context, List items) {
		super(context, R.layout.radars_adapter_row, R.id.label, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		final View view = super.getView(position, convertView, parent);
		final LabeledValue county = (LabeledValue) getItem(position);

		((TextView) view.findViewById(R.id.label)).setText(county.getLabel());
		((TextView) view.findViewById(R.id.count)).setText(String.valueOf(county.getValue()));

		return view;
	}
}
