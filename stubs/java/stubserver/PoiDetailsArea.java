package stubserver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A POI's details page (stand-in for the web API's poi/details/ page, shown in a web view): HTML
 * built from the record whose PoiID is the query's id, looked up in every data file of stubs/data
 * whose records carry a PoiID (gas stations and the other POIs). Phone, e-mail and web address
 * are tel:, mailto: and http(s) links; a gas station lists its fuel prices.
 */
final class PoiDetailsArea extends Area {

	@Override
	public void answer(Call call) throws Exception {
		String id = call.param("id", "");
		List<Path> files;
		try (Stream<Path> list = Files.list(Paths.get("stubs", "data"))) {
			files = list.filter(path -> path.toString().endsWith(".json")).sorted().collect(Collectors.toList());
		}
		for (Path file : files) {
			JSONArray records = data(file.getFileName().toString()).optJSONArray("Records");
			for (int i = 0; records != null && i < records.length(); i++) {
				JSONObject record = records.optJSONObject(i);
				if (record != null && id.equals(record.opt("PoiID") + "")) {
					call.html(page(record));
					return;
				}
			}
		}
		call.send(404, "text/html", "<html><body><p>Nema podataka.</p></body></html>");
	}

	private static String page(JSONObject record) throws Exception {
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h2>")
				.append(escape(record.optString("Name"))).append("</h2>");
		if (record.has("Address")) {
			html.append("<p>").append(escape(record.getString("Address"))).append("</p>");
		}
		if (record.has("Phone")) {
			html.append("<p><a href=\"tel:").append(record.getString("Phone").replace(" ", "")).append("\">")
					.append(escape(record.getString("Phone"))).append("</a></p>");
		}
		if (record.has("Email")) {
			html.append("<p><a href=\"mailto:").append(record.getString("Email")).append("\">")
					.append(escape(record.getString("Email"))).append("</a></p>");
		}
		if (record.has("Web")) {
			html.append("<p><a href=\"").append(record.getString("Web")).append("\">")
					.append(escape(record.getString("Web"))).append("</a></p>");
		}
		JSONObject prices = record.optJSONObject("Prices");
		if (prices != null) {
			html.append("<table>");
			JSONArray fuels = records("fuel_groups.json");
			for (int i = 0; i < fuels.length(); i++) {
				JSONObject fuel = fuels.getJSONObject(i);
				String fuelId = fuel.getString("FuelID");
				if (!prices.has(fuelId)) {
					continue;
				}
				html.append("<tr><td>").append(escape(fuel.getString("FuelName"))).append("</td><td>")
						.append(String.format("%.2f kn", prices.getDouble(fuelId))).append("</td></tr>");
			}
			html.append("</table>");
		}
		return html.append("</body></html>").toString();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
