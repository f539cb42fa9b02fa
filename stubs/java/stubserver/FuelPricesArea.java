package stubserver;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Croatian fuel prices (stand-in for the web API's fuelprices/ endpoint): one object with the
 * vendors (Name, LogoUrl, Description in the asked language) and their prices grouped by vendor,
 * each with its Trend against the previous price (">" up, "=" same, "<" down) and its date; and
 * the vendors' logos under logos/.
 */
final class FuelPricesArea extends Area {

	@Override
	public void answer(Call call) throws Exception {
		if (call.rest().matches("logos/[a-z0-9_]+\\.png")) {
			call.cache(86400).send(200, "image/png",
					Files.readAllBytes(Paths.get("stubs", "data", "fuel_logos", call.rest().substring(6))));
			return;
		}
		JSONObject data = data("fuelprices.json");
		JSONArray records = data.getJSONArray("Records");
		String lang = call.param("lang", "hr");
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat shown = new SimpleDateFormat("d.M.yyyy.");
		day.setTimeZone(TimeZone.getTimeZone("UTC"));
		shown.setTimeZone(TimeZone.getTimeZone("UTC"));
		JSONArray vendors = new JSONArray();
		JSONArray prices = new JSONArray();
		for (int v = 0; v < data.getJSONArray("Vendors").length(); v++) {
			JSONObject vendor = data.getJSONArray("Vendors").getJSONObject(v);
			JSONObject description = vendor.getJSONObject("Description");
			vendors.put(new JSONObject().put("Name", vendor.getString("Name"))
					.put("LogoUrl", "https://" + call.host() + "/api/rest/2.0/fuelprices/logos/" + vendor.getString("Logo"))
					.put("Description", description.optString(lang, description.getString("hr"))));
			for (int i = 0; i < records.length(); i++) {
				JSONObject record = records.getJSONObject(i);
				if (!record.getString("Vendor").equals(vendor.getString("Name"))) {
					continue;
				}
				int change = Double.compare(record.getDouble("Price"), record.getDouble("PreviousPrice"));
				long millis = day.parse(record.getString("Date")).getTime();
				prices.put(new JSONObject().put("FuelType", record.getString("FuelType"))
						.put("FuelID", record.getString("FuelID")).put("Vendor", record.getString("Vendor"))
						.put("Name", record.getString("Name")).put("Price", record.getDouble("Price"))
						.put("Timestamp", "/Date(" + millis + ")/").put("Trend", change > 0 ? ">" : change == 0 ? "=" : "<")
						.put("TimestampFormatted", shown.format(millis)));
			}
		}
		call.cache(3600).json(new JSONObject().put("Vendors", vendors).put("Prices", prices));
	}
}
