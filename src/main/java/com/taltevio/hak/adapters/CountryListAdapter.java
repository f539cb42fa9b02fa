/*
 * ArrayAdapter that renders GasCountry items as country_adapter_row rows with a flag, the
 * country's Croatian name and its source name. getView reuses convertView when one is given. The
 * flag drawable is named flag_ followed by FlagUtils' conversion of the icon name, or generic when
 * the icon is the text null.
 */
package com.taltevio.hak.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.models.GasCountry;
import com.taltevio.hak.utils.FlagUtils;
import com.taltevio.hak.utils.MapUtils;

import java.util.List;

public final class CountryListAdapter extends ArrayAdapter {

	private Context context;
	private List items;

	public CountryListAdapter(Context context, List items) {
		super(context, 0, items);
		this.context = context;
		this.items = items;
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		final View view;
		final GasCountry country = (GasCountry) items.get(position);
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			view = inflater.inflate(R.layout.country_adapter_row, null);
		}
		else {
			view = convertView;
		}

		final TextView text = (TextView) view.findViewById(R.id.label);
		final TextView sublabel = (TextView) view.findViewById(R.id.sublabel);
		text.setText(country.getCroatianName());
		String imageName = "";

		final ImageView img = (ImageView) view.findViewById(R.id.image);

		if (country.getIconName().equals("null")) {

			imageName = "generic";
		}
		else {

			// Only this branch logs, so a generic fallback leaves no COUNTRY_IMG entry.
			imageName = "flag_" + FlagUtils.toDrawableName(country.getIconName());
			MapUtils.log("COUNTRY_IMG", imageName);
		}
		// getIdentifier returns 0 when no drawable of that name exists in the package.
		img.setImageResource(context.getResources().getIdentifier(imageName, "drawable", context.getPackageName()));

		// The name is set a second time here with the same value, so the label text does not
		// change.
		text.setText(country.getCroatianName());
		sublabel.setText(country.getSourceName());

		return view;
	}
}
