/*
 * Shows RoadClosure entries as radar rows: the road, the location, and the start and end times
 * placed into localized format strings.
 */
package com.taltevio.hak.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.model.RoadClosure;

import java.util.List;

/**
 * Rows of one county's radars: road, place, and the time the radar stands there.
 */
public final class RadarAdapter extends ArrayAdapter {

	public RadarAdapter(Context context, List items) {
		// The base class inflates or recycles the row and writes the item's toString into the road
		// field, which getView then overwrites with the road itself.
		super(context, R.layout.radar_adapter_row, R.id.road, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		final View view = super.getView(position, convertView, parent);
		final RoadClosure radar = (RoadClosure) getItem(position);
		final Context context = getContext();

		((TextView) view.findViewById(R.id.road)).setText(radar.getRoad());
		((TextView) view.findViewById(R.id.location)).setText(radar.getLocation());
		((TextView) view.findViewById(R.id.valid_from)).setText(context.getString(R.string.radars_valid_from, radar.getValidFrom()));
		((TextView) view.findViewById(R.id.valid_to)).setText(context.getString(R.string.radars_valid_to, radar.getValidTo()));

		return view;
	}
}
