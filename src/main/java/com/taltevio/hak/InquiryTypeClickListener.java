/*
 * Opens the item picker with the inquiry category names and waits for the choice; 110 is both the
 * type extra and the request code the result comes back under.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class InquiryTypeClickListener implements View.OnClickListener {
	
	final InquiryActivity activity;
	
	InquiryTypeClickListener(InquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View _view) {
		Intent intent = new Intent(activity, ItemSelectActivity.class);
        intent.putExtra("inquiry_types", activity.items);
		intent.putExtra("type", 110);
		activity.startActivityForResult(intent, 110);
	}

}
