package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Gas stations (stand-in for the web API's bp/ endpoints), from gas_stations.json and
 * gas_vendors.json. radius/: the stations around x (longitude), y (latitude), nearest first, pages
 * of pagesize; boundaries/: the stations inside the box x1, y1 to x2, y2. Both keep only the
 * stations that sell the fuel group fuelgroupid (any, when empty), priced by it, and of the vendors
 * listed in catids ("3,7,"; all when empty). vendors/: the vendors. icons/ID-DPI.png: a vendor's
 * icon, a plain square of its colour, sized by the density (low, medium, high).
 */
final class GasStationsArea extends Area {

	static final String ICONS = "https://www.autoclub.example/api/rest/2.0/bp/icons/";

	@Override
	public void answer(Call call) throws Exception {
		String rest = call.rest();
		if (rest.startsWith("vendors")) {
			JSONArray vendors = new JSONArray();
			JSONArray records = records("gas_vendors.json");
			for (int i = 0; i < records.length(); i++) {
				JSONObject record = records.getJSONObject(i);
				vendors.put(new JSONObject().put("PoiCategoryID", record.getInt("PoiCategoryID"))
						.put("Name", record.getString("Name"))
						.put("ImagePath", ICONS + record.getInt("PoiCategoryID") + "-" + call.param("dpi", "medium") + ".png"));
			}
			call.cache(3600).json(vendors);
		} else if (rest.startsWith("icons/")) {
			icon(call, rest.substring("icons/".length()));
		} else if (rest.startsWith("radius") || rest.startsWith("boundaries")) {
			call.json(stations(call, rest.startsWith("radius")));
		} else {
			call.send(404, "text/plain", "No gas station endpoint " + rest);
		}
	}

	private static JSONArray stations(Call call, boolean radius) throws Exception {
		String fuel = call.param("fuelgroupid", "");
		Set<String> vendorIds = new HashSet<String>();
		for (String id : call.param("catids", "").split(",")) {
			if (!id.trim().isEmpty()) {
				vendorIds.add(id.trim());
			}
		}
		double x, y;
		double[] box = null;
		if (radius) {
			x = Double.parseDouble(call.param("x"));
			y = Double.parseDouble(call.param("y"));
		} else {
			box = new double[] { Double.parseDouble(call.param("x1")), Double.parseDouble(call.param("y1")),
					Double.parseDouble(call.param("x2")), Double.parseDouble(call.param("y2")) };
			x = (box[0] + box[2]) / 2;
			y = (box[1] + box[3]) / 2;
		}
		JSONObject vendorNames = new JSONObject();
		JSONArray vendors = records("gas_vendors.json");
		for (int i = 0; i < vendors.length(); i++) {
			vendorNames.put("" + vendors.getJSONObject(i).getInt("PoiCategoryID"), vendors.getJSONObject(i).getString("Name"));
		}

		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray stations = records("gas_stations.json");
		for (int i = 0; i < stations.length(); i++) {
			JSONObject record = stations.getJSONObject(i);
			JSONObject prices = record.getJSONObject("Prices");
			String vendor = "" + record.getInt("CategoryID");
			double lon = record.getDouble("WGS_X");
			double lat = record.getDouble("WGS_Y");
			if ((!fuel.isEmpty() && !prices.has(fuel)) || (!vendorIds.isEmpty() && !vendorIds.contains(vendor))
					|| (box != null && (lon < Math.min(box[0], box[2]) || lon > Math.max(box[0], box[2])
							|| lat < Math.min(box[1], box[3]) || lat > Math.max(box[1], box[3])))) {
				continue;
			}
			found.add(new JSONObject().put("PoiID", record.getInt("PoiID")).put("Alias", record.getString("Name"))
					.put("CategoryID", record.getInt("CategoryID")).put("CategoryName", vendorNames.getString(vendor))
					.put("ParentCategoryID", 2).put("ParentCategoryName", "Benzinska postaja")
					.put("ImagePath", ICONS + vendor + "-" + call.param("dpi", "medium") + ".png")
					.put("Name", record.getString("Name")).put("WGS_X", lon).put("WGS_Y", lat)
					.put("Distance", (int) Math.round(metres(y, x, lat, lon)))
					.put("MPrice", prices.getDouble(fuel.isEmpty() ? prices.keys().next() : fuel))
					.put("MDate", record.getString("MDate")).put("MTrend", record.getString("MTrend")));
		}
		found.sort((a, b) -> Integer.compare(a.optInt("Distance"), b.optInt("Distance")));

		int size = Integer.parseInt(call.param("pagesize", "20"));
		int page = Integer.parseInt(call.param("page", "1"));
		JSONArray answer = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
			answer.put(found.get(i));
		}
		return answer;
	}

	/** Great-circle distance between two points, in metres. */
	static double metres(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
		return 6371000 * 2 * Math.asin(Math.sqrt(a));
	}

	private static void icon(Call call, String name) throws Exception {
		String[] parts = name.replace(".png", "").split("-");
		JSONArray vendors = records("gas_vendors.json");
		for (int v = 0; v < vendors.length(); v++) {
			JSONObject record = vendors.getJSONObject(v);
			if (parts[0].equals("" + record.getInt("PoiCategoryID"))) {
				int size = "low".equals(parts[1]) ? 16 : "high".equals(parts[1]) ? 36 : 24;
				BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
				int rgb = Color.decode(record.getString("Colour")).getRGB();
				for (int i = 0; i < size * size; i++) {
					image.setRGB(i % size, i / size, rgb);
				}
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				ImageIO.write(image, "png", png);
				call.cache(3600).send(200, "image/png", png.toByteArray());
				return;
			}
		}
		call.send(404, "text/plain", "No icon " + name);
	}
}
