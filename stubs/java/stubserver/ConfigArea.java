package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The club's configuration (stand-in for the web API's config/ endpoint): a JSON array with the one
 * record of the asked language (query lang; the first record, "hr", for another), cached an hour.
 */
final class ConfigArea extends Area {

	@Override
	public void answer(Call call) throws Exception {
		JSONArray records = records("config.json");
		JSONObject chosen = records.getJSONObject(0);
		for (int i = 0; i < records.length(); i++) {
			if (records.getJSONObject(i).getString("Lang").equals(call.param("lang"))) {
				chosen = records.getJSONObject(i);
			}
		}
		call.cache(3600).json(new JSONArray().put(chosen));
	}
}
