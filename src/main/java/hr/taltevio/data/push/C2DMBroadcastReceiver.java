package hr.taltevio.data.push;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * This class helps to implement C2DM registration and messaging among Android apps.
 * 
 * It listens to internal C2DM messages and wraps them in a simpler API.
 * 
 */
public abstract class C2DMBroadcastReceiver extends BroadcastReceiver {
	public abstract void onPrepare(Context context);

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Runs before the intent is handled, so subclasses can set up whatever the handling relies
		// on.
		onPrepare(context);

		try {
			C2DMBaseReceiverService.handleIntent(context, intent);
		} catch (C2DMException e) {
			e.printStackTrace();
		}

		// Reports success to the sender even when handling threw a C2DMException.
		setResult(Activity.RESULT_OK, null /*data*/, null /*extra*/);
	}
}
