/*
 * Lists saved push notifications kept in default shared preferences as one string under queueKey,
 * joined by separator. onCreate parses at most the first 10 entries and writes only those back, so
 * the stored queue is trimmed every time the screen opens. removeNotification rebuilds both the
 * list and the stored string without one entry. Pressing back also starts the home screen.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.taltevio.cti.R;
import com.taltevio.hak.adapters.NotificationsAdapter;
import com.taltevio.hak.model.SavedNotification;
import com.taltevio.hak.utils.MapUtils;

import java.util.ArrayList;

public class NotificationsDisplayActivity extends HakActivity {
	private ListView						listView;
	NotificationsAdapter					adapter;
	SharedPreferences						preferences;
	public static String					queueKey	= "PUSH_NOFITICATIONS_QUEUE";
	/**
	 * String.split reads this as a regex; it holds no regex metacharacters, so entries are split
	 * on the literal text.
	 */
	public static String					separator	= "@!!!@";

	ArrayList								notifications;
	StringBuilder							notificationsText;

	public NotificationsDisplayActivity(){
		super();
		this.notifications = new ArrayList();
		this.notificationsText = new StringBuilder();
	}

	static void removeNotification(NotificationsDisplayActivity activity, int position) {
		ArrayList remaining = new ArrayList();
		for (int index = 0; index < activity.notifications.size(); index++) {
			if (index != position) {
				remaining.add(activity.notifications.get(index));
			}
		}
		activity.adapter.clear();
		activity.notificationsText = new StringBuilder();
		for (int index = 0; index < remaining.size(); index++) {
			activity.notifications.add(remaining.get(index));
			if (index == 0) {
				activity.notificationsText.append(remaining.get(index));
			} else {
				activity.notificationsText.append(separator).append(remaining.get(index));
			}
		}
		SharedPreferences.Editor editor = activity.preferences.edit();
		editor.putString(queueKey, activity.notificationsText.toString());
		editor.commit();
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notifications);

		setTitle(R.string.push_notifications);

		this.preferences = PreferenceManager.getDefaultSharedPreferences(this);

		String notificationsHtml = this.preferences.getString(queueKey, "");
		// An empty queue skips parsing and leaves the stored value untouched.
		if (!notificationsHtml.equalsIgnoreCase("")) {
			String[] notificationTexts = notificationsHtml.split(separator);

			this.notificationsText = new StringBuilder();
			boolean first = true;

			for (int index = 0; index < notificationTexts.length; index++) {
				// Entries from the eleventh on are dropped and not written back.
				if (index <= 9) {
					this.notifications.add(new SavedNotification(notificationTexts[index]));
					if (first) {
						// get(index) lines up with the loop index because notifications starts
						// empty from the constructor.
						this.notificationsText.append(this.notifications.get(index));
						first = false;
					}

					else
						this.notificationsText.append(separator).append(this.notifications.get(index));
				}
			}

			SharedPreferences.Editor editor = this.preferences.edit();
			editor.putString(queueKey, this.notificationsText.toString());
			editor.commit();
		}

		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		Bundle bundle2 = getIntent().getExtras();
		// Both logs need a "bundle" extra and non-null extras; without them these lines throw.
		MapUtils.log("ANA", "message from bundle first: " + bundle.getString("message"));
		MapUtils.log("ANA", "message from bundle second: " + bundle2.getString("message"));
		this.listView = (ListView) findViewById(R.id.notifications);
		this.adapter = new NotificationsAdapter(this, this.notifications);
		this.listView.setAdapter(this.adapter);
		this.listView.setEmptyView(findViewById(R.id.empty_layout));

		this.listView.setOnItemClickListener(new NotificationsItemClickListener(this));
		this.listView.setOnItemLongClickListener(new NotificationsDeleteLongClickListener(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the activity finishes, the home screen is started as a new task.
		Intent intent = new Intent(this, HomeScreenActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
