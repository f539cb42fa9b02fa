package com.taltevio.hak.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.models.ParkingZone;

import java.util.ArrayList;

/**
 * The parking zones of a city: name and what is paid now; the zone found at the user's place is
 * marked, and no other city's zone of its name. Backed by the caller's list, so add() fills it.
 */
public final class ParkingZoneAdapter extends ArrayAdapter {

	private Context context;
	private ArrayList zones;
	/**
	 * Null until setSelectedZone is called.
	 */
	private ParkingZone selectedZone;

	public ParkingZoneAdapter(Context context, ArrayList zones) {
		super(context, 0, zones);
		this.context = context;
		this.zones = zones;
	}

	public final void setSelectedZone(ParkingZone selectedZone) {
		this.selectedZone = selectedZone;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.parking_zone_row, null);
		final ParkingZone zone = (ParkingZone) zones.get(position);

		((TextView) view.findViewById(R.id.label)).setText(zone.getLongName());
		((TextView) view.findViewById(R.id.sublabel)).setText(zone.getStatusText(context));
		// Set both ways, so a recycled row drops an earlier zone's marker. Whether two zones match
		// is decided by ParkingZone.equals.
		view.findViewById(R.id.zone_marker).setVisibility(
				zone.equals(selectedZone) ? View.VISIBLE : View.GONE);

		return view;
	}
}
