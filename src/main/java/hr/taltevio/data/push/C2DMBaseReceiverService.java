package hr.taltevio.data.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Asks C2DM for a registration and hands what C2DM broadcasts back (a registration id, an error, an
 * unregistration, a message) to the app's handler, which C2DMBroadcastReceiver.onPrepare installs.
 */
public abstract class C2DMBaseReceiverService {

	public static final String REGISTER = "com.google.android.c2dm.intent.REGISTER";
	public static final String UNREGISTER = "com.google.android.c2dm.intent.UNREGISTER";
	public static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	public static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	/** The package of Google's services on the device, which C2DM is part of. */
	public static final String C2DM_PACKAGE = "com.google.android.gsf";

	/**
	 * One handler per process: the last setHandler wins, and handleIntent throws until one is set.
	 */
	private static C2DMBaseReceiverService handler;

	public static void setHandler(C2DMBaseReceiverService handler) {
		C2DMBaseReceiverService.handler = handler;
	}

	/**
	 * C2DM answers with a REGISTRATION broadcast carrying the registration id or an error.
	 */
	public static void register(Context context, String sender) {
		Intent intent = new Intent(REGISTER);
		// Addresses the request to the services package only, so no other app receives it.
		intent.setPackage(C2DM_PACKAGE);
		// The PendingIntent lets C2DM identify the calling app.
		intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
		intent.putExtra("sender", sender);
		context.startService(intent);
	}

	/**
	 * C2DM answers with a REGISTRATION broadcast carrying "unregistered".
	 */
	public static void unregister(Context context) {
		Intent intent = new Intent(UNREGISTER);
		intent.setPackage(C2DM_PACKAGE);
		intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
		context.startService(intent);
	}

	/**
	 * Throws C2DMException for an intent that is not C2DM's or when no handler is installed.
	 */
	public static void handleIntent(Context context, Intent intent) {
		// Checked before the action, so without a handler even a C2DM intent throws.
		if (handler == null) {
			throw new C2DMException();
		}
		// Order matters: error wins over unregistered, which wins over registration_id. A
		// REGISTRATION with none of the three is ignored.
		if (REGISTRATION.equals(intent.getAction())) {
			if (intent.getStringExtra("error") != null) {
				handler.onError(context, intent.getStringExtra("error"));
			} else if (intent.getStringExtra("unregistered") != null) {
				handler.onUnregistered(context);
			} else if (intent.getStringExtra("registration_id") != null) {
				handler.onRegistered(context, intent.getStringExtra("registration_id"));
			}
		} else if (RECEIVE.equals(intent.getAction())) {
			handler.onMessage(context, intent);
		} else {
			// Any action other than REGISTRATION or RECEIVE throws.
			throw new C2DMException();
		}
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context);

	protected abstract void onError(Context context, String error);

	/**
	 * The message's fields are the intent's extras.
	 */
	protected abstract void onMessage(Context context, Intent intent);
}
