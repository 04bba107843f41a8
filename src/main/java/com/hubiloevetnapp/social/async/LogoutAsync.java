package com.hubiloevetnapp.social.async;

import android.content.Context;
import android.os.AsyncTask;

import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the server that the logged-in user signs out on this device, so that it stops pushing to
 * the device's GCM token. The user id is read when the task is made, before local data is cleared.
 */
public class LogoutAsync extends AsyncTask<Void, Void, String> {

	private String url;

	public LogoutAsync(Context context, String gcmToken) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("user_id", new GeneralHelper(context).loadPreferences("logged_in_user_id"));
			jsonObject.put("gcm_token", gcmToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		url = UtilityEventApp.URL_FOR_LOGOUT + GeneralHelper.uriEncoding(jsonObject.toString());
	}

	@Override
	protected String doInBackground(Void... params) {
		return GeneralHelper.callWS(url);
	}
}
