package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The speed radars (stand-in for the web API's radars/ endpoint): every radar, by county
 * (ZupanijaID), each county's in time order (VrijemeOd), cached ten minutes.
 */
final class RadarsArea extends Area {

	@Override
	public void answer(Call call) throws Exception {
		JSONArray records = records("radars.json");
		List<JSONObject> radars = new ArrayList<JSONObject>();
		for (int i = 0; i < records.length(); i++) {
			radars.add(records.getJSONObject(i));
		}
		SimpleDateFormat format = new SimpleDateFormat("d.M.yyyy. HH:mm");
		radars.sort((a, b) -> {
			int county = Integer.compare(a.optInt("ZupanijaID"), b.optInt("ZupanijaID"));
			try {
				return county != 0 ? county
						: format.parse(a.optString("VrijemeOd")).compareTo(format.parse(b.optString("VrijemeOd")));
			} catch (java.text.ParseException e) {
				return county;
			}
		});
		call.cache(600).json(new JSONArray(radars));
	}
}
