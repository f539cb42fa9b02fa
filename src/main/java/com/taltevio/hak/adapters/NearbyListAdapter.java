/*
 * Fills category rows from PoiCategory entries: the name as text, and as icon either the bundled
 * blank marker or an image fetched through the IconLoader. setImageLoader must be called before a
 * row with an image path is drawn, because the loader is used without a check.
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
import com.taltevio.hak.imageloader.IconLoader;
import com.taltevio.hak.models.PoiCategory;

import java.util.ArrayList;

/**
 * Rows of the nearby categories: the category's icon and name. The "all categories" row has no
 * icon of its own and shows the blank marker.
 */
public final class NearbyListAdapter extends ArrayAdapter {

	private Context context;
	private ArrayList categories;
	private IconLoader imageLoader;


	public NearbyListAdapter(Context context, ArrayList categories) {
		super(context, 0, categories);
		this.context = context;
		this.categories = categories;
	}


	public final void setImageLoader(IconLoader imageLoader) {
		this.imageLoader = imageLoader;
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		final View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.nearby_category_row, parent, false);
		final PoiCategory category = (PoiCategory) categories.get(position);

		((TextView) view.findViewById(R.id.category_name)).setText(category.getPoiCategoryName());

		final ImageView icon = (ImageView) view.findViewById(R.id.category_icon);
		// A null path and an empty path both mean no icon. The blank is set explicitly so that a
		// recycled row drops the previous category's image.
		if (category.getImagePath() == null || category.getImagePath().length() == 0) {
			icon.setImageResource(R.drawable.poi_blank);
		}
		else {
			imageLoader.displayImage(category.getImagePath(), icon);
		}
		return view;
	}
}
