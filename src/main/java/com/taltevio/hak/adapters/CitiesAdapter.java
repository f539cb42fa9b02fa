/*
 * Renders ParkingCity rows, coloring the chosen city's name and showing the sublabel on the city
 * matched by location. The setters only store the names; the caller has to refresh the list for a
 * change to appear. Both comparisons ignore case.
 */
package com.taltevio.hak.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.models.ParkingCity;

import java.util.List;

/**
 * The parking cities: the chosen one is highlighted, the one found at the user's place says so.
 */
public final class CitiesAdapter extends ArrayAdapter {

	private Context context;
	private List cities;
	/**
	 * Empty rather than null, so the comparisons in getView work before any setter is called; a
	 * name that matches neither field leaves the row plain.
	 */
	private String city = "";
	private String gpsLocated = "";

	public CitiesAdapter(Context context, List cities) {
		super(context, 0, cities);
		this.context = context;
		this.cities = cities;
	}

	public final void setCity(String city) {
		this.city = city;
	}

	public final void setGpsLocated(String gpsLocated) {
		this.gpsLocated = gpsLocated;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.city_row, null);
		final String name = ((ParkingCity) cities.get(position)).getName();

		final TextView label = (TextView) view.findViewById(R.id.label);
		label.setText(name);
		// Color and sublabel are set in both branches because a recycled row would otherwise keep
		// another city's highlight or marker.
		label.setTextColor(context.getResources().getColor(
				name.equalsIgnoreCase(city) ? R.color.highlighted_color : R.color.normal_color));
		view.findViewById(R.id.sublabel).setVisibility(name.equalsIgnoreCase(gpsLocated) ? View.VISIBLE : View.GONE);

		return view;
	}
}
