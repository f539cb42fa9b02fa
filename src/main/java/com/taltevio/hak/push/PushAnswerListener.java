package com.taltevio.hak.push;

import android.content.Context;
import android.preference.PreferenceManager;

import com.taltevio.cti.R;
import com.taltevio.hak.models.PushResponse;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;

/**
 * The club push service's answer: a registration it accepted marks the device registered; its
 * message is shown by the rule of HakC2DMReceiverService.showMessage.
 */
final class PushAnswerListener implements LoadListener {
	final Context context;
	final boolean registering;

	PushAnswerListener(Context context, boolean registering) {
		this.context = context;
		this.registering = registering;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onLoaded(ModelCollection collection) {
		// A JSON object reads as the one model itself.
		if (!(collection instanceof PushResponse)) {
			// Anything else than a PushResponse counts as a failed call.
			onError();
			return;
		}
		PushResponse response = (PushResponse) collection;
		if (registering) {
			// A registration the club refused stores false, so the device counts as unregistered.
			PreferenceManager.getDefaultSharedPreferences(context).edit()
					.putBoolean("REGISTERED_FOR_PUSH", response.isStatus()).commit();
		}
		// Shown for unregistering too; only registering touches the flag.
		HakC2DMReceiverService.showMessage(response.getMessageText());
	}

	@Override
	public final void onError() {
		HakC2DMReceiverService.showMessage(context.getString(R.string.push_error));
	}
}
