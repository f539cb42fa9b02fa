package stubserver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The traffic info TV feed (stand-in for the web API's prometinfo/ endpoint): the newest episode,
 * Enabled as text, its VideoUrl on this server and its date as /Date(ms)/, cached ten minutes. The
 * path video/<file> serves an episode's clip from stubs/data/prometinfo.
 */
final class PrometInfoArea extends Area {

	@Override
	public void answer(Call call) throws Exception {
		if (call.rest().startsWith("video/")) {
			String file = call.rest().substring("video/".length());
			Path video = Paths.get("stubs", "data", "prometinfo", file);
			if (file.contains("/") || file.startsWith(".") || !Files.exists(video)) {
				call.send(404, "text/plain", "No episode " + file);
			} else {
				call.send(200, "video/mp4", Files.readAllBytes(video));
			}
			return;
		}
		JSONArray episodes = records("prometinfo.json");
		JSONObject newest = episodes.getJSONObject(0);
		for (int i = 1; i < episodes.length(); i++) {
			if (episodes.getJSONObject(i).getLong("Timestamp") > newest.getLong("Timestamp")) {
				newest = episodes.getJSONObject(i);
			}
		}
		JSONObject feed = new JSONObject();
		feed.put("Enabled", String.valueOf(newest.getBoolean("Enabled")));
		feed.put("VideoUrl", "https://" + call.host() + "/api/rest/2.0/prometinfo/video/" + newest.getString("Video"));
		feed.put("Timestamp", "/Date(" + newest.getLong("Timestamp") + ")/");
		call.cache(600).json(feed);
	}
}
