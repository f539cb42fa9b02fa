/*
 * Lists Partner rows showing the name and, on the second line, the distance in kilometres, or a
 * blank second line when the distance is 0.
 */
package com.taltevio.hak.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.models.Partner;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Partners of a category, each row the name and, when known, the distance in km.
 */
public final class PartnersCategoryAdapter extends ArrayAdapter {

	private Context context;
	private List items;

	/**
	 * Up to two decimals with trailing zeros dropped, e.g. 3.456 gives 3.46 and 2.0 gives 2.
	 */
	private DecimalFormat df = new DecimalFormat("#.##");


	public PartnersCategoryAdapter(Context context, List items) {
		super(context, 0, items);
		this.context = context;
		this.items = items;
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		final View view;
		final Partner partner = (Partner) items.get(position);

		if (convertView == null) {

			view = LayoutInflater.from(context).inflate(R.layout.clubs_adapter_row, null);
		}
		else {

			view = convertView;
		}

		((TextView) view.findViewById(R.id.label)).setText(partner.getName());
		// a distance of 0 is unknown
		String distance = "";
		if (partner.getDistance() != 0) {
			// The pattern uses the default locale's separator, so a comma is swapped for a point,
			// e.g. 3,46 becomes 3.46 km.
			distance = df.format(partner.getDistance()).replace(",", ".") + " km";
		}
		((TextView) view.findViewById(R.id.label2)).setText(distance);

		return view;
	}
}
