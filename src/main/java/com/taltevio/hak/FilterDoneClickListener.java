/*
 * Confirms the category filter screen: the selection is saved first, then RESULT_OK is set and the
 * screen finishes, so the caller receives the result after the save.
 */
package com.taltevio.hak;

import android.app.Activity;
import android.view.View;

final class FilterDoneClickListener implements View.OnClickListener {
	
	final ItemFilterActivity activity;
	
	FilterDoneClickListener(ItemFilterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View _view) {
		ItemFilterActivity.saveSelection(activity);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		return;
	}

}
