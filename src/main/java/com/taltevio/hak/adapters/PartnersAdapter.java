/*
 * Shows PartnerCategory rows, each with its name and an icon found by resource name when the row
 * is bound.
 */
package com.taltevio.hak.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.models.PartnerCategory;

import java.util.List;

/**
 * Partner categories, each row its icon (poi_ and the category's image name) and name.
 */
public final class PartnersAdapter extends ArrayAdapter {

	private Context context;
	private List items;


	public PartnersAdapter(Context context, List items) {
		super(context, 0, items);
		this.context = context;
		this.items = items;
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		final View view;
		final PartnerCategory category = (PartnerCategory) items.get(position);

		if (convertView == null) {

			view = LayoutInflater.from(context).inflate(R.layout.partners_adapter_row, null);
		}
		else {

			view = convertView;
		}

		// getIdentifier returns 0 when no drawable is named poi_ plus the base name (base name x
		// looks up poi_x), and 0 falls back to the blank marker. Because the lookup is by name at
		// runtime, the drawables must keep exactly those names.
		int icon = context.getResources().getIdentifier("poi_" + category.getImageBaseName(), "drawable", context.getPackageName());
		((ImageView) view.findViewById(R.id.icon)).setImageResource(icon != 0 ? icon : R.drawable.poi_blank);
		((TextView) view.findViewById(R.id.label)).setText(category.getName());

		return view;
	}
}
