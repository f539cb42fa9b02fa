/*
 * Shows Member entries as menu rows, with the name as the label and getNumber used directly as the
 * drawable resource ID of the icon.
 */
package com.taltevio.hak.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.model.Member;

import java.util.List;

/**
 * Rows of the traffic report menu: a section's name and its icon (the Member's number is the
 * drawable).
 */
public final class TrafficReportAdapter extends ArrayAdapter {

	public TrafficReportAdapter(Context context, List items) {
		super(context, R.layout.traffic_report_adapter_row, R.id.label, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		// The base class inflates or recycles the row and fills the label with toString; the lines
		// below replace that with the name.
		final View view = super.getView(position, convertView, parent);
		final Member section = (Member) getItem(position);

		((TextView) view.findViewById(R.id.label)).setText(section.getName());
		((ImageView) view.findViewById(R.id.image)).setImageResource(section.getNumber());

		return view;
	}
}
