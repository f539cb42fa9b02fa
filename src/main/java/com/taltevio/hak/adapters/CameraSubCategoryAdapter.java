/*
 * ArrayAdapter that renders PointOfInterest items as camera_adapter_row rows showing each point's
 * title and an icon. The icon name is read from the first object of the point's cams array under
 * Camera.iconKey and mapped through FlagUtils, or set to generic when it is the text null. getView
 * reuses convertView when one is given.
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
import com.taltevio.hak.model.Camera;
import com.taltevio.hak.model.PointOfInterest;
import com.taltevio.hak.utils.FlagUtils;

import java.util.List;

import org.json.JSONException;

public final class CameraSubCategoryAdapter extends ArrayAdapter {

	private Context context;
	private List items;


	public CameraSubCategoryAdapter(Context context, List items) {
		super(context, 0, items);
		this.context = context;
		this.items = items;
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		final View view;
		final PointOfInterest pointOfInterest = (PointOfInterest) items.get(position);
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			view = inflater.inflate(R.layout.camera_adapter_row, null);
		}
		else {
			view = convertView;
		}

		final TextView text = (TextView) view.findViewById(R.id.label);
		final ImageView img = (ImageView) view.findViewById(R.id.image);
		text.setText(pointOfInterest.getTitle());
		// If the cams array is empty or its first object lacks the icon key, the JSONException is
		// logged and the image is left untouched; on a reused row it keeps the icon of the row
		// shown before.
		try {

			// the icon comes from the first camera of this point
			String iconName = "";
			if (pointOfInterest.getCams().getJSONObject(0).getString(Camera.iconKey).equals("null")) {

				iconName = "generic";
			}
			else {

				iconName = FlagUtils.toDrawableName(pointOfInterest.getCams().getJSONObject(0).getString(Camera.iconKey));
			}

			img.setImageResource(context.getResources().getIdentifier(iconName, "drawable", context.getPackageName()));

		}
		catch (JSONException e) {

			e.printStackTrace();
		}

		return view;
	}
}
