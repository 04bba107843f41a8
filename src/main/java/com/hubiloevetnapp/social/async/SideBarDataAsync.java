/*
 * The constructor encodes only the event id into the URL, and doInBackground reads "status" and
 * "color" from the top level of the answer, not from a "data" object. A parsed answer reaches the
 * listener with "" for missing keys; an unparsable one yields null and no callback.
 */
package com.hubiloevetnapp.social.async;

import android.content.Context;
import android.os.AsyncTask;

import com.zenbetra.social.been.SideBarInfo;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the event's side bar settings (status and colour) and hands them to the listener.
 */
public class SideBarDataAsync extends AsyncTask<Void, Void, SideBarInfo> {

	private SideBarData sideBarData;
	private String url;

	public SideBarDataAsync(Context context, SideBarData sideBarData) {
		this.sideBarData = sideBarData;
		JSONObject jsonObject = new JSONObject();
		try {
			// The event is the one held in the static UtilityEventApp.EVENT_ID when the task is
			// constructed.
			jsonObject.put("event_id", UtilityEventApp.EVENT_ID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		url = UtilityEventApp.URL_FOR_SIDE_BAR_DATA + GeneralHelper.uriEncoding(jsonObject.toString());
	}

	@Override
	protected SideBarInfo doInBackground(Void... params) {
		try {
			JSONObject jsonObject = new JSONObject(GeneralHelper.callWS(url));
			SideBarInfo sideBarInfo = new SideBarInfo();
			sideBarInfo.setStatus(jsonObject.optString("status"));
			sideBarInfo.setColor(jsonObject.optString("color"));
			return sideBarInfo;
		} catch (JSONException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(SideBarInfo sideBarInfo) {
		if (sideBarInfo != null) {
			sideBarData.getSideBarData(sideBarInfo);
		}
	}

	public interface SideBarData {
		void getSideBarData(SideBarInfo object);
	}
}
