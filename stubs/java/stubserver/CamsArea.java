package stubserver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The traffic cameras (stand-in for the web API's cams/ endpoint and for the camera picture server
 * at www.traffic-cams.example). The list: every camera point, the points of one location together
 * (locations in the order they first come), dates as /Date(ms)/, cached five minutes. A picture
 * (path cams/<CamID>/): that camera's PNG from stubs/data/cams; a camera without one, or an unknown
 * id, is not found.
 */
final class CamsArea extends Area {

	private final boolean pictures;

	CamsArea(boolean pictures) {
		this.pictures = pictures;
	}

	@Override
	public void answer(Call call) throws Exception {
		if (pictures) {
			String id = call.rest().replace("/", "");
			Path picture = Paths.get("stubs", "data", "cams", id + ".png");
			if (!id.matches("[0-9]+") || !Files.exists(picture)) {
				call.send(404, "text/plain", "No picture of camera " + id);
			} else {
				call.send(200, "image/png", Files.readAllBytes(picture));
			}
			return;
		}
		JSONArray records = records("cams.json");
		Map<String, List<JSONObject>> byLocation = new LinkedHashMap<String, List<JSONObject>>();
		for (int i = 0; i < records.length(); i++) {
			JSONObject point = records.getJSONObject(i);
			JSONArray cams = point.getJSONArray("Cams");
			for (int j = 0; j < cams.length(); j++) {
				JSONObject cam = cams.getJSONObject(j);
				if (!cam.isNull("LastUpdate")) {
					cam.put("LastUpdate", "/Date(" + cam.getLong("LastUpdate") + ")/");
				}
			}
			byLocation.computeIfAbsent(point.getString("LocationName"), name -> new ArrayList<JSONObject>()).add(point);
		}
		JSONArray answer = new JSONArray();
		for (List<JSONObject> points : byLocation.values()) {
			for (JSONObject point : points) {
				answer.put(point);
			}
		}
		call.cache(300).json(answer);
	}
}
