/*
 * Fetches the given URL in the background, reads firstname, lastname and profile_img from the
 * response's "data" object into a UserInfo, and passes it to the listener on the main thread. A
 * missing "data" object or an unparsable answer yields null, and then the listener is not called;
 * missing fields become empty strings.
 */
package com.hubiloevetnapp.social.async;

import android.content.Context;
import android.os.AsyncTask;

import com.zenbetra.social.been.UserInfo;
import com.zenbetra.social.helper.GeneralHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the logged-in user's name and profile image from a ready-made request URL and hands
 * them to the listener.
 */
public class GetUserAllInfoAsync extends AsyncTask<Void, Void, UserInfo> {

	private String url;
	private IGetUserAllInfoLisener iGetUserAllInfoLisener;

	public GetUserAllInfoAsync(Context context, String url, IGetUserAllInfoLisener iGetUserAllInfoLisener) {
		this.url = url;
		this.iGetUserAllInfoLisener = iGetUserAllInfoLisener;
	}

	@Override
	protected UserInfo doInBackground(Void... params) {
		try {
			// getJSONObject throws if "data" is absent, unlike the optString reads below.
			JSONObject data = new JSONObject(GeneralHelper.callWS(url)).getJSONObject("data");
			UserInfo userInfo = new UserInfo();
			userInfo.setFirstname(data.optString("firstname"));
			userInfo.setLastname(data.optString("lastname"));
			userInfo.setProfile_img(data.optString("profile_img"));
			return userInfo;
		} catch (JSONException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(UserInfo userInfo) {
		if (userInfo != null) {
			iGetUserAllInfoLisener.onGetUserALlInfoCompleted(userInfo);
		}
	}

	public interface IGetUserAllInfoLisener {
		void onGetUserALlInfoCompleted(UserInfo userInfo);
	}
}
