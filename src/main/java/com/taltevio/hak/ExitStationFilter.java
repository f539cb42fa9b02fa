/*
 * Accepts a toll station as an exit only if its name differs from the chosen entry station's name
 * and it is not marked entry-only.
 */
package com.taltevio.hak;

import com.taltevio.hak.models.TollStation;

import hr.taltevio.data.core.Filter;

final class ExitStationFilter implements Filter {
	final TollStationPickClickListener clickListener;
	
	ExitStationFilter(TollStationPickClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public final boolean matches(Object model) {
		TollStation station = (TollStation) model;
		return !station.getName().equals(clickListener.activity.entryStation.getName()) && !station.isEntryOnly();
	}
}
