package com.taltevio.hak.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.taltevio.hak.model.Vehicle;

import java.util.List;

/**
 * Vehicle rows: title and plate, the active vehicle checked. It works on the caller's own list, so
 * clear and add change that list.
 */
public final class VehicleListAdapter extends ArrayAdapter {

	public VehicleListAdapter(Context context, List vehicles) {
		super(context, android.R.layout.simple_list_item_checked, vehicles);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
		Vehicle vehicle = (Vehicle) getItem(position);
		row.setText(vehicle.getDisplayName());
		// The check comes from the vehicle itself and is set on every bind, so a recycled row
		// never keeps another vehicle's check.
		row.setChecked(vehicle.isActive());
		return row;
	}
}
