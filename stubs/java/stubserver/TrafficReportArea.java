package stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The traffic report (stand-in for the web API's trafficreport/ endpoint): the report of the asked
 * language (query lang; the first record, "hr", for another) as one object, its time formatted in
 * DatumFormatirani, cached ten minutes.
 */
final class TrafficReportArea extends Area {

	@Override
	public void answer(Call call) throws Exception {
		JSONArray records = records("trafficreport.json");
		JSONObject chosen = records.getJSONObject(0);
		for (int i = 0; i < records.length(); i++) {
			if (records.getJSONObject(i).getString("Lang").equals(call.param("lang"))) {
				chosen = records.getJSONObject(i);
			}
		}
		SimpleDateFormat format = new SimpleDateFormat("d.M.yyyy. HH:mm");
		format.setTimeZone(TimeZone.getTimeZone("Europe/Zagreb"));
		JSONObject report = new JSONObject(chosen.toString());
		report.remove("Lang");
		report.put("DatumFormatirani", format.format(new Date(report.getLong("Datum"))));
		call.cache(600).json(report);
	}
}
