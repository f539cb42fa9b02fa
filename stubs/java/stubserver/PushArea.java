package stubserver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The club's push service (stand-in for its push register/ and unregister/ endpoints):
 * register/ stores the device's registration (registrationid, deviceid, fullname, memberno,
 * fuelgroupid, lang), one per device; unregister/ removes the registration of a registrationid.
 * Both answer Status, MessageTitle and MessageText, the texts in the asked language (push.json).
 */
final class PushArea extends Area {

	private static final Map<String, JSONObject> registrations = new HashMap<String, JSONObject>();

	/** The stored registration of a registration id (JSON text), or null: for tests. */
	public static synchronized String registration(String registrationId) {
		JSONObject registration = registrations.get(registrationId);
		return registration == null ? null : registration.toString();
	}

	@Override
	public void answer(Call call) throws Exception {
		JSONObject texts = data("push.json").getJSONObject("Messages").optJSONObject(call.param("lang", "hr"));
		if (texts == null) {
			texts = data("push.json").getJSONObject("Messages").getJSONObject("hr");
		}
		String id = call.param("registrationid", "");
		boolean done;
		String text;
		synchronized (PushArea.class) {
			if (call.rest().startsWith("register")) {
				done = !id.isEmpty() && !call.param("deviceid", "").isEmpty();
				if (done) {
					registrations.values().removeIf(r -> r.optString("DeviceID").equals(call.param("deviceid")));
					registrations.put(id, new JSONObject().put("RegistrationID", id).put("DeviceID", call.param("deviceid"))
							.put("FullName", call.param("fullname", "")).put("MemberNo", call.param("memberno", ""))
							.put("FuelGroupID", call.param("fuelgroupid", "")).put("Lang", call.param("lang", "hr")));
				}
				text = done ? "Registered" : "NotRegistered";
			} else if (call.rest().startsWith("unregister")) {
				done = registrations.remove(id) != null;
				text = done ? "Unregistered" : "UnknownRegistration";
			} else {
				call.send(404, "text/plain", "No stub for push/" + call.rest());
				return;
			}
		}
		call.json(new JSONObject().put("Status", done).put("MessageTitle", texts.getString(done ? "Title" : "ErrorTitle"))
				.put("MessageText", texts.getString(text)));
	}
}
