/*
 * Matches roads whose name equals the given name exactly, case included; it is used to find the
 * road chosen on the highways button.
 */
package com.taltevio.hak;

import com.taltevio.hak.models.Road;

import hr.taltevio.data.core.Filter;

final class RoadNameFilter implements Filter {
	final String name;
	final EntryStationClickListener clickListener;
	
	RoadNameFilter(EntryStationClickListener clickListener, String name) {
		this.clickListener = clickListener;
		this.name = name;
	}
	
	@Override
	public final boolean matches(Object model) {
		Road road = (Road) model;
		return road.getName().equals(name);
	}
}
