/*
 * The constructor encodes the logged-in user, the other user and the page into the URL;
 * doInBackground fetches it and parses each message with parseChat, which
 * MessageChatMessageSendAsync also uses. The conversation tag is stored in a field during
 * doInBackground and read in onPostExecute, which AsyncTask runs afterwards on the main thread.
 * The listener learns of three outcomes: failure, no tag, or the page with its tag. Each parsed
 * message is stamped with the page number it came from.
 */
package com.hubiloevetnapp.social.async;

import android.content.Context;
import android.os.AsyncTask;

import com.zenbetra.social.been.UserChatHistoryBeen;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads one page (20 messages) of the chat between the logged-in user and another user and hands
 * it, with the conversation's tag, to the listener.
 */
public class GetUserChatHistoryAsync extends AsyncTask<Void, Void, ArrayList<UserChatHistoryBeen>> {

	private int pageNumber;
	private OnLoadUserChatHistoryListener listener;
	private boolean isLoadMore;
	private String url;
	/**
	 * Stays null unless the answer holds "conversation_tag"; onPostExecute uses that null to tell
	 * the no-tag case apart.
	 */
	private Integer conversationTag;

	public GetUserChatHistoryAsync(Context context, String personId, int pageNumber,
			OnLoadUserChatHistoryListener listener, boolean isLoadMore) {
		this.pageNumber = pageNumber;
		this.listener = listener;
		this.isLoadMore = isLoadMore;
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("user_id", new GeneralHelper(context).loadPreferences("logged_in_user_id"));
			jsonObject.put("target_id", personId);
			jsonObject.put("page_no", pageNumber);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		url = UtilityEventApp.URL_GET_USER_CHAT_HISTORY_LIST + UtilityEventApp.PARA_GET_USER_CHAT_HISTORY_LIST
				+ GeneralHelper.uriEncoding(jsonObject.toString());
	}

	@Override
	protected ArrayList<UserChatHistoryBeen> doInBackground(Void... params) {
		// Created before the try so that an answer without a tag still returns this empty list
		// rather than null.
		ArrayList<UserChatHistoryBeen> list = new ArrayList<UserChatHistoryBeen>();
		try {
			JSONObject jsonObject = new JSONObject(GeneralHelper.callWS(url));
			if (jsonObject.has("conversation_tag")) {
				// getInt also accepts a numeric string such as "12"; a non-numeric value throws
				// before the field is assigned, and the task reports failure.
				conversationTag = jsonObject.getInt("conversation_tag");
				JSONArray data = jsonObject.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					UserChatHistoryBeen userChatHistoryBeen = parseChat(data.getJSONObject(i));
					userChatHistoryBeen.setPageNo(pageNumber);
					list.add(userChatHistoryBeen);
				}
			}
			return list;
		} catch (JSONException | NumberFormatException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(ArrayList<UserChatHistoryBeen> list) {
		// The null list is checked first, so a parse error goes to onFail even when the tag was
		// read before the error. For example, tag 7 is read, then message 3 has a bad id, the list
		// is null, and onFail runs.
		if (list == null) {
			listener.onFail();
		} else if (conversationTag == null) {
			listener.onNotGettingConversetionTag();
		} else {
			listener.onLoadUserChatHistory(list, conversationTag, isLoadMore);
		}
	}

	/**
	 * Reads one chat message; its message_id must be a number.
	 */
	static UserChatHistoryBeen parseChat(JSONObject jsonObject) throws JSONException {
		UserChatHistoryBeen userChatHistoryBeen = new UserChatHistoryBeen();
		userChatHistoryBeen.setMessage_id(jsonObject.getString("message_id"));
		// A non-digit id such as "abc" makes parseLong throw NumberFormatException, so one bad
		// message fails the whole page or the whole send.
		userChatHistoryBeen.setMessageIdInNumber(Long.parseLong(userChatHistoryBeen.getMessage_id()));
		userChatHistoryBeen.setMessage_text(jsonObject.optString("message_text"));
		userChatHistoryBeen.setUser_sender_id(jsonObject.optString("user_sender_id"));
		userChatHistoryBeen.setUser_receiver_id(jsonObject.optString("user_receiver_id"));
		userChatHistoryBeen.setFirstName(jsonObject.optString("firstname"));
		userChatHistoryBeen.setLastName(jsonObject.optString("lastname"));
		userChatHistoryBeen.setProfileImage(jsonObject.optString("profile_img"));
		// A missing read_unread defaults to "0", while the other string fields default to "".
		userChatHistoryBeen.setReadUnread(jsonObject.optString("read_unread", "0"));
		userChatHistoryBeen.setCreate_time_mili(jsonObject.optString("create_time_mili"));
		return userChatHistoryBeen;
	}

	public interface OnLoadUserChatHistoryListener {
		void onNotGettingConversetionTag();

		void onLoadUserChatHistory(ArrayList<UserChatHistoryBeen> list, int conversationTag, boolean isLoadMore);

		void onFail();
	}
}
