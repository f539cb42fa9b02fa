/*
 * Matches toll stations whose name equals stationName exactly and case-sensitively; the result
 * depends only on those two strings.
 */
package com.taltevio.hak;

import com.taltevio.hak.models.TollStation;

import hr.taltevio.data.core.Filter;

final class StationLabelFilter implements Filter {
	final String stationName;
	final TollsActivity activity;
	
	StationLabelFilter(TollsActivity activity, String stationName) {
		this.activity = activity;
		this.stationName = stationName;
	}
	
	@Override
	public final boolean matches(Object model) {
		TollStation station = (TollStation) model;
		return station.getName().equals(stationName);
	}
}
