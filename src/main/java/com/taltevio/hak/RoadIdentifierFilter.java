/*
 * Matches the road whose ID equals, ignoring case, the sibling road ID of the activity's currently
 * chosen road.
 */
package com.taltevio.hak;

import com.taltevio.hak.models.Road;

import hr.taltevio.data.core.Filter;

final class RoadIdentifierFilter implements Filter {
	final TollStationPickClickListener clickListener;

	RoadIdentifierFilter(TollStationPickClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final boolean matches(Object model) {
		Road road = (Road) model;
		return road.getRoadID().equalsIgnoreCase(clickListener.activity.road.getSiblingRoadID());
	}
}
