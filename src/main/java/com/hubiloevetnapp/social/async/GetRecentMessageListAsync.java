/*
 * Builds the request URL once in the constructor from the stored user id, fetches it in
 * doInBackground, and turns each element of the response's "data" array into a
 * MessageChatUserBeen, keeping the server's order. A JSON error yields null and the listener is
 * then not called; an empty array yields an empty list, which is delivered.
 */
package com.hubiloevetnapp.social.async;

import android.content.Context;
import android.os.AsyncTask;

import com.zenbetra.social.been.MessageChatUserBeen;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the logged-in user's recent chats (one row per chat partner, the latest first) and hands
 * them to the listener.
 */
public class GetRecentMessageListAsync extends AsyncTask<Void, Void, ArrayList<MessageChatUserBeen>> {

	private OnLoadRecentMessageListener listener;
	private String url;

	public GetRecentMessageListAsync(Context context, OnLoadRecentMessageListener listener) {
		this.listener = listener;
		JSONObject jsonObject = new JSONObject();
		try {
			// The id is read now, when the task is constructed, not when it runs.
			jsonObject.put("user_id", new GeneralHelper(context).loadPreferences("logged_in_user_id"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The JSON request is percent-encoded by uriEncoding and appended after the two
		// UtilityEventApp constants.
		url = UtilityEventApp.URL_GET_MESSAGE_CHAT_HISTORY_LIST + UtilityEventApp.PARA_GET_MESSAGE_CHAT_HISTORY_LIST
				+ GeneralHelper.uriEncoding(jsonObject.toString());
	}

	@Override
	protected ArrayList<MessageChatUserBeen> doInBackground(Void... params) {
		try {
			JSONArray data = new JSONObject(GeneralHelper.callWS(url)).getJSONArray("data");
			ArrayList<MessageChatUserBeen> list = new ArrayList<MessageChatUserBeen>();
			for (int i = 0; i < data.length(); i++) {
				JSONObject row = data.getJSONObject(i);
				MessageChatUserBeen user = new MessageChatUserBeen();
				user.setUserId(row.optString("user_id"));
				user.setUserFirstName(row.optString("firstname"));
				user.setUserLastName(row.optString("lastname"));
				user.setUserImg(row.optString("profile_img"));
				user.setUserLastMsg(row.optString("last_msg"));
				// optInt gives 0 when the key is missing or not a number, so a row without
				// unread_count reads as having no unread messages.
				user.setLastChatId(row.optInt("last_chat_id"));
				user.setReadUnRead(row.optInt("unread_count"));
				user.setIsBlocked(row.optString("is_blocked"));
				list.add(user);
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(ArrayList<MessageChatUserBeen> list) {
		if (list != null) {
			listener.onLoadRecentMessageList(list);
		}
	}

	public interface OnLoadRecentMessageListener {
		void onLoadRecentMessageList(ArrayList<MessageChatUserBeen> list);
	}
}
