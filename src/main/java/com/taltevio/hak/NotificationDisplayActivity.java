/*
 * Shows one saved push notification: it parses the "notification" string extra into a
 * SavedNotification and shows its body and title. The intent must also carry a "bundle" extra,
 * which is read only for logging.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.model.SavedNotification;
import com.taltevio.hak.utils.MapUtils;

public class NotificationDisplayActivity extends HakActivity {
	private TextView						contentView;
	public static String					notificationExtraKey	= "PUSH_NOTIFICATION_FOR_DISPLAY";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);

		this.contentView = (TextView) findViewById(R.id.content);

		Intent intent = getIntent();
		// getBundleExtra returns null when "bundle" is missing, and the getString call on it would
		// then throw.
		Bundle bundle = intent.getBundleExtra("bundle");
		MapUtils.log("ANA", "message from bundle first: " + bundle.getString("message"));

		String htmlSavedNotification = intent.getStringExtra("notification");

		// Parses the stored string; its body text becomes the body and its title becomes the
		// screen title.
		SavedNotification currentNotification = new SavedNotification(htmlSavedNotification);

		this.contentView.setText(currentNotification.getBody());
		setTitleText(currentNotification.getTitle());
	}
}
