package com.taltevio.hak.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * One line of text per item; backed by the caller's list, so what add() puts in is what the caller
 * reads back by position.
 */
public final class ItemSelectAdapter extends ArrayAdapter {

	public ItemSelectAdapter(Context context, ArrayList items) {
		// simple_list_item_1 shows each item's toString() in its single TextView.
		super(context, android.R.layout.simple_list_item_1, items);
	}
}
