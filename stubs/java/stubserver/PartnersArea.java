package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The club's partners (stand-in for the web API's partners/ endpoints). partners/ answers the
 * categories as a JSON array, each with Count and its partners under Partners (without the contact
 * details); partners/<PartnerID>/ answers the partner's page: its details and tel:, mailto: and web
 * links, in HTML.
 */
final class PartnersArea extends Area {

	@Override
	public void answer(Call call) throws Exception {
		JSONObject data = data("partners.json");
		JSONArray partners = data.getJSONArray("Records");
		String id = call.rest().replace("/", "");
		if (id.isEmpty()) {
			JSONArray categories = data.getJSONArray("Categories");
			for (int c = 0; c < categories.length(); c++) {
				JSONObject category = categories.getJSONObject(c);
				JSONArray members = new JSONArray();
				for (int p = 0; p < partners.length(); p++) {
					JSONObject partner = partners.getJSONObject(p);
					if (partner.getInt("CategoryID") == category.getInt("CategoryID")) {
						partner.remove("Phone");
						partner.remove("Email");
						partner.remove("Url");
						members.put(partner);
					}
				}
				category.put("Count", members.length()).put("Partners", members);
			}
			call.cache(3600).json(categories);
			return;
		}
		for (int p = 0; p < partners.length(); p++) {
			JSONObject partner = partners.getJSONObject(p);
			if (String.valueOf(partner.getInt("PartnerID")).equals(id)) {
				call.html("<html><head><meta charset=\"utf-8\"><title>" + text(partner, "Name") + "</title></head><body>"
						+ "<h1>" + text(partner, "Name") + "</h1><p>" + text(partner, "Location") + "</p>"
						+ "<p>" + text(partner, "Headline") + "</p>"
						+ "<p><a href=\"tel:" + text(partner, "Phone") + "\">" + text(partner, "Phone") + "</a></p>"
						+ "<p><a href=\"mailto:" + text(partner, "Email") + "\">" + text(partner, "Email") + "</a></p>"
						+ "<p><a href=\"" + text(partner, "Url") + "\">" + text(partner, "Url") + "</a></p>"
						+ "</body></html>");
				return;
			}
		}
		call.send(404, "text/html", "<html><body>Nema partnera " + id + ".</body></html>");
	}

	private static String text(JSONObject partner, String key) {
		return partner.optString(key).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}
}
