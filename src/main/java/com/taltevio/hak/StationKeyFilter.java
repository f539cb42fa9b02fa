package com.taltevio.hak;

import com.taltevio.hak.models.TollStation;

import hr.taltevio.data.core.Filter;

/**
 * Despite the id parameter, compares it against the station name, not an id field.
 */
final class StationKeyFilter implements Filter {
	final String stationId;
	final TollsActivity activity;
	
	StationKeyFilter(TollsActivity activity, String stationId) {
		this.activity = activity;
		this.stationId = stationId;
	}
	
	@Override
	public final boolean matches(Object model) {
		TollStation station = (TollStation) model;
		return station.getName().equals(stationId);
	}
}
