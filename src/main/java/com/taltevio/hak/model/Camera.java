/*
 * Holds one camera entry read from a JSON object: its id, title, icon name, description, info text
 * and last-update time, exposed through getters. All parsing happens once in the constructor. A
 * missing key or an unparsable time is printed, and every field after the failing one keeps its
 * default.
 */
package com.taltevio.hak.model;

import java.io.Serializable;

import com.taltevio.hak.utils.DigitUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class Camera implements Serializable {

	private static String camIdKey = "CamID";
	
	private int camId = 0;

	public static String iconKey = "Icon";
	
	private static String titleKey = "Title";
	
	private String title = null;
	
	private static String descriptionKey = "Description";
	
	private String description = null;
	
	private static String infoTextKey = "InfoText";
	
	private String infoText = null;

	private static String lastUpdateKey = "LastUpdate";
	
	private long lastUpdate = 0;

	private String icon = null;

	public Camera(final JSONObject jObject) {

		try {
			camId = jObject.getInt(camIdKey);
			title =	jObject.getString(titleKey);
			// Hyphens in the icon name become underscores, so "cam-a" is stored as "cam_a".
			icon = jObject.getString(iconKey).replace("-", "_");
			description = jObject.getString(descriptionKey);
			infoText = jObject.getString(infoTextKey);
			// The LastUpdate text goes through DigitUtils.extractDigits before Long.parseLong, and
			// a NumberFormatException from that parse is caught the same way as a JSON error.
			lastUpdate = Long.parseLong(DigitUtils.extractDigits(jObject
					.getString(lastUpdateKey))); 
		} catch (JSONException e) {

			e.printStackTrace();
		} catch (NumberFormatException e) {

			e.printStackTrace();
		}

	}

	public final String getTitle() {
		return title;
	}

	public final String getDescription() {
		return description;
	}

	public final String getInfoText() {
		return infoText;
	}

	public final int getCamId() {
		return camId;
	}

}
