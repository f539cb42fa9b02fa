/*
 * Lists LanguageItem entries as single-choice rows, each labelled with its language's name written
 * in that same language. The check follows chosenLanguage, which is compared with each locale's
 * language code.
 */
package com.taltevio.hak.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import hr.taltevio.data.core.LanguageItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Language rows, each named in its own language; the chosen language's row is checked.
 */
public final class LanguageAdapter extends ArrayAdapter {
	private String chosenLanguage;

	public LanguageAdapter(Context context, ArrayList languages, String chosenLanguage) {
		super(context, android.R.layout.simple_list_item_single_choice, languages);
		this.chosenLanguage = chosenLanguage;
	}

	public final void setChosenLanguage(String chosenLanguage) {
		this.chosenLanguage = chosenLanguage;
	}

	/**
	 * The row of the chosen language; the first row when none matches.
	 */
	public final int getSelectedPosition() {
		// Linear scan; a null or unmatched chosenLanguage falls through to row 0.
		for (int i = 0; i < getCount(); i++) {
			if (((LanguageItem) getItem(i)).getLocale().getLanguage().equals(chosenLanguage)) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
		Locale locale = ((LanguageItem) getItem(position)).getLocale();
		// For example, locale hr yields the Croatian name written in Croatian, not in the device's
		// language.
		row.setText(locale.getDisplayLanguage(locale));
		// The scan runs again for each row drawn, so a new chosen language shows once the list is
		// redrawn.
		row.setChecked(position == getSelectedPosition());
		return row;
	}
}
