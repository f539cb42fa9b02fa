/*
 * Compares with equals, so the match is exact and case-sensitive; matches reads only the station's
 * name and stationName, not the activity.
 */
package com.taltevio.hak;

import com.taltevio.hak.models.TollStation;

import hr.taltevio.data.core.Filter;

/**
 * Matches the station of the given name.
 */
final class StationKeyFilter implements Filter {
	final String stationName;
	final TollsActivity activity;
	
	StationKeyFilter(TollsActivity activity, String stationName) {
		this.activity = activity;
		this.stationName = stationName;
	}
	
	@Override
	public final boolean matches(Object model) {
		TollStation station = (TollStation) model;
		return station.getName().equals(stationName);
	}
}
