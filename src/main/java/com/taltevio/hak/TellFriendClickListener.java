package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

/**
 * Click listener for the tell-a-friend button.
 */
final class TellFriendClickListener implements View.OnClickListener {
	
	/** Reference passed from parent activity. */
	final ContactActivity activity;
	
	/** Subject of the message. */
	final String title;
	
	/** Text of the message. */
	final String content;
	
	
    /**
     * Constructor for the click listener.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     * @param title
     * 			Subject of the message.
     * @param content
     * 			Text of the message.
     */	
	TellFriendClickListener(ContactActivity activity, String title, String content) {
		this.activity = activity;
		this.title = title;
		this.content = content;
	}

	/**
	 * Called when a view has been clicked.
	 * Lets the user share the app's text through an app of their choice.
	 *
	 * @param v
	 *          The view that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// Only apps that accept plain text are offered as targets.
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, this.title);
		intent.putExtra(Intent.EXTRA_TEXT, this.content);
		// createChooser shows the picker every time, even when the user has a default app. The
		// subject doubles as the picker's heading.
		activity.startActivity(Intent.createChooser(intent, this.title));
	}	
}
