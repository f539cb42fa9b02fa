/*
 * ArrayAdapter that renders PointOfInterest items as camera_adapter_row rows, each showing a
 * location name and an icon. getView reuses convertView when one is given. It maps the item's icon
 * string to a drawable name through FlagUtils, falling back to generic when the icon is the text
 * null.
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
import com.taltevio.hak.model.PointOfInterest;
import com.taltevio.hak.utils.FlagUtils;

import java.util.List;

public final class CameraListAdapter extends ArrayAdapter {

	private Context context;
	private List items;

	public CameraListAdapter(Context context, List items) {
		super(context, 0, items);
		this.context = context;
		this.items = items;
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		final View view;
		final PointOfInterest cameraLocation = (PointOfInterest) items.get(position);
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			view = inflater.inflate(R.layout.camera_adapter_row, null);
		}
		else {
			view = convertView;
		}

		final TextView text = (TextView) view.findViewById(R.id.label);
		final ImageView img = (ImageView) view.findViewById(R.id.image);
		text.setText(cameraLocation.getLocationName());

		String iconName = "";
		// An icon stored as the text null gets the generic drawable instead of a FlagUtils lookup.
		if (cameraLocation.getIcon().equals("null")) {

			iconName = "generic";
		}
		else {

			iconName = FlagUtils.toDrawableName(cameraLocation.getIcon());
		}

		// getIdentifier looks the name up at run time among the package's drawables and returns 0
		// when none matches.
		img.setImageResource(context.getResources().getIdentifier(iconName, "drawable", context.getPackageName()));

		return view;
	}
}
