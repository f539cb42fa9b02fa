/*
 * Positive-button handler for the delete dialog that removes the notification at the captured list
 * position, through the activity held by the originating long-click listener.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

final class NotificationsDeleteClickListener implements DialogInterface.OnClickListener {

	final NotificationsDeleteLongClickListener listener;
	final int position;

	NotificationsDeleteClickListener(NotificationsDeleteLongClickListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		NotificationsDisplayActivity.removeNotification(listener.activity, position);
	}
}
