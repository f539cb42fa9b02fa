/*
 * Opens CameraImagesActivity for the tapped point of interest in CamerasSubCategoryActivity's
 * list. It first turns the point's cams JSON array into Camera objects, then passes them as intent
 * extras together with the point's key, id, location name, title and WGS coordinates.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.taltevio.hak.model.Camera;
import com.taltevio.hak.model.PointOfInterest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

final class CamerasSubCategoryClickListener implements AdapterView.OnItemClickListener {

	final CamerasSubCategoryActivity activity;


	CamerasSubCategoryClickListener(CamerasSubCategoryActivity activity) {

		this.activity = activity;
	}


	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {

		final PointOfInterest clickedItem = (PointOfInterest) activity.cameras.get(position);

		final JSONArray cameraArray = clickedItem.getCams();
		final ArrayList<Camera> cameraImages = new ArrayList<Camera>();

		for (int i = 0; i < cameraArray.length(); i++) {

			// An entry that fails to parse is logged and skipped, so cameraImages may hold fewer
			// items than the array, or none at all.
			try {
				cameraImages.add(new Camera(cameraArray.getJSONObject(i)));
			}
			catch (JSONException exception) {

				exception.printStackTrace();
			}
		}

		final Intent intent = new Intent(activity, CameraImagesActivity.class);

		intent.putExtra("key", clickedItem.getKey());
		intent.putExtra("poiID", clickedItem.getPoiId());
		intent.putExtra("locationName", clickedItem.getLocationName());
		intent.putExtra("title", clickedItem.getTitle());
		// getWgsX goes under latitude and getWgsY under longitude; the receiving activity reads
		// them by these keys.
		intent.putExtra("latitude", clickedItem.getWgsX());
		intent.putExtra("longitude", clickedItem.getWgsY());
		intent.putExtra("cameraImages", cameraImages);

		activity.startActivity(intent);
	}
}
