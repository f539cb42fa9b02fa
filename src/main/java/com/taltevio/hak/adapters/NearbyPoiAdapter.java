/*
 * Draws PoiItem rows and tells the "next twenty" row apart by comparing its name with the
 * localized string. Ordinary rows get their icon through the IconLoader, which must be set first,
 * along with their display text and a distance in metres or kilometres.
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
import com.taltevio.hak.models.PoiItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Rows of a category's POIs: icon, name, category and distance. The last row may be the "next
 * twenty" item (a PoiItem holding only that name), shown as a plain label whose loading_more
 * spinner the click listener shows.
 */
public final class NearbyPoiAdapter extends ArrayAdapter {

	private Context context;
	private ArrayList items;
	private IconLoader imageLoader;

	/**
	 * At most one decimal, using the default locale's separator.
	 */
	private DecimalFormat df = new DecimalFormat("#.#");


	public NearbyPoiAdapter(Context context, ArrayList items) {
		super(context, 0, items);
		this.context = context;
		this.items = items;
	}


	public final void setImageLoader(IconLoader imageLoader) {
		this.imageLoader = imageLoader;
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		final View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.nearby_poi_row, parent, false);
		final PoiItem poi = (PoiItem) items.get(position);
		// The row is recognized only by exact equality with the localized text, so the paging
		// item's name must be exactly that string.
		final boolean more = context.getString(R.string.nearby_next_twenty_locations).equals(poi.getName());

		((TextView) view.findViewById(R.id.poi_name)).setText(poi.getName());
		// Hidden on every bind so that a recycled row never arrives with the spinner already
		// showing.
		view.findViewById(R.id.loading_more).setVisibility(View.GONE);

		final ImageView icon = (ImageView) view.findViewById(R.id.poi_icon);
		final TextView details = (TextView) view.findViewById(R.id.poi_details);
		final TextView distance = (TextView) view.findViewById(R.id.poi_distance);
		// All three views are toggled in both directions, since rows are reused between the paging
		// item and real POIs.
		icon.setVisibility(more ? View.GONE : View.VISIBLE);
		details.setVisibility(more ? View.GONE : View.VISIBLE);
		distance.setVisibility(more ? View.GONE : View.VISIBLE);
		if (!more) {
			imageLoader.displayImage(poi.getImagePath(), icon);
			details.setText(poi.getDisplayText());
			// Below 1000 the metres print as they are, e.g. 999 m. From 1000 up they become
			// kilometres, e.g. 1530 gives 1.53, shown as 1.5 km.
			distance.setText(poi.getDistance() < 1000 ? poi.getDistance() + " m" : df.format(poi.getDistance() / 1000d) + " km");
		}
		return view;
	}
}
