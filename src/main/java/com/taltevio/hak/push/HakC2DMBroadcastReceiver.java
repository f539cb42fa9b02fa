package com.taltevio.hak.push;

import android.content.Context;

import hr.taltevio.data.push.C2DMBaseReceiverService;
import hr.taltevio.data.push.C2DMBroadcastReceiver;

/**
 * Receives C2DM's broadcasts (registration, message) for the app's push service.
 */
public final class HakC2DMBroadcastReceiver extends C2DMBroadcastReceiver {

	@Override
	public final void onPrepare(Context context) {
		// Installs HakC2DMReceiverService as the handler C2DMBaseReceiverService passes C2DM's
		// events to.
		C2DMBaseReceiverService.setHandler(new HakC2DMReceiverService());
	}
}
