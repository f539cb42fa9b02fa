/*
 * Acts on a tapped saved notification according to its level. Level 1 and any unlisted level show
 * the body in a message dialog. Level 2 opens the extra as a URI with ACTION_VIEW in a new task.
 * Level 3 passes the extra to NavigationHandler to build an in-app intent that also carries the
 * notification's string form.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.taltevio.hak.model.SavedNotification;
import com.taltevio.hak.utils.NavigationHandler;

final class NotificationsItemClickListener implements AdapterView.OnItemClickListener {

	final NotificationsDisplayActivity activity;

	NotificationsItemClickListener(NotificationsDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SavedNotification savedNotification = (SavedNotification) activity.notifications.get(position);
		Intent intent = null;
		switch (savedNotification.getLevel()) {
			default:
			case 1:
				activity.showMessageDialog(savedNotification.getBody());
				break;
			case 2:
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(savedNotification.getExtra()));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				break;
			case 3:
				intent = new NavigationHandler(activity).createPushIntent(savedNotification.getExtra());
				intent.putExtra("notification", savedNotification.toString());
				activity.startActivity(intent);
		}
	}
}
