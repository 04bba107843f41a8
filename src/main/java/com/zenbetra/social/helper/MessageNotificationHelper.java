package com.zenbetra.social.helper;

import android.content.Context;

import com.zenbetra.social.been.NotificationMessageBeen;

import org.json.JSONObject;

/** Reads a pushed event notification (JSON) into a NotificationMessageBeen; a missing key gives "". */
public class MessageNotificationHelper {

	/** Parsing needs no context (GCMIntentService may pass null). */
	public MessageNotificationHelper(Context context) {
	}

	public NotificationMessageBeen parceAndGetMessageNotification(JSONObject json) {
		NotificationMessageBeen notification = new NotificationMessageBeen();
		notification.setId(json.optString("id"));
		notification.setEvent_id(json.optString("event_id"));
		notification.setType(json.optString("type"));
		notification.setMessage(json.optString("message"));
		notification.setUser_id(json.optString("user_id"));
		notification.setFirstname(json.optString("firstname"));
		notification.setLastname(json.optString("lastname"));
		notification.setProfile_img(json.optString("profile_img"));
		notification.setTime(json.optString("time"));
		return notification;
	}
}
