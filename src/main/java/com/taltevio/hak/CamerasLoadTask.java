/*
 * Loads the camera location list in the background and feeds it to CamerasActivity's adapter one
 * point at a time. doInBackground runs loadCameras, which fills the cache when it is empty or
 * stale, keeps the raw JSON text in activity.locationName, and publishes one PointOfInterest per
 * run of equal location names. onProgressUpdate adds each published point to the adapter on the UI
 * thread. When loading ends, onPostExecute swaps the loading layout for the list and shows the
 * no-internet dialog if parsing failed.
 */
package com.taltevio.hak;

import android.os.AsyncTask;
import android.view.View;

import com.taltevio.hak.model.PointOfInterest;
import com.taltevio.hak.utils.JsonCache;
import com.taltevio.hak.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;

final class CamerasLoadTask extends AsyncTask {

	final CamerasActivity activity;
	private boolean unreadable;


	private CamerasLoadTask(CamerasActivity activity) {

		this.activity = activity;
	}

	// constructor used by the owning activity
	CamerasLoadTask(CamerasActivity activity, byte unused) {

		this(activity);
	}


	private Integer loadCameras() {

		final JsonCache cache = new JsonCache(activity, 7, activity.database, activity.multilingual);
		cache.load();

		// The cache is refreshed only when load found nothing or found stale data; otherwise the
		// loaded copy is used as is.
		if (!cache.hasData() || cache.isStale()) {

			cache.refresh();
		}
		activity.locationName = cache.getJson();


		if (activity.locationName != null) {

			final JSONArray jsonArray = JsonUtils.parseArray(activity.locationName);

			if (jsonArray != null) {

				String prevLoc = "";
				try {

					// publish only the first entry of each run of equal location names
					for (int i = 0; i < jsonArray.length(); i++) {

						// Only the previous entry is compared, not all earlier ones: names A, A,
						// B, A publish entries 0, 2 and 3.
						if (!jsonArray.getJSONObject(i).getString("LocationName").equals(prevLoc)) {

							PointOfInterest pointOfInterest = new PointOfInterest(jsonArray.getJSONObject(i));
							publishProgress(new PointOfInterest[]{pointOfInterest});
						}

						prevLoc = jsonArray.getJSONObject(i).getString("LocationName");
					}

				} catch (JSONException e) {
					// A JSONException ends the loop at the bad entry; points already published
					// stay in the adapter.
					e.printStackTrace();
					unreadable = true;
				}
			}
		}

		return null;
	}

	@Override
	protected final Object doInBackground(Object[] params) {

		return loadCameras();
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Integer) result);

		activity.loadingLayout.setVisibility(View.GONE);
		activity.listView.setVisibility(View.VISIBLE);

		activity.adapter.notifyDataSetChanged();
		activity.listView.setEmptyView(activity.emptyLayout);
		// An unreadable list is told on the UI thread, once the load is over.
		if (unreadable) {
			activity.showNoInternetDialog();
		}
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		PointOfInterest[] cameras  = (PointOfInterest[]) values;
		// A null point is skipped rather than added to the adapter.
		if (cameras[0] != null) {
			activity.adapter.add(cameras[0]);
		}
	}
}
