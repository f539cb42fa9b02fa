/*
 * Handles a tap in the language list by marking the tapped item's language as chosen, redrawing
 * the list, turning off list clicks and saving the choice through ChooseLanguageActivity.
 */
package com.taltevio.hak;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevio.hak.adapters.LanguageAdapter;

import hr.taltevio.data.core.LanguageItem;

final class LanguageItemClickListener implements AdapterView.OnItemClickListener {

	final ChooseLanguageActivity activity;
	final LanguageAdapter adapter;
	final ListView listView;


	LanguageItemClickListener(ChooseLanguageActivity activity, LanguageAdapter adapter, ListView listView) {

		this.activity = activity;
		this.adapter = adapter;
		this.listView = listView;
	}


	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {

		// Only the language code of the item's locale is stored, not its country part;
		// setChosenLanguage must run before notifyDataSetChanged so that the redraw shows the new
		// choice.
		adapter.setChosenLanguage(((LanguageItem) adapter.getItem(position)).getLocale().getLanguage());
		adapter.notifyDataSetChanged();
		listView.setClickable(false);

		activity.saveLanguage(adapter, position);
	}
}
