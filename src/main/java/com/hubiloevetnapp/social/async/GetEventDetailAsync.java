/*
 * Runs the request in doInBackground, maps the response's "data" object into an EventInfo wrapped
 * in a ResuiltInfoItem, and delivers it in onPostExecute on the main thread. Any JSON error
 * becomes a null result, and a null result means the listener is not called, so on failure no
 * callback arrives. The URL must already hold the encoded request, since the task adds nothing to
 * it.
 */
package com.hubiloevetnapp.social.async;

import android.content.Context;
import android.os.AsyncTask;

import com.zenbetra.social.been.EventInfo;
import com.zenbetra.social.been.ResuiltInfoItem;
import com.zenbetra.social.helper.GeneralHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the event details from a ready-made request URL and hands them to the listener.
 */
public class GetEventDetailAsync extends AsyncTask<Void, Void, ResuiltInfoItem> {

	private EventDetailInterface eventDetailInterface;
	private String url;

	public GetEventDetailAsync(Context context, EventDetailInterface eventDetailInterface, String url) {
		this.eventDetailInterface = eventDetailInterface;
		this.url = url;
	}

	@Override
	protected ResuiltInfoItem doInBackground(Void... params) {
		try {
			// getJSONObject throws when "data" is missing or is not an object, which ends in the
			// null result below; each optX call after this falls back to a default instead, so a
			// missing field never fails the parse.
			JSONObject data = new JSONObject(GeneralHelper.callWS(url)).getJSONObject("data");
			EventInfo eventInfo = new EventInfo();
			eventInfo.setTicketing(data.optString("ticketing"));
			eventInfo.setCommunityAccessCode(data.optString("communityAccessCode"));
			eventInfo.setTransactOnce(data.optString("transactOnce"));
			eventInfo.setUserCommunityExist(data.optString("userCommunityExist"));
			eventInfo.setVenue_map(data.optString("venue_map"));
			// Missing or non-numeric coordinates become 0, so a position of 0, 0 can mean that no
			// position was sent.
			eventInfo.setLat(data.optDouble("lat", 0));
			eventInfo.setLng(data.optDouble("lng", 0));
			eventInfo.setWebsite(data.optString("website"));
			eventInfo.setMsg_count(data.optString("msg_count"));
			eventInfo.setNoti_count(data.optString("noti_count"));
			eventInfo.setPhoneEnquiry(data.optString("phoneEnquiry"));
			eventInfo.setEmailEnquiry(data.optString("emailEnquiry"));
			eventInfo.setEventName(data.optString("eventName"));
			eventInfo.setEventDescription(data.optString("eventDescription"));
			eventInfo.setEventDate(data.optString("eventDate"));
			eventInfo.setEventEndDate(data.optString("eventEndDate"));
			eventInfo.setStart_time_mili(data.optString("start_time_mili"));
			eventInfo.setEnd_time_mili(data.optString("end_time_mili"));
			eventInfo.setAttendee_count(data.optString("attendee_count"));
			eventInfo.setAddress(data.optString("address"));
			eventInfo.setButtonName(data.optString("buttonName"));
			eventInfo.setCoverImage(data.optString("coverImage"));
			// optBoolean yields false when the key is absent, while the optString fields above
			// yield "" instead.
			eventInfo.setDescriptionAvailable(data.optBoolean("isDescriptionAvailable"));
			ResuiltInfoItem resuiltInfoItem = new ResuiltInfoItem();
			resuiltInfoItem.setEventInfo(eventInfo);
			return resuiltInfoItem;
		} catch (JSONException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(ResuiltInfoItem resuiltInfoItem) {
		if (resuiltInfoItem != null) {
			eventDetailInterface.onGettingDetail(resuiltInfoItem);
		}
	}

	public interface EventDetailInterface {
		void onGettingDetail(ResuiltInfoItem resultInfo);
	}
}
