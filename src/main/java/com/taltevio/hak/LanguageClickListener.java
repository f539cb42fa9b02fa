/*
 * When the view is clicked, saves the language selected in the LanguageAdapter by passing the
 * adapter and its selected position to ChooseLanguageActivity.saveLanguage.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.hak.adapters.LanguageAdapter;

final class LanguageClickListener implements View.OnClickListener {

	final ChooseLanguageActivity activity;
	final LanguageAdapter adapter;


	LanguageClickListener(ChooseLanguageActivity activity, LanguageAdapter adapter) {

		this.activity = activity;
		this.adapter = adapter;
	}


	@Override
	public final void onClick(View view) {

		activity.saveLanguage(adapter, adapter.getSelectedPosition());
	}
}
