package stubserver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Gas stations (stand-in for the web API's bp/ endpoints): radius/ lists the stations of the
 * vendors catids (comma list; empty for all) nearest to x (longitude), y (latitude) first, a page
 * (from 1) of pagesize, each with its Distance in metres and, for the fuel group fuelgroupid, its
 * price (MPrice), price date (MDate) and trend (MTrend); with a fuel group, only stations selling
 * it. ImagePath is the vendor's icon, served under icons/. Data: gas_stations.json, bp_icons/.
 */
final class GasStationsArea extends Area {

	static final String ICONS = "https://www.autoclub.example/api/rest/2.0/bp/icons/";

	@Override
	public void answer(Call call) throws Exception {
		if (call.rest().startsWith("radius")) {
			radius(call);
		} else if (call.rest().matches("icons/[0-9]+\\.png") && Files.isRegularFile(icon(call))) {
			call.cache(86400).send(200, "image/png", Files.readAllBytes(icon(call)));
		} else {
			call.send(404, "text/plain", "No stub for bp/" + call.rest());
		}
	}

	private void radius(Call call) throws Exception {
		double x = Double.parseDouble(call.param("x", "0"));
		double y = Double.parseDouble(call.param("y", "0"));
		String fuel = call.param("fuelgroupid", "");
		List<String> vendors = Arrays.asList(call.param("catids", "").split(","));
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray stations = records("gas_stations.json");
		for (int i = 0; i < stations.length(); i++) {
			JSONObject station = stations.getJSONObject(i);
			if (!vendors.contains("") && !vendors.contains("" + station.getInt("CategoryID"))) {
				continue;
			}
			JSONObject price = null;
			JSONArray prices = station.getJSONArray("Prices");
			for (int j = 0; j < prices.length(); j++) {
				if (fuel.equals("" + prices.getJSONObject(j).getInt("FuelGroupID"))) {
					price = prices.getJSONObject(j);
				}
			}
			if (!fuel.isEmpty() && price == null) {
				continue;
			}
			station.remove("Prices");
			station.put("MPrice", price == null ? 0 : price.getDouble("Price"));
			station.put("MTrend", price == null ? "" : price.getString("Trend"));
			station.put("MDate", price == null ? "" : station.getString("PriceDate"));
			station.put("ImagePath", ICONS + station.getInt("CategoryID") + ".png");
			station.put("Distance", (int) Math.round(metres(y, x, station.getDouble("WGS_Y"), station.getDouble("WGS_X"))));
			found.add(station);
		}
		found.sort((a, b) -> Integer.compare(a.optInt("Distance"), b.optInt("Distance")));

		int size = Math.max(1, Integer.parseInt(call.param("pagesize", "20")));
		int page = Math.max(1, Integer.parseInt(call.param("page", "1")));
		JSONArray answer = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
			answer.put(found.get(i));
		}
		call.json(answer);
	}

	private static Path icon(Call call) {
		return Paths.get("stubs", "data", "bp_icons", call.rest().substring("icons/".length()));
	}

	/** The distance between two points (latitude, longitude in degrees) in metres. */
	static double metres(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
