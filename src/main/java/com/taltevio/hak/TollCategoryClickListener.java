/*
 * Opens TollCategoryActivity on click with a plain Intent and no extras, leaving the tolls screen
 * beneath it.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class TollCategoryClickListener implements android.view.View.OnClickListener {
	final TollsActivity activity;

	TollCategoryClickListener(TollsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, TollCategoryActivity.class);
		activity.startActivity(intent);
	}
}
