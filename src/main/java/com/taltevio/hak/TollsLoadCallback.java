/*
 * Receives the loaded highways for TollsActivity. On success it stores the collection as
 * highwayStore, appends each road to stationNames, hides the loading layout and refreshes the
 * highway views. A null store or null item list shows a no-data message and an empty layout,
 * leaving only the highways button and scroll view visible. On error the loading layout is hidden
 * and the views are refreshed without new roads.
 */
package com.taltevio.hak;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.crittercism.app.Crittercism;
import com.taltevio.cti.R;
import com.taltevio.hak.models.Road;
import com.taltevio.hak.utils.EmptyLayout;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

final class TollsLoadCallback implements LoadListener {
	final TollsActivity activity;

	TollsLoadCallback(TollsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onLoaded(ModelCollection collection) {
		activity.highwayStore = (Store) collection;
		if (activity.highwayStore == null
				|| activity.highwayStore.getItems() == null) {
			// A BadTokenException from showing the dialog is caught so the fallback layout below
			// is still built.
			try {
				activity.showMessageDialog(activity
						.getString(R.string.gen_no_internet_data));
			} catch (WindowManager.BadTokenException badTokenException) {
				Crittercism.b("Bad token nad showinvalid - Tolls");
			}
			EmptyLayout emptyLayout = new EmptyLayout(activity, null);
			ImageView imageView = (ImageView) activity
					.findViewById(R.id.placeholder);
			imageView.setVisibility(View.VISIBLE);
			activity.mainView.addView(emptyLayout);
			activity.loadingLayout.setVisibility(View.GONE);
			activity.highwaysButton.setVisibility(View.VISIBLE);
			activity.entryButton.setVisibility(View.GONE);
			activity.exitButton.setVisibility(View.GONE);
			activity.scrollView.setVisibility(View.VISIBLE);
			activity.restLayout.setVisibility(View.GONE);
			return;
		}
		// Roads are appended rather than replacing the list, so a second successful load adds them
		// to stationNames again.
		for (Road road : (ArrayList<Road>) activity.highwayStore.getItems()) {
			activity.stationNames.add(road);
		}
		activity.loadingLayout.setVisibility(View.GONE);
		activity.scrollView.setVisibility(View.VISIBLE);
		activity.refreshHighwayViews();
	}

	@Override
	public final void onError() {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.scrollView.setVisibility(View.VISIBLE);
		activity.refreshHighwayViews();
	}
}
