/*
 * Binds SavedNotification entries to rows of title, body and preformatted time. Items come through
 * the base class, so it reads the same list the caller passed in.
 */
package com.taltevio.hak.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.model.SavedNotification;

import java.util.ArrayList;

/**
 * Notification rows: title, text and time. It works on the caller's own list, so clear empties
 * that list.
 */
public final class NotificationsAdapter extends ArrayAdapter {

	public NotificationsAdapter(Context context, ArrayList notifications) {
		super(context, R.layout.notification_row, notifications);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// This override inflates the layout itself, so the base class's default binding never
		// runs. A recycled row is reused as it is, and all three fields are overwritten.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.notification_row, parent, false);
		}
		SavedNotification notification = (SavedNotification) getItem(position);
		((TextView) convertView.findViewById(R.id.notification_title)).setText(notification.getTitle());
		((TextView) convertView.findViewById(R.id.notification_body)).setText(notification.getBody());
		((TextView) convertView.findViewById(R.id.notification_time)).setText(notification.getFormattedTime());
		return convertView;
	}
}
