package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A web page the app shows in a web view (stand-in for the club's pages: the impressum, the
 * membership offer): the record of the asked language (query lang; "hr" for another) from the
 * area's data file, built into HTML: its Title, then each of its Sections, a heading and its lines.
 */
final class PageArea extends Area {

	private final String file;

	PageArea(String file) {
		this.file = file;
	}

	@Override
	public void answer(Call call) throws Exception {
		JSONArray records = records(file);
		JSONObject page = records.getJSONObject(0);
		for (int i = 0; i < records.length(); i++) {
			if (records.getJSONObject(i).getString("Lang").equals(call.param("lang"))) {
				page = records.getJSONObject(i);
			}
		}
		StringBuilder html = new StringBuilder("<!DOCTYPE html><html lang=\"" + page.getString("Lang")
				+ "\"><head><meta charset=\"utf-8\"><title>" + escape(page.getString("Title")) + "</title></head><body><h1>"
				+ escape(page.getString("Title")) + "</h1>");
		JSONArray sections = page.getJSONArray("Sections");
		for (int i = 0; i < sections.length(); i++) {
			JSONObject section = sections.getJSONObject(i);
			html.append("<h2>").append(escape(section.getString("Heading"))).append("</h2>");
			JSONArray lines = section.getJSONArray("Lines");
			for (int j = 0; j < lines.length(); j++) {
				html.append("<p>").append(escape(lines.getString(j))).append("</p>");
			}
		}
		call.cache(3600).html(html.append("</body></html>").toString());
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
