/*
 * Returns the tapped item from the picker with RESULT_OK: its text goes under "name" and its index
 * under "position". The screen then finishes, so the caller receives both values in its result
 * callback.
 */
package com.taltevio.hak;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ItemSelectItemClickListener implements AdapterView.OnItemClickListener {
	
	final ItemSelectActivity activity;
	
	ItemSelectItemClickListener(ItemSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
		Intent intent = new Intent();
		// Each item must be a String, or this cast throws.
		intent.putExtra("name", (String) activity.items.get(_position));
		intent.putExtra("position", _position);
		
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
