/*
 * Long-pressing a notification row opens a cancelable confirmation dialog, and its OK button
 * deletes that row's notification through NotificationsDeleteClickListener.
 */
package com.taltevio.hak;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.taltevio.cti.R;

final class NotificationsDeleteLongClickListener implements AdapterView.OnItemLongClickListener {

	final NotificationsDisplayActivity activity;

	NotificationsDeleteLongClickListener(NotificationsDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("HAK");
		builder.setMessage(R.string.push_delete_notification);
		builder.setCancelable(true);
		builder.setPositiveButton(activity.getString(R.string.ok), new NotificationsDeleteClickListener(this, position));
		AlertDialog alert = builder.create();
		alert.show();
		// Returning true consumes the long press, so no ordinary item click is delivered for it.
		return true;
	}
}
