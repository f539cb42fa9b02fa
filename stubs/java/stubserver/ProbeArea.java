package stubserver;

import org.json.JSONObject;

/**
 * The web API's root (stand-in for the connection check the app posts its token and language to):
 * answers the API version, the asked language, whether a token came and the server's time.
 */
final class ProbeArea extends Area {

	@Override
	public void answer(Call call) throws Exception {
		if (!call.rest().isEmpty()) {
			call.send(404, "text/plain", "No stub for " + call.host() + call.path());
			return;
		}
		String token = call.param("token", "");
		call.json(new JSONObject().put("Api", "2.0").put("Lang", call.param("lang", "hr"))
				.put("TokenValid", !token.isEmpty()).put("ServerTime", System.currentTimeMillis()));
	}
}
