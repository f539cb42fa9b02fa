/*
 * Binds PoiCategory entries to filter rows, with the check box mirroring each category's selected
 * flag. Every bind reads the list it holds, so flipping a flag and refreshing the list is enough
 * to redraw the box.
 */
package com.taltevio.hak.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.models.PoiCategory;

import java.util.ArrayList;

/**
 * Rows of the category filter: the name and a box ticked while the category is selected (hidden
 * on the nearby map).
 */
public final class ItemFilterAdapter extends ArrayAdapter {

	private Context context;
	private ArrayList categories;


	public ItemFilterAdapter(Context context, ArrayList categories) {
		// A null list gives the base class an empty one, so the count is 0 and no row is ever
		// requested. This field stays null.
		super(context, 0, categories == null ? new ArrayList() : categories);
		this.context = context;
		this.categories = categories;
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		final View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_filter_row, parent, false);
		final PoiCategory category = (PoiCategory) categories.get(position);

		((TextView) view.findViewById(R.id.filter_name)).setText(category.getPoiCategoryName());
		((CheckBox) view.findViewById(R.id.filter_check)).setChecked(category.isSelected());
		return view;
	}
}
