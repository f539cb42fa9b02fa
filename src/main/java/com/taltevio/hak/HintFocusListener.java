/*
 * Uses a text field's own text as a placeholder. When the field gains focus, the hint is cleared.
 * When it loses focus, empty or hint-only text is replaced by the hint in light blue, while real
 * input is shown in the darker blue.
 */
package com.taltevio.hak;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.taltevio.cti.R;

final class HintFocusListener implements View.OnFocusChangeListener {
	
	final InquiryActivity activity;
	final EditText editText;
	final String hint;
	
	HintFocusListener(InquiryActivity activity, EditText editText, String hint) {
		this.activity = activity;
		this.editText = editText;
		this.hint = hint;
	}

	@Override
	public final void onFocusChange(View _view,boolean _hasFocus) {
		// The text is trimmed and compared ignoring case, so "  Name " counts as the hint "name"
		// and is cleared on focus.
		final String text = editText.getText().toString().trim();

		if (_hasFocus) {
			if (text.equals("") || text.equalsIgnoreCase(hint)) {
				editText.setText("");
			}
		} else {
			if (text.equals("") 
					|| text.equalsIgnoreCase(hint)) {
				editText.setText(hint);
				editText.setTextColor(Color.parseColor(activity.getString(R.color.light_blue)));
			} else {
				editText.setTextColor(Color.parseColor(activity.getString(R.color.hak_blue)));
			}
		}
	}
	
}
