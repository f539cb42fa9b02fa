/*
 * Holds a video feed's state read from JSON: an enabled flag, the stream URL and a numeric
 * timestamp. The constructor parses everything once, printing any JSON or number error and leaving
 * the later fields at their defaults.
 */
package com.taltevio.hak.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.taltevio.hak.utils.DigitUtils;

public final class VideoFeed {

	private boolean enabled;

	private long timestamp;

	private String videoUrl;

	public VideoFeed(final JSONObject jObject) {

		try {

			// Only the exact text "true" enables the feed; "True", "1" or anything else leaves it
			// disabled.
			if (jObject.getString("Enabled").equals("true"))
				enabled = true;
			else
				enabled = false;

			videoUrl = jObject.getString("VideoUrl");
			// Only the text left after DigitUtils.extractDigits is parsed with Long.parseLong.
			timestamp = Long.parseLong(DigitUtils.extractDigits(jObject
					.getString("Timestamp")));

		} catch (JSONException e) {

			e.printStackTrace();
		} catch (NumberFormatException e) {

			e.printStackTrace();
		}

	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final String getVideoUrl() {
		return videoUrl;
	}

	public final long getTimestamp() {
		return timestamp;
	}

}
