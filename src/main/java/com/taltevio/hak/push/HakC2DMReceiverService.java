package com.taltevio.hak.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.taltevio.cti.R;
import com.taltevio.hak.NotificationsDisplayActivity;
import com.taltevio.hak.generated.params.PushRegisterParams;
import com.taltevio.hak.generated.params.PushUnregisterParams;
import com.taltevio.hak.generated.parsers.PushResponseParser;
import com.taltevio.hak.generated.stores.PushRegisterStore;
import com.taltevio.hak.generated.stores.PushUnregisterStore;
import com.taltevio.hak.model.SavedNotification;
import com.taltevio.hak.utils.LanguageUtils;
import com.taltevio.hak.utils.NavigationHandler;
import com.taltevio.hak.utils.SettingsSync;

import hr.taltevio.data.config.Config;
import hr.taltevio.data.core.ActivityNavigator;
import hr.taltevio.data.core.DataSource;
import hr.taltevio.data.core.Format;
import hr.taltevio.data.core.Params;
import hr.taltevio.data.encoding.FormEncoder;
import hr.taltevio.data.push.C2DMBaseReceiverService;
import hr.taltevio.data.validation.HttpStatusValidator;
import hr.taltevio.io.HttpMethod;

/**
 * The app's push service: registers the device with C2DM and then with the club's push service
 * (with the user's name, member number and fuel group), unregisters it, and keeps each message
 * that arrives in the notifications queue, announced in the status bar.
 */
public final class HakC2DMReceiverService extends C2DMBaseReceiverService {

	/** The club's push service; both answer a PushResponse. */
	static final String REGISTER_URL = "https://www.autoclub.example/api/rest/2.0/push/register/";
	static final String UNREGISTER_URL = "https://www.autoclub.example/api/rest/2.0/push/unregister/";

	/** The club's C2DM sender account and the service name the club's push service files it under. */
	static final String SENDER = "push@autoclub.example";
	static final String SERVICE = "c2dm";

	/** The C2DM registration id, kept for unregistering. */
	static final String REGISTRATION_ID_KEY = "C2DM_REGISTRATION_ID";

	/**
	 * Set while the basic settings screen is in the background, so its answer shows no message.
	 */
	public static boolean paused = false;

	/**
	 * A registration the user did not ask for (home, my details, fuel filter) shows no message.
	 */
	public static boolean seamlessPushRegistration = false;

	/**
	 * Static and shared by every callback. Its activity is the context of the club's store, and
	 * while it is null the club's service is never called.
	 */
	static ActivityNavigator navigator;

	public static void register(Activity activity, ActivityNavigator navigator) {
		HakC2DMReceiverService.navigator = navigator;
		// Read again on every register, so the stored preference overrides any value set on the
		// field before.
		seamlessPushRegistration = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(
				"SEAMLESS_PUSH_REGISTRATION", false);
		register(activity, SENDER);
	}

	public static void unregister(Activity activity) {
		// A fresh navigator on this activity, so the unregister answer can show even when register
		// never ran in this process.
		navigator = new NavigationHandler(activity);
		unregister((Context) activity);
	}

	@Override
	protected final void onRegistered(Context context, String registrationId) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Stored before the club's call, so onUnregistered can find the id even when navigator is
		// null or the call fails.
		preferences.edit().putString(REGISTRATION_ID_KEY, registrationId).commit();

		PushRegisterParams params = new PushRegisterParams();
		params.setService(SERVICE);
		params.setDeviceId(SettingsSync.deviceId(context));
		// A missing name, member number or fuel group is sent as "".
		params.setFullName(preferences.getString("name_and_surname", ""));
		params.setMemberNo(preferences.getString("hak_member_number", ""));
		params.setRegistrationId(registrationId);
		params.setFuelGroupId(preferences.getString("CHOSEN_FUEL_TYPE_ID", ""));
		params.setOutput("json");
		params.setToken(LanguageUtils.getToken(Config.getBoolean("hak_multilingual")));

		// The store answers on the UI thread of the activity that asked.
		if (navigator != null) {
			send(new PushRegisterStore(Format.JSON, navigator.activity), REGISTER_URL, params, true);
		}
	}

	@Override
	protected final void onUnregistered(Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// "" when no id was ever stored; it is read before the removal below.
		String registrationId = preferences.getString(REGISTRATION_ID_KEY, "");
		// C2DM sends nothing more to this device, whatever the club's service answers.
		preferences.edit().putBoolean("REGISTERED_FOR_PUSH", false).remove(REGISTRATION_ID_KEY).commit();

		PushUnregisterParams params = new PushUnregisterParams();
		params.setService(SERVICE);
		params.setRegistrationId(registrationId);
		params.setOutput("json");
		params.setToken(LanguageUtils.getToken(Config.getBoolean("hak_multilingual")));

		if (navigator != null) {
			DataSource store = new PushUnregisterStore(Format.JSON, navigator.activity);
			// Unlike registering, the unregister params go as a form-encoded POST body.
			store.setConnection(HttpMethod.POST);
			store.setSerializer(new FormEncoder());
			store.setFormat(Format.QUERYSTRING);
			send(store, UNREGISTER_URL, params, false);
		}
	}

	@Override
	protected final void onError(Context context, String error) {
		// Goes through showMessage, so a seamless registration or a paused screen shows nothing.
		showMessage(context.getString(R.string.push_error));
	}

	/**
	 * The message's extras: title, message (its text), level (1 text, 2 a link, 3 a screen) and
	 * extra (the link or the screen).
	 */
	@Override
	protected final void onMessage(Context context, Intent intent) {
		SavedNotification notification = new SavedNotification();
		notification.setTitle(text(intent, "title"));
		notification.setBody(text(intent, "message"));
		// Time of arrival on the device, as a string of epoch milliseconds.
		notification.setTimestamp(String.valueOf(System.currentTimeMillis()));
		try {
			// A missing level arrives as "", and parseInt("") throws, so it falls back to 1
			// (text), as does any non-number.
			notification.setLevel(Integer.parseInt(text(intent, "level")));
		} catch (NumberFormatException e) {
			notification.setLevel(1);
		}
		notification.setExtra(text(intent, "extra"));

		// The newest first; the list shows the first ten.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		String queue = preferences.getString(NotificationsDisplayActivity.queueKey, "");
		// The first message is stored alone, with no separator. With queue "A", a new B gives "B"
		// + separator + "A".
		preferences.edit().putString(NotificationsDisplayActivity.queueKey,
				queue.equals("") ? notification.toString() : notification + NotificationsDisplayActivity.separator + queue).commit();

		Bundle bundle = new Bundle();
		bundle.putString("message", notification.getBody());
		Intent open = new Intent(context, NotificationsDisplayActivity.class);
		open.putExtra("bundle", bundle);
		open.putExtra("message", notification.getBody());
		// Needed to start an activity from a service's context, which has no task of its own.
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Id 1 every time, so a new message replaces the last one in the status bar. Request code
		// 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras.
		Notification status = new Notification.Builder(context)
				.setSmallIcon(R.drawable.menu_icon_notifications)
				.setContentTitle(notification.getTitle())
				.setContentText(notification.getBody())
				.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT))
				.setAutoCancel(true)
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, status);
	}

	/**
	 * registering tells the listener which answer it is handling; the answer is parsed as a
	 * PushResponse and checked by HTTP status.
	 */
	private static void send(DataSource store, String url, Params params, boolean registering) {
		store.addProvider("default", url);
		store.selectProvider("default");
		store.setParams(params);
		store.setParser(new PushResponseParser());
		store.setValidator(new HttpStatusValidator());
		store.loadAsync(new PushAnswerListener(store.getContext(), registering));
	}

	/**
	 * Shown only for a registration the user asked for, while the screen that asked is in front.
	 */
	static void showMessage(String message) {
		// All three must hold. A null navigator means no screen to show the message on.
		if (!seamlessPushRegistration && !paused && navigator != null) {
			navigator.showMessage(message);
		}
	}

	private static String text(Intent intent, String key) {
		// A missing extra becomes "", so callers never see null.
		String value = intent.getStringExtra(key);
		return value == null ? "" : value;
	}
}
