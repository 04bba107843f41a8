package com.zenbetra.social.ws_helper;

import android.content.Context;

import com.zenbetra.social.been.UserChatHistoryBeen;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one chat message (a push's "message" or an item of the chat history) into a
 * UserChatHistoryBeen. message_id, message_text, user_sender_id and user_receiver_id are required;
 * the names, image and creation time default to "", read_unread to "0".
 */
public class UserChatHistoryListHelper {

	/** Parsing needs no context. */
	public UserChatHistoryListHelper(Context context) {
	}

	public UserChatHistoryBeen parseJsonUserChatHistory(JSONObject json) throws JSONException {
		UserChatHistoryBeen chat = new UserChatHistoryBeen();
		chat.setMessage_id(json.getString("message_id"));
		chat.setMessageIdInNumber(json.optLong("message_id"));
		chat.setMessage_text(json.getString("message_text"));
		chat.setUser_sender_id(json.getString("user_sender_id"));
		chat.setUser_receiver_id(json.getString("user_receiver_id"));
		chat.setFirstName(json.optString("firstname"));
		chat.setLastName(json.optString("lastname"));
		chat.setProfileImage(json.optString("profile_img"));
		chat.setReadUnread(json.optString("read_unread", "0"));
		chat.setCreate_time_mili(json.optString("create_time_mili"));
		return chat;
	}
}
