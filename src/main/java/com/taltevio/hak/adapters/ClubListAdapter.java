/*
 * ArrayAdapter over Club items that draws two kinds of row. Entries whose pretty name is null get
 * a settings_header row showing the region name. Other entries get a clubs_adapter_row row showing
 * the name and, when known, the distance. Each view is tagged header or row, so a recycled view is
 * reused only for the same kind.
 */
package com.taltevio.hak.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.model.Club;

import java.text.DecimalFormat;
import java.util.List;

public final class ClubListAdapter extends ArrayAdapter {

	private Context context;
	private List items;

	/**
	 * At most two decimals, with trailing zeros dropped: 3.456 becomes 3.46 and 2.0 becomes 2.
	 */
	private DecimalFormat df = new DecimalFormat("#.##");


	public ClubListAdapter(Context context, List items) {
		super(context, 0, items);
		this.context = context;
		this.items = items;
	}


	public final void addToTop(Club club) {

		// Writes straight into the list the ArrayAdapter was built on, so the caller must call
		// notifyDataSetChanged before the list shows the new entry.
		items.add(0,  club);
	}

	@Override
	public final void clear() {

		super.clear();
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		final View view;
		final Club club = (Club) items.get(position);
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);

		// entries without a name are region headers
		if (club.getPrettyName() == null) {

			// A recycled view of the other kind is inflated anew, since its layout lacks the views
			// looked up below.
			if (convertView == null || !convertView.getTag().equals("header")) {
				
				view = inflater.inflate(R.layout.settings_header, null);
				view.setTag("header");
			}
			else {
				
				view = convertView;
			}

			final TextView header = (TextView) view.findViewById(R.id.headerText);
			header.setText(club.getRegionName());
		}

		else {

			if (convertView == null || !convertView.getTag().equals("row")) {

				view = inflater.inflate(R.layout.clubs_adapter_row, null);
				view.setTag("row");
			}
			else {

				view = convertView;
			}

			final TextView label1 = (TextView) view.findViewById(R.id.label);
			final TextView label2 = (TextView) view.findViewById(R.id.label2);
			label1.setText(club.getPrettyName());

			// A distance of exactly 0 counts as unknown: the second label is blanked and the name
			// is centred vertically.
			if (club.getDistance() != 0) {
				double dis = club.getDistance();
				String distance = df.format(dis);
				// In locales that use a comma as the decimal separator the output is, for example,
				// 3,46, which is rewritten to 3.46.
				if (distance.contains(",")) {
					distance = distance.replace(",", ".");
				}
				label2.setText(distance + " km");

				RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) label1.getLayoutParams();
				// Passing 0 removes the CENTER_VERTICAL rule that a recycled row may still carry
				// from a club without a distance.
				params1.addRule(RelativeLayout.CENTER_VERTICAL,0);
				label1.setLayoutParams(params1);
			}
			else {

				label2.setText("");
				RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) label1.getLayoutParams();
				params1.addRule(RelativeLayout.CENTER_VERTICAL);
				label1.setLayoutParams(params1);
			}
		}

		return view;
	}
}
