package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Contact (stand-in for the web API's contact/ endpoint). GET: the inquiry categories in the asked
 * language (ContactCategoryID, ContactCategoryName). POST (a form: categoryid, fullname, phoneno,
 * email, memberno, text, lang): checks the fields, stores an inquiry that passes and answers one
 * object: Ok, MessageTitle and MessageText (its number, or what is missing).
 */
final class ContactArea extends Area {

	private static final List<Map<String, String>> inquiries = new ArrayList<Map<String, String>>();

	@Override
	public void answer(Call call) throws Exception {
		JSONObject data = data("contact.json");
		String lang = data.getJSONObject("Answers").has(call.param("lang", "hr")) ? call.param("lang", "hr") : "hr";
		JSONObject texts = data.getJSONObject("Answers").getJSONObject(lang);
		JSONArray categories = new JSONArray();
		String category = null;
		JSONArray records = data.getJSONArray("Records");
		for (int i = 0; i < records.length(); i++) {
			JSONObject record = records.getJSONObject(i);
			categories.put(new JSONObject().put("ContactCategoryID", record.getInt("ContactCategoryID"))
					.put("ContactCategoryName", record.getString(lang)));
			if (String.valueOf(record.getInt("ContactCategoryID")).equals(call.param("categoryid"))) {
				category = record.getString(lang);
			}
		}
		if (!call.method().equals("POST")) {
			call.cache(3600).json(categories);
			return;
		}
		List<String> missing = new ArrayList<String>();
		if (category == null) {
			missing.add("categoryid");
		}
		for (String field : new String[] { "fullname", "phoneno", "text" }) {
			if (call.param(field, "").trim().isEmpty()) {
				missing.add(field);
			}
		}
		if (!call.param("email", "").matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) {
			missing.add("email");
		}
		JSONObject reply = new JSONObject().put("Ok", missing.isEmpty());
		if (!missing.isEmpty()) {
			reply.put("MessageTitle", texts.getString("Refused"))
					.put("MessageText", String.format(texts.getString("Missing"), String.join(", ", missing)));
		} else {
			int number;
			synchronized (inquiries) {
				inquiries.add(new LinkedHashMap<String, String>(call.params()));
				number = inquiries.size();
			}
			reply.put("MessageTitle", texts.getString("Accepted")).put("MessageText", String.format(texts.getString("AcceptedText"),
					call.param("fullname").trim(), category, number, call.param("email")));
		}
		call.json(reply);
	}
}
