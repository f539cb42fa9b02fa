/*
 * Sends an API request off the main thread with the stored token and a fixed "hr" language
 * parameter. It then shows a connection error dialog on the SettingsActivity only when no body
 * came back. The dialog is kept in the activity's dialog field, where the two button listeners,
 * which hold this task, find it again.
 */
package com.taltevio.hak;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Button;

import com.taltevio.cti.R;
import com.taltevio.hak.utils.ApiRequest;
import com.taltevio.hak.utils.LanguageUtils;

import org.apache.http.message.BasicNameValuePair;

final class ConnectionErrorTask extends
		AsyncTask {
	final SettingsActivity activity;
	private ApiRequest request;

	private ConnectionErrorTask(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		request = new ApiRequest(activity, "https://www.roadclub.example/api/rest/2.0/", 2);
		request.addParam(new BasicNameValuePair("token",
				LanguageUtils.getToken(false)));
		request.addParam(new BasicNameValuePair("lang", "hr"));
		request.execute();
		return request.readBody();
	}

	@Override
	protected final void onPostExecute(Object object) {
		String result = (String) object;
		super.onPostExecute(result);
		// A non-null body, even an empty string, leaves the screen unchanged.
		if (result == null) {
			activity.dialog = new Dialog(activity, R.style.CustomDialogTheme);
			activity.dialog.setContentView(R.layout.connection_error_dialog);
			activity.dialog.show();
			activity.dialog.setCancelable(true);
			Button button = (Button) activity.dialog.findViewById(R.id.more);
			button.setOnClickListener(new ErrorHelpClickListener(this));
			button = (Button) activity.dialog.findViewById(R.id.ok);
			button.setOnClickListener(new DismissErrorClickListener(this));
		}
	}
	

	/**
	 * The byte argument is unused; this overload is the only non-private way to create the task.
	 */
	ConnectionErrorTask(SettingsActivity activity, byte marker) {
		this(activity);
	}
}
