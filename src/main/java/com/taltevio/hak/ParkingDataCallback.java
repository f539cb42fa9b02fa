/*
 * Builds the parking screen from the loaded cities. It appends them to the activity's cities list
 * and fills a new cityNames array. It then picks and saves the nearest city and adds that city's
 * zones to the zone adapter. When the chosen city auto-detects zones and a location is known, it
 * also starts loadZones, before refreshing the zone list and city label. Every path hides the
 * loading layout, shows the zone layout and installs the empty view. A null store or null item
 * list also shows a no-data message.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.models.ParkingCity;
import com.taltevio.hak.models.ParkingZone;
import com.taltevio.hak.utils.MapUtils;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

final class ParkingDataCallback implements LoadListener {

	final ParkingActivity activity;

	ParkingDataCallback(ParkingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		MapUtils.log("PARKING", "parking u beforeload");
	}

	@Override
	public final void onLoaded(ModelCollection modelCollection) {
		MapUtils.log("PARKING", "parking u afterload");
		Store<ParkingCity> parkingCities = (Store<ParkingCity>) modelCollection;
		if (parkingCities != null && parkingCities.getItems() != null) {
			activity.logDebug("daj ispisi da nema niceg");
			int i = 0;
			// cityNames is sized to this result, so index i names the i-th city just loaded.
			activity.cityNames = new String[parkingCities.getItems().size()];
			for (ParkingCity pc : parkingCities.getItems()) {
				activity.cities.add(pc);
				activity.cityNames[i++] = pc.getName();
			}
			activity.cityIndex = activity.findNearestCityIndex();
			activity.cityButton.setText(activity.cityNames[activity.cityIndex]);
			activity.saveSelectedCity(activity.cityIndex);
			// The item index is taken from the cities just loaded, so findNearestCityIndex must
			// stay within this result.
			ParkingCity city = parkingCities.get(activity.cityIndex);
			activity.cityZones = city.getStore().getItems();
			// The cast assumes the city's store returns its zones as an ArrayList.
			for (ParkingZone zone : (ArrayList<ParkingZone>) activity.cityZones) {
				activity.zoneAdapter.add(zone);
			}
			if (((ParkingCity) activity.cities.get(activity.cityIndex)).getAutodetectZone() && activity.location != null) {
				activity.loadZones();
			}
			activity.updateZoneList();
			activity.updateCityLabel();
			activity.loadingLayout.setVisibility(View.GONE);
			activity.zonesLayout.setVisibility(View.VISIBLE);
			activity.zonesList.setEmptyView(activity.emptyLayout);
			MapUtils.log("PARKING", "parking gotov afterload ");
		} else {
			activity.loadingLayout.setVisibility(View.GONE);
			activity.zonesList.setEmptyView(activity.emptyLayout);
			activity.zonesLayout.setVisibility(View.VISIBLE);
			activity.showMessageDialog(activity.getString(R.string.gen_no_internet_data));
		}
	}

	@Override
	public final void onError() {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.zonesLayout.setVisibility(View.VISIBLE);
		activity.zonesList.setEmptyView(activity.emptyLayout);
	}
}
