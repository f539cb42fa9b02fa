/*
 * Loads, in the background, the points of interest that belong to the location chosen in
 * CamerasSubCategoryActivity and adds them to its adapter. loadFilteredCameras reads the cache,
 * refreshing it when it is missing or stale. It then scans the array for entries whose
 * LocationName equals activity.locationName and publishes each match as a PointOfInterest.
 * onProgressUpdate adds the published points on the UI thread, and onPostExecute reveals the list.
 */
package com.taltevio.hak;

import android.os.AsyncTask;
import android.view.View;

import com.taltevio.hak.model.PointOfInterest;
import com.taltevio.hak.utils.JsonCache;

import org.json.JSONArray;
import org.json.JSONException;

final class CamerasSubCategoryLoadTask extends AsyncTask {

	final CamerasSubCategoryActivity activity;


	private CamerasSubCategoryLoadTask(CamerasSubCategoryActivity activity) {

		this.activity = activity;
	}

	// constructor used by the owning activity
	CamerasSubCategoryLoadTask(CamerasSubCategoryActivity activity, byte unused) {

		this(activity);
	}


	private Integer loadFilteredCameras() {

		// load the cached json array, refreshing it when missing or stale

		final JsonCache cache = new JsonCache(activity, 7, activity.database, activity.multilingual);
		cache.load();

		if (!cache.hasData() || cache.isStale()) {
			cache.refresh();
		}

		final JSONArray jsonArray = cache.getJsonArray();

		boolean locationNameFound = false;

		if (jsonArray != null) {

			try {

				// entries of one location are contiguous, so stop after the matching run
				for (int i = 0; i < jsonArray.length(); i++) {

					// Example: for names A, B, B, C with locationName B, entries 1 and 2 are
					// published and the scan stops at entry 3, so a later B would not be reached.
					if (jsonArray.getJSONObject(i).getString("LocationName").equals(activity.locationName)) {

						PointOfInterest pointOfInterest = new PointOfInterest(jsonArray.getJSONObject(i));
						publishProgress(new PointOfInterest[]{pointOfInterest});

						locationNameFound = true;
					}
					else if (locationNameFound) {

						break;
					}
				}

			}
			catch (JSONException e) {

				// A JSONException stops the scan; points already published stay, and no dialog is
				// shown.
				e.printStackTrace();
			}
		}

		return null;
	}

	@Override
	protected final Object doInBackground(Object[] params) {

		return loadFilteredCameras();
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Integer) result);

		activity.loadingLayout.setVisibility(View.GONE);

		activity.listView.setVisibility(View.VISIBLE);
		// The empty view is attached only after loading, so the empty layout can show only once
		// every match has been added.
		activity.listView.setEmptyView(activity.emptyLayout);
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {

		PointOfInterest[] cameras  = (PointOfInterest[]) values;
		activity.adapter.add(cameras[0]);
	}
}
