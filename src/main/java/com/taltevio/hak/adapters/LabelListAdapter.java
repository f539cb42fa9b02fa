/*
 * ArrayAdapter that shows a list of labels as text rows, giving two fixed positions a blue header
 * layout and every other position a plain row layout. The inflater is fetched once in the
 * constructor, and getView inflates a fresh view on each call instead of reusing convertView.
 */
package com.taltevio.hak.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taltevio.cti.R;

import java.util.ArrayList;

public final class LabelListAdapter extends ArrayAdapter {

	private ArrayList labels;
	private Context context;
	private LayoutInflater inflater;


	public LabelListAdapter(Context context, ArrayList labels) {
		super(context, 0, labels);

		this.labels = labels;
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		// rows 0 and 5 are section headers
		final View view;
		if (position == 0 || position == 5) {
			view = inflater.inflate(R.layout.label_row_header_blue, null);
		}
		else {
			view = inflater.inflate(R.layout.label_row, null);
		}

		final TextView text = (TextView) view.findViewById(R.id.label_row);
		// Each label is cast to CharSequence, so the list must hold strings or other CharSequence
		// values; anything else throws ClassCastException.
		text.setText((CharSequence) labels.get(position));

		return view;
	}
}
