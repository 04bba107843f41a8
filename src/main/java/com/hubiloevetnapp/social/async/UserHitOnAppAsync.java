/*
 * The constructor encodes the stored user id, the event id, the festival flag and the hit type
 * into the URL; doInBackground calls it and returns the raw answer, which nothing reads since
 * there is no onPostExecute.
 */
package com.hubiloevetnapp.social.async;

import android.content.Context;
import android.os.AsyncTask;

import com.zenbetra.social.been.TypeHit;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records one user action (a TypeHit) on an event or festival in the server's hit log.
 */
public class UserHitOnAppAsync extends AsyncTask<Void, Void, String> {

	private String url;

	public UserHitOnAppAsync(Context context, String eventId, boolean isFestival, TypeHit typeHit) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("user_id", new GeneralHelper(context).loadPreferences("logged_in_user_id"));
			jsonObject.put("event_id", eventId);
			// put stores a JSON boolean, so the request holds true or false rather than a string.
			jsonObject.put("is_festival", isFestival);
			// The enum constant's name is sent, so renaming a TypeHit constant changes what the
			// server receives.
			jsonObject.put("type", typeHit.name());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		url = UtilityEventApp.URL_HIT_ON_APP_WEB_SERVICES + UtilityEventApp.PARA_HIT_ON_APP_WEB_SERVICES
				+ GeneralHelper.uriEncoding(jsonObject.toString());
	}

	@Override
	protected String doInBackground(Void... params) {
		return GeneralHelper.callWS(url);
	}
}
