/*
 * Fetches a response from the REST API on a background thread and, when no body comes back, shows
 * a connection error dialog on the home screen. doInBackground builds and runs the request with a
 * token and a fixed language. onPostExecute runs on the UI thread and reacts to the result. The
 * dialog is kept in the activity's dialog field so the two button listeners, which are given this
 * task, can reach it through its activity.
 */
package com.taltevio.hak;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Button;

import com.taltevio.cti.R;
import com.taltevio.hak.utils.ApiRequest;
import com.taltevio.hak.utils.LanguageUtils;

import org.apache.http.message.BasicNameValuePair;

final class ApiRequestTask extends AsyncTask<Void, Void, String> {

	/**
	 * Activity that shows the error dialog.
	 */
	final HomeScreenActivity activity;

	/**
	 * Http client.
	 */
	private ApiRequest client;

	private ApiRequestTask(HomeScreenActivity activity) {
		this.activity = activity;
	}

	/* Package-level entry point used by the activity. */
	ApiRequestTask(HomeScreenActivity activity, byte unused) {
		this(activity);
	}
	
	@Override
	protected final void onPreExecute() {
		/* Not needed */
	}
	
	@Override
	protected final String doInBackground(Void... _params) {
		// A new client is built on the worker thread for every run, so no connection state carries
		// over between executions.
		client = new ApiRequest(activity, "https://www.auto-club.example/api/rest/2.0/", 2);
		client.addParam(new BasicNameValuePair("token", LanguageUtils.getToken(false)));
		client.addParam(new BasicNameValuePair("lang", "hr"));
		// The request must run before readBody, which returns the body as this task's result.
		client.execute();
		return client.readBody();
	}
	
	@Override
	protected final void onPostExecute(final String result) {
		super.onPostExecute(result);
		
		// Only a null body opens the dialog; any non-null result, even an empty string, leaves the
		// screen unchanged.
		if (result == null) {
		     activity.dialog = new Dialog(activity, R.style.CustomDialogTheme);
	    	 activity.dialog.setContentView(R.layout.connection_error_dialog);
	     	 activity.dialog.show();
	     	 activity.dialog.setCancelable(true);

             // findViewById on the dialog finds the buttons because setContentView was called on
             // it first.
             Button moreButton = (Button) activity.dialog.findViewById(R.id.more);
             moreButton.setOnClickListener(new ErrorMoreClickListener(this));

             Button okButton = (Button) activity.dialog.findViewById(R.id.ok);
             okButton.setOnClickListener(new ErrorOkClickListener(this));
		}
		
		return;
	}
}
