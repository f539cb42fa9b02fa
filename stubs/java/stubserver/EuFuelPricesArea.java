package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fuel prices in European countries (stand-in for the web API's EuFuelPrices/ endpoint): a JSON
 * array of countries sorted by their name in the asked language (hr or en; another is refused with
 * 400), each with its prices in the local currency, the same prices in euros at the country's rate
 * (none where a fuel has no price) and the date entered.
 */
final class EuFuelPricesArea extends Area {

	private static final String[] FUELS = { "95", "98", "Diesel", "LPG" };

	@Override
	public void answer(Call call) throws Exception {
		String lang = call.param("lang", "hr");
		if (!lang.equals("hr") && !lang.equals("en")) {
			call.send(400, "application/json", new JSONObject().put("Error", "No country names in " + lang).toString());
			return;
		}
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		day.setTimeZone(TimeZone.getTimeZone("UTC"));
		List<JSONObject> countries = new ArrayList<JSONObject>();
		JSONArray records = records("eufuelprices.json");
		for (int i = 0; i < records.length(); i++) {
			JSONObject country = records.getJSONObject(i);
			BigDecimal rate = new BigDecimal(country.getString("EuroRate"));
			for (String fuel : FUELS) {
				String local = country.getString("Local" + fuel);
				country.put("Local" + fuel + "inEuros", local.isEmpty() ? ""
						: new BigDecimal(local).multiply(rate).setScale(2, RoundingMode.HALF_UP).toPlainString());
			}
			// noon, so the day shows the same in any time zone of Europe
			country.put("TimestampEntered", "/Date(" + (day.parse(country.getString("Date")).getTime() + 43200000L) + ")/");
			country.remove("Date");
			countries.add(country);
		}
		String name = lang.equals("hr") ? "CroatianName" : "EnglishName";
		Collator collator = Collator.getInstance(new Locale(lang));
		countries.sort((a, b) -> collator.compare(a.optString(name), b.optString(name)));
		call.cache(3600).json(new JSONArray(countries));
	}
}
