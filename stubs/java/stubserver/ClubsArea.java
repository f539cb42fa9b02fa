package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The auto clubs (stand-in for the web API's clubs/ endpoint): every club as a JSON array, sorted by
 * region and then by name, cached an hour (ETag and Expires, which the app keeps with the answer).
 */
final class ClubsArea extends Area {

	@Override
	public void answer(Call call) throws Exception {
		JSONArray records = records("clubs.json");
		List<JSONObject> clubs = new ArrayList<JSONObject>();
		for (int i = 0; i < records.length(); i++) {
			clubs.add(records.getJSONObject(i));
		}
		clubs.sort(Comparator.comparing((JSONObject club) -> club.optString("RegionName"))
				.thenComparing(club -> club.optString("PrettyName")));
		call.cache(3600).json(new JSONArray(clubs));
	}
}
