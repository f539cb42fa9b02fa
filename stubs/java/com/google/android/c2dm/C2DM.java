// Stand-in for Google's C2DM push service on the device (discontinued, can't be had): it answers an
// app's REGISTER and UNREGISTER requests with a REGISTRATION broadcast (a registration id per app
// and sender, "unregistered", or an error) and delivers a message to the app as a RECEIVE broadcast.
// Under Robolectric nothing runs a started service: a run hands the app's request to handle().
package com.google.android.c2dm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class C2DM {

	public static final String REGISTER = "com.google.android.c2dm.intent.REGISTER";
	public static final String UNREGISTER = "com.google.android.c2dm.intent.UNREGISTER";
	public static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	public static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	private static final Map<String, String> registrations = new HashMap<String, String>();

	private C2DM() {
	}

	/**
	 * Answers a REGISTER or UNREGISTER request (its "app" extra names the app); other intents are
	 * not C2DM's and are left alone. Returns whether it was C2DM's.
	 */
	public static synchronized boolean handle(Context context, Intent request) {
		if (!REGISTER.equals(request.getAction()) && !UNREGISTER.equals(request.getAction())) {
			return false;
		}
		String app = ((PendingIntent) request.getParcelableExtra("app")).getCreatorPackage();
		Intent answer = broadcast(REGISTRATION, app);
		if (UNREGISTER.equals(request.getAction())) {
			registrations.keySet().removeIf(key -> key.startsWith(app + " "));
			answer.putExtra("unregistered", app);
		} else if (request.getStringExtra("sender") == null || request.getStringExtra("sender").isEmpty()) {
			answer.putExtra("error", "INVALID_SENDER");
		} else {
			String key = app + " " + request.getStringExtra("sender");
			if (!registrations.containsKey(key)) {
				registrations.put(key, "APA91" + UUID.randomUUID().toString().replace("-", ""));
			}
			answer.putExtra("registration_id", registrations.get(key));
		}
		context.sendBroadcast(answer);
		return true;
	}

	/** Delivers a message (its fields as extras) to an app. */
	public static void deliver(Context context, String app, Bundle data) {
		Intent message = broadcast(RECEIVE, app);
		message.putExtras(data);
		context.sendBroadcast(message);
	}

	private static Intent broadcast(String action, String app) {
		Intent intent = new Intent(action);
		intent.setPackage(app);
		intent.addCategory(app);
		return intent;
	}
}
