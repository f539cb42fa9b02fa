package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's details (stand-in for the web API's settings/ endpoint, posted by the app's my-details
 * screen): checks the phone number (8 to 15 digits) and the licence plate (empty, or as ZG1234AB),
 * finds the member card number in the club's member list (members.json) and answers IsValid,
 * MessageTitle, MessageText (in the asked language) and IsMember.
 */
final class SettingsArea extends Area {

	@Override
	public void answer(Call call) throws Exception {
		JSONObject data = data("members.json");
		JSONObject texts = data.getJSONObject("Messages").optJSONObject(call.param("lang", "hr"));
		if (texts == null) {
			texts = data.getJSONObject("Messages").getJSONObject("hr");
		}

		String phone = call.param("phoneno", "").replaceAll("[\\s/().+-]", "");
		String plate = call.param("licenseplate", "").toUpperCase();
		String memberNo = call.param("memberno", "").trim();
		JSONObject member = null;
		JSONArray members = data.getJSONArray("Records");
		for (int i = 0; i < members.length(); i++) {
			if (members.getJSONObject(i).getString("MemberNo").equals(memberNo)) {
				member = members.getJSONObject(i);
			}
		}

		JSONObject answer = new JSONObject().put("IsValid", false).put("MessageTitle", texts.getString("ErrorTitle"))
				.put("IsMember", member != null);
		if (!phone.matches("[0-9]{8,15}")) {
			answer.put("MessageText", texts.getString("BadPhone"));
		} else if (!plate.isEmpty() && !plate.matches("[A-Z]{2}[0-9]{3,4}[A-Z]{1,2}")) {
			answer.put("MessageText", texts.getString("BadPlate"));
		} else if (!memberNo.isEmpty() && member == null) {
			answer.put("MessageText", texts.getString("UnknownMember"));
		} else {
			answer.put("IsValid", true).put("MessageTitle", texts.getString("SavedTitle"));
			answer.put("MessageText", member == null ? texts.getString("Saved")
					: String.format(texts.getString("SavedMember"), member.getString("FullName"), member.getString("ValidUntil")));
		}
		call.json(answer);
	}
}
