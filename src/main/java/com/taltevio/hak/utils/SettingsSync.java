/*
 * Sends the user's profile settings to the settings endpoint and keeps the server's reply. The
 * constructor reads the name, member numbers, plate, phone and IS_MEMBER flag from the default
 * preferences, with empty strings and false as defaults. fetchSettings posts these values together
 * with a token, the device id and the language. It then parses IsValid, MessageTitle, MessageText
 * and IsMember, and writes IS_MEMBER back. The getters return false or null until fetchSettings
 * has parsed a response.
 */
package com.taltevio.hak.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsSync {

	private SharedPreferences prefs;

	private Context context;
	private String response;

	private boolean isMember = false;

	private String fullName;
	private String memberNumber;
	private String seaMemberNumber;
	private String plateNumber;
	private String phoneNumber;
	private boolean englishLanguage = false;

	private boolean isValid;
	private String messageTitle;
	private String messageText;
	
	public SettingsSync(Context context, boolean englishLanguage) {

		this.context = context;

		prefs = PreferenceManager.getDefaultSharedPreferences(context);

		fullName = prefs.getString("name_and_surname", "");
		memberNumber = prefs.getString("hak_member_number", "");
		seaMemberNumber = prefs.getString("hak_member_number_sea", "");
		plateNumber = prefs.getString("registration_plate_number", "");
		phoneNumber = prefs.getString("cellphone_number", "");
		isMember = prefs.getBoolean("IS_MEMBER", false);
		
		this.englishLanguage = englishLanguage;
	}

	/**
	 * The device's id, as the settings and the push registration send it.
	 */
	public static String deviceId(Context context) {
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;
		// Concatenating with an empty string turns a null id into the text null, so hashCode never
		// sees null.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The hash of ANDROID_ID forms the high 64 bits; the device id's hash is shifted into the
		// upper half of the low 64 bits, and the SIM serial's hash, widened to long, is ORed in.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
		return deviceUuid.toString();
	}

	public final void fetchSettings() {

		// try to load info from server
		String url = "https://www.autoclub.example/api/rest/2.0/settings/";
		ApiRequest ws = new ApiRequest(context, url, 2);

		// get request token
		String token = LanguageUtils.getToken(englishLanguage);
		
		// add request params
		ws.addParam(new BasicNameValuePair("token", token));
		ws.addParam(new BasicNameValuePair("version", "1.0"));
		ws.addParam(new BasicNameValuePair("platform", "android"));

		ws.addParam(new BasicNameValuePair("fullname", fullName));
		ws.addParam(new BasicNameValuePair("licenseplate", plateNumber));
		ws.addParam(new BasicNameValuePair("memberno", memberNumber));
		ws.addParam(new BasicNameValuePair("emergenseano", seaMemberNumber));
		ws.addParam(new BasicNameValuePair("phoneno", phoneNumber));
		
		ws.addParam(new BasicNameValuePair("phoneid", deviceId(context)));
		
		// Uses the stored language symbol when there is one, otherwise en or hr depending on the
		// constructor flag.
		String lang = prefs.getString("CHOSEN_LANGUAGE_SYMBOL", (englishLanguage ? "en" : "hr"));
		ws.addParam(new BasicNameValuePair("lang", lang));
		
		ws.execute();
		response = ws.readBody();
		
		// A missing or unparsable body leaves isMember at its earlier value, the stored flag on a
		// fresh instance, and isValid and the messages unset.
		if (response != null) {

			// parse response
			try {
				JSONObject json = new JSONObject(response);

				// getBoolean and getString throw when a key is missing, so the fields are set in
				// order up to the first missing key; IsMember is read last and changes only when
				// every key is present.
				isValid = json.getBoolean("IsValid");
				messageTitle = json.getString("MessageTitle");
				messageText = json.getString("MessageText");
				
				isMember = json.getBoolean("IsMember");
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// save response to preferences 
		SharedPreferences.Editor defaultEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		
		// Written even when the request failed, so a failure keeps the stored flag for a new instance.
		defaultEditor.putBoolean("IS_MEMBER", isMember);

		defaultEditor.commit();
	}
	
	public final boolean isValid() {
		
		return isValid;
	}

	public final String getMessageText() {
		
		return messageText;
	}

	public final String getMessageTitle() {
		
		return messageTitle;
	}
}
