package stubserver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Points of interest (stand-in for the web API's poi/ endpoints): categories/ lists every category
 * (top-level and children); radius/ the POIs of a category (catid, its own or its parent's id; empty
 * for all) nearest to x (longitude), y (latitude) first, page by pagesize; boundaries/ the POIs of
 * the categories catids (comma list; empty for all) inside the box x1, y1 (top left) to x2, y2
 * (bottom right), at most top; icons/ID.png a category's icon. Data: poi_categories.json, poi.json.
 */
final class PoiArea extends Area {

	private static final String ICONS = "https://www.autoclub.example/api/rest/2.0/poi/icons/";

	@Override
	public void answer(Call call) throws Exception {
		String what = call.rest();
		if (what.startsWith("icons/")) {
			Path icon = Paths.get("stubs", "data", "poi_icons", what.substring("icons/".length()));
			if (Files.isRegularFile(icon)) {
				call.cache(86400).send(200, "image/png", Files.readAllBytes(icon));
			} else {
				call.send(404, "text/plain", "No icon " + what);
			}
		} else if (what.startsWith("categories")) {
			JSONArray categories = new JSONArray();
			for (JSONObject category : categories().values()) {
				categories.put(new JSONObject(category.toString()).put("ImagePath", ICONS + category.getInt("PoiCategoryID") + ".png"));
			}
			call.cache(3600).json(categories);
		} else if (what.startsWith("radius")) {
			radius(call);
		} else if (what.startsWith("boundaries")) {
			boundaries(call);
		} else {
			call.send(404, "text/plain", "No stub for poi/" + what);
		}
	}

	private void radius(Call call) throws Exception {
		double x = Double.parseDouble(call.param("x", "0"));
		double y = Double.parseDouble(call.param("y", "0"));
		String catid = call.param("catid", "");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject poi : pois()) {
			if (catid.isEmpty() || catid.equals("" + poi.getInt("CategoryID")) || catid.equals("" + poi.getInt("ParentCategoryID"))) {
				found.add(poi.put("Distance", (int) Math.round(GasStationsArea.metres(y, x, poi.getDouble("WGS_Y"), poi.getDouble("WGS_X")))));
			}
		}
		found.sort(Comparator.comparingInt(poi -> poi.optInt("Distance")));
		int size = Integer.parseInt(call.param("pagesize", "20"));
		int from = Math.max(0, (Integer.parseInt(call.param("page", "1")) - 1) * size);
		call.json(new JSONArray(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))));
	}

	private void boundaries(Call call) throws Exception {
		double x1 = Double.parseDouble(call.param("x1", "0"));
		double y1 = Double.parseDouble(call.param("y1", "0"));
		double x2 = Double.parseDouble(call.param("x2", "0"));
		double y2 = Double.parseDouble(call.param("y2", "0"));
		List<String> catids = Arrays.asList(call.param("catids", "").split(","));
		int top = Integer.parseInt(call.param("top", "60"));
		JSONArray found = new JSONArray();
		for (JSONObject poi : pois()) {
			double x = poi.getDouble("WGS_X");
			double y = poi.getDouble("WGS_Y");
			if (found.length() < top && x >= Math.min(x1, x2) && x <= Math.max(x1, x2) && y >= Math.min(y1, y2) && y <= Math.max(y1, y2)
					&& (call.param("catids", "").isEmpty() || catids.contains("" + poi.getInt("CategoryID")))) {
				found.put(poi);
			}
		}
		call.json(found);
	}

	/** The categories by id, in the data's order. */
	private static Map<Integer, JSONObject> categories() throws Exception {
		Map<Integer, JSONObject> categories = new LinkedHashMap<Integer, JSONObject>();
		JSONArray records = records("poi_categories.json");
		for (int i = 0; i < records.length(); i++) {
			categories.put(records.getJSONObject(i).getInt("PoiCategoryID"), records.getJSONObject(i));
		}
		return categories;
	}

	/** The POIs with their category's name, parent and icon. */
	private static List<JSONObject> pois() throws Exception {
		Map<Integer, JSONObject> categories = categories();
		List<JSONObject> pois = new ArrayList<JSONObject>();
		JSONArray records = records("poi.json");
		for (int i = 0; i < records.length(); i++) {
			JSONObject poi = records.getJSONObject(i);
			JSONObject category = categories.get(poi.getInt("CategoryID"));
			JSONObject parent = categories.get(category.getInt("ParentID"));
			poi.put("CategoryName", category.getString("PoiCategoryName"));
			poi.put("ParentCategoryID", category.getInt("ParentID"));
			poi.put("ParentCategoryName", parent == null ? "" : parent.getString("PoiCategoryName"));
			poi.put("ImagePath", ICONS + poi.getInt("CategoryID") + ".png");
			pois.add(poi);
		}
		return pois;
	}
}
