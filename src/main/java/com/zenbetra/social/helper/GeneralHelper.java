package com.zenbetra.social.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Keeps the app's settings in one preferences file (a missing key reads as ""), loads fonts from
 * the assets, and fetches service URLs.
 */
public class GeneralHelper {

	public static final String PREFERENCES_FILE = "event_app_preferences";
	private final Context context;
	private final SharedPreferences preferences;

	public GeneralHelper(Context context) {
		this.context = context;
		preferences = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
	}

	public Typeface fontTypeFace(String fontFileName) {
		return Typeface.createFromAsset(context.getAssets(), fontFileName);
	}

	public String loadPreferences(String key) {
		return preferences.getString(key, "");
	}

	public void savePreferences(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public static String uriEncoding(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** HTTP GET of a full URL; the body, or "" when the call fails. */
	public static String callWS(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (Exception e) {
			AppUtill.showLog(e);
			return "";
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/** True when the text is a JSON object or array. */
	public static boolean isJSONValid(String text) {
		try {
			new JSONObject(text);
		} catch (JSONException notObject) {
			try {
				new JSONArray(text);
			} catch (JSONException notArray) {
				return false;
			}
		}
		return true;
	}
}
