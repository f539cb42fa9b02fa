package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Road assistance requests (stand-in for the web API's assistance/ endpoint). A POST is checked
 * (gps_x and gps_y must be numbers), stored, and answered with the message for the caller; a GET
 * answers the stored requests, newest first (a member's only, with memberno).
 */
final class AssistanceArea extends Area {

	private final List<JSONObject> requests = new ArrayList<JSONObject>();

	@Override
	public void answer(Call call) throws Exception {
		if (call.method().equals("POST")) {
			Double latitude = number(call.param("gps_y"));
			Double longitude = number(call.param("gps_x"));
			JSONObject reply = new JSONObject().put("MessageTitle", "Pomoć na cesti");
			if (latitude == null || longitude == null) {
				reply.put("IsValid", false).put("MessageText", "Zahtjev nema koordinata vaše lokacije.");
			} else {
				synchronized (requests) {
					requests.add(0, new JSONObject(call.params()));
				}
				reply.put("IsValid", true).put("MessageText", String.format(Locale.ROOT,
						"Zahtjev je zaprimljen: %s, %s, lokacija %.5f, %.5f (±%s m).", call.param("fullname", "-"),
						call.param("licenseplate", "-"), latitude, longitude, call.param("gps_accuracy", "?")));
			}
			call.json(reply);
		} else {
			String member = call.param("memberno");
			JSONArray list = new JSONArray();
			synchronized (requests) {
				for (JSONObject request : requests) {
					if (member == null || member.equals(request.optString("memberno"))) {
						list.put(request);
					}
				}
			}
			call.json(list);
		}
	}

	private static Double number(String value) {
		try {
			return Double.valueOf(value);
		} catch (RuntimeException e) {
			return null;
		}
	}
}
