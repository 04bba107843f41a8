package com.hubiloevetnapp.social.async;

import android.os.AsyncTask;

import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs in with e-mail and password and hands the server's answer (the status with the user's
 * "data", or a "msg" on failure) to the listener.
 */
public class LoginAsync extends AsyncTask<Void, Void, JSONObject> {

	private String url;
	private LoginInterface loginInterface;

	public LoginAsync(String email, String password, LoginInterface loginInterface) {
		this.loginInterface = loginInterface;
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("email", email);
			jsonObject.put("password", password);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		url = UtilityEventApp.URL_FOR_LOGIN_EVENTAPP + GeneralHelper.uriEncoding(jsonObject.toString());
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		try {
			return new JSONObject(GeneralHelper.callWS(url));
		} catch (JSONException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(JSONObject answer) {
		if (answer != null) {
			loginInterface.onLogin(answer);
		}
	}

	public interface LoginInterface {
		void onLogin(JSONObject answer);
	}
}
