package stubserver;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The toll of a relation (stand-in for the web API's tollcalc/ endpoint): data is "entry;exit"
 * (station ids), or one id for a station priced on its own. The distance is the kilometres between
 * the two stations, through the junction when they lie on connected roads; each category's price
 * is the distance times its rate. The notice is the entry road's.
 */
final class TollCalcArea extends Area {

	@Override
	public void answer(Call call) throws Exception {
		JSONObject data = data("toll.json");
		String[] ids = call.param("data", "").split(";");
		JSONObject entry = road(data.getJSONArray("Records"), ids[0]);
		JSONObject exit = road(data.getJSONArray("Records"), ids[ids.length - 1]);
		if (entry == null || exit == null) {
			call.send(404, "text/plain", "No station " + call.param("data"));
			return;
		}
		JSONObject from = station(entry, ids[0]);
		JSONObject to = station(exit, ids[ids.length - 1]);
		JSONObject answer = new JSONObject().put("Notice", entry.getString("Notice"));
		JSONObject prices = new JSONObject();
		if (ids.length == 1) {
			answer.put("Distance", from.getDouble("Length"));
			prices = from.getJSONObject("Prices");
		} else {
			double km = entry == exit ? Math.abs(from.getInt("Position") - to.getInt("Position"))
					: Math.abs(from.getInt("Position") - entry.getInt("JunctionPosition"))
							+ Math.abs(to.getInt("Position") - exit.getInt("JunctionPosition"));
			JSONObject rates = data.getJSONObject("Rates");
			for (Iterator<String> keys = rates.keys(); keys.hasNext();) {
				String category = keys.next();
				prices.put(category, String.format(Locale.ROOT, "%.2f", Math.round(km * rates.getDouble(category) * 10) / 10.0));
			}
			answer.put("Distance", km);
		}
		call.json(answer.put("Prices", prices));
	}

	/** The road holding the station of this id, or null. */
	private static JSONObject road(JSONArray roads, String id) throws Exception {
		for (int i = 0; i < roads.length(); i++) {
			if (station(roads.getJSONObject(i), id) != null) {
				return roads.getJSONObject(i);
			}
		}
		return null;
	}

	private static JSONObject station(JSONObject road, String id) throws Exception {
		JSONArray stations = road.getJSONArray("TollStations");
		for (int i = 0; i < stations.length(); i++) {
			if (stations.getJSONObject(i).getString("TollStationID").equals(id)) {
				return stations.getJSONObject(i);
			}
		}
		return null;
	}
}
