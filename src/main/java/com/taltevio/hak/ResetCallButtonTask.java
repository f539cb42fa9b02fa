/*
 * Calls checkNetworkState on the activity from a background thread, then on the main thread sets
 * the call button's background to the button_call_1987 drawable.
 */
package com.taltevio.hak;

import android.os.AsyncTask;

import com.taltevio.cti.R;

final class ResetCallButtonTask extends AsyncTask {
	final RoadAssistanceActivity activity;

	private ResetCallButtonTask(RoadAssistanceActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		activity.checkNetworkState();
		return null;
	}

	@Override
	protected final void onPostExecute(Object object) {
		super.onPostExecute((Integer) object);
		activity.callButton
				.setBackgroundResource(R.drawable.button_call_1987);
	}
	
	/**
	 * The byte argument is ignored; it only selects this non-private overload.
	 */
	ResetCallButtonTask(RoadAssistanceActivity activity, byte marker) {
		this(activity);
	}
}
