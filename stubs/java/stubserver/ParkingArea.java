package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mobile parking (stand-in for the web API's mparking/ endpoint). GET: the cities of
 * stubs/data/mparking.json with their zones. POST with wgs_x (longitude) and wgs_y (latitude): the
 * zone at that place, {"Value": name of the nearest zone of the city whose radius holds the place},
 * or "?" when no city does.
 */
final class ParkingArea extends Area {

	@Override
	public void answer(Call call) throws Exception {
		JSONArray cities = records("mparking.json");
		if (!call.method().equals("POST")) {
			call.json(cities);
			return;
		}
		double lon = Double.parseDouble(call.param("wgs_x", "0"));
		double lat = Double.parseDouble(call.param("wgs_y", "0"));
		String found = "?";
		for (int i = 0; i < cities.length(); i++) {
			JSONObject city = cities.getJSONObject(i);
			if (GasStationsArea.metres(lat, lon, city.getDouble("Latitude"), city.getDouble("Longitude")) <= city.getInt("Radius")) {
				JSONArray zones = city.getJSONArray("Zones");
				double nearest = Double.MAX_VALUE;
				for (int j = 0; j < zones.length(); j++) {
					JSONObject zone = zones.getJSONObject(j);
					double distance = GasStationsArea.metres(lat, lon, zone.getDouble("Latitude"), zone.getDouble("Longitude"));
					if (distance < nearest) {
						nearest = distance;
						found = zone.getString("LongName");
					}
				}
				break;
			}
		}
		call.json(new JSONObject().put("Value", found));
	}
}
