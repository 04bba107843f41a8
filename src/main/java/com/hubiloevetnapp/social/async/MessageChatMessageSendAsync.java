/*
 * The constructor encodes sender, receiver and text into the URL; doInBackground sends it and
 * returns one of three kinds of Object, and onPostExecute picks the listener method by the runtime
 * type. The stored message is parsed with GetUserChatHistoryAsync.parseChat, so it has the same
 * shape as rows loaded from chat history.
 */
package com.hubiloevetnapp.social.async;

import android.content.Context;
import android.os.AsyncTask;

import com.zenbetra.social.been.UserChatHistoryBeen;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one chat message from one user to another. The listener gets the stored message, the
 * server's refusal message, or a failure when no readable answer came.
 */
public class MessageChatMessageSendAsync extends AsyncTask<Void, Void, Object> {

	private String url;
	private OnMessageChatMessageSendListener listener;

	public MessageChatMessageSendAsync(Context context, String messageText, String senderUserId, String receiverUserId,
			OnMessageChatMessageSendListener listener) {
		this.listener = listener;
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("user_sender_id", senderUserId);
			jsonObject.put("user_receiver_id", receiverUserId);
			jsonObject.put("message_text", messageText);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		url = UtilityEventApp.URL_FOR_MESSGE_CHAT_SEND + UtilityEventApp.URL_TAG_FOR_MESSAGE_CHAT_SEND
				+ GeneralHelper.uriEncoding(jsonObject.toString());
	}

	/**
	 * Returns the sent message, the server's error text (a String), or null.
	 */
	@Override
	protected Object doInBackground(Void... params) {
		try {
			JSONObject jsonObject = new JSONObject(GeneralHelper.callWS(url));
			// Any status other than "Success" in any letter case, including a missing status,
			// returns the server's "msg" text, which is "" when absent.
			if (!jsonObject.optString("status").equalsIgnoreCase("Success")) {
				return jsonObject.optString("msg");
			}
			UserChatHistoryBeen userChatHistoryBeen = GetUserChatHistoryAsync.parseChat(jsonObject.getJSONObject("data"));
			// The page number is set to 0, since there is no history page to stamp here as
			// GetUserChatHistoryAsync does for loaded rows.
			userChatHistoryBeen.setPageNo(0);
			return userChatHistoryBeen;
		} catch (JSONException | NumberFormatException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		// Type checks, not null checks, decide the branch: null fails both instanceof tests and
		// reaches onFail.
		if (result instanceof UserChatHistoryBeen) {
			listener.onComplete((UserChatHistoryBeen) result);
		} else if (result instanceof String) {
			listener.onFailMessagefromTheServer((String) result);
		} else {
			listener.onFail();
		}
	}

	public interface OnMessageChatMessageSendListener {
		void onFail();

		void onFailMessagefromTheServer(String errorMessage);

		void onComplete(UserChatHistoryBeen userChatHistoryBeen);
	}
}
