package com.zenbetra.social.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.zenbetra.social.been.MessageChatUserBeen;
import com.zenbetra.social.been.UserChatHistoryBeen;

import java.util.ArrayList;

/**
 * Stores chat messages (one row per message id, read_unread "0" read / "1" unread) and one row per
 * chat partner with the last chat id, the last message and the count of unread messages. The
 * count grows by one for each new unread message and is cleared when the chat is opened; the
 * launcher badge counts the sum.
 */
public class DBHelperUserChat extends DBHelper {

	public DBHelperUserChat(Context context) {
		super(context);
	}

	/** Clears the unread count of this chat partner. */
	public void userBageCountReaded(String userId) {
		ContentValues values = new ContentValues();
		values.put("read_unread", 0);
		getWritableDatabase().update(CHAT_USER_TABLE, values, "user_id=?", new String[] {userId});
	}

	/** The messages sent to or received from this user, in the order they were stored. */
	public ArrayList<UserChatHistoryBeen> getUserChatDetail(String userId) {
		ArrayList<UserChatHistoryBeen> chats = new ArrayList<UserChatHistoryBeen>();
		Cursor cursor = getReadableDatabase().query(CHAT_TABLE, null, "user_sender_id=? OR user_receiver_id=?",
				new String[] {userId, userId}, null, null, "Id");
		while (cursor.moveToNext()) {
			UserChatHistoryBeen chat = new UserChatHistoryBeen();
			chat.setMessage_id(text(cursor, "message_id"));
			chat.setMessageIdInNumber(cursor.getLong(cursor.getColumnIndexOrThrow("message_id")));
			chat.setMessage_text(text(cursor, "message_text"));
			chat.setUser_sender_id(text(cursor, "user_sender_id"));
			chat.setUser_receiver_id(text(cursor, "user_receiver_id"));
			chat.setFirstName(text(cursor, "firstname"));
			chat.setLastName(text(cursor, "lastname"));
			chat.setProfileImage(text(cursor, "profile_img"));
			chat.setReadUnread(text(cursor, "read_unread"));
			chat.setCreate_time_mili(text(cursor, "create_time_mili"));
			chat.setPageNo(cursor.getInt(cursor.getColumnIndexOrThrow("page_no")));
			chats.add(chat);
		}
		cursor.close();
		return chats;
	}

	/** Marks the messages this person sent to the logged-in user as read. */
	public void updateAllBageRelatedToUnreadCheat(String personId, String loggedInId) {
		ContentValues values = new ContentValues();
		values.put("read_unread", "0");
		getWritableDatabase().update(CHAT_TABLE, values, "user_sender_id=? AND user_receiver_id=?", new String[] {personId, loggedInId});
	}

	/** The chat partners, the latest conversation first. */
	public ArrayList<MessageChatUserBeen> getRecentChatUserRecentList() {
		ArrayList<MessageChatUserBeen> users = new ArrayList<MessageChatUserBeen>();
		Cursor cursor = getReadableDatabase().query(CHAT_USER_TABLE, null, null, null, null, null, "last_chat_id DESC");
		while (cursor.moveToNext()) {
			MessageChatUserBeen user = new MessageChatUserBeen();
			user.setUserId(text(cursor, "user_id"));
			user.setUserFirstName(text(cursor, "firstname"));
			user.setUserLastName(text(cursor, "lastname"));
			user.setUserImg(text(cursor, "profile_img"));
			user.setUserLastMsg(text(cursor, "last_msg"));
			user.setLastChatId(cursor.getInt(cursor.getColumnIndexOrThrow("last_chat_id")));
			user.setReadUnRead(cursor.getInt(cursor.getColumnIndexOrThrow("read_unread")));
			users.add(user);
		}
		cursor.close();
		return users;
	}

	/** Stores the message unless its message id is stored already; returns its chat id either way. */
	public int insertUserChat(UserChatHistoryBeen chat) {
		Cursor cursor = getReadableDatabase().query(CHAT_TABLE, new String[] {"Id"}, "message_id=?", new String[] {chat.getMessage_id()},
				null, null, null);
		int id = cursor.moveToFirst() ? cursor.getInt(0) : -1;
		cursor.close();
		if (id != -1) {
			return id;
		}
		ContentValues values = new ContentValues();
		values.put("message_id", chat.getMessage_id());
		values.put("message_text", chat.getMessage_text());
		values.put("user_sender_id", chat.getUser_sender_id());
		values.put("user_receiver_id", chat.getUser_receiver_id());
		values.put("firstname", chat.getFirstName());
		values.put("lastname", chat.getLastName());
		values.put("profile_img", chat.getProfileImage());
		values.put("read_unread", chat.getReadUnread());
		values.put("create_time_mili", chat.getCreate_time_mili());
		values.put("page_no", chat.getPageNo());
		return (int) getWritableDatabase().insert(CHAT_TABLE, null, values);
	}

	/** The unread messages of all chat partners together. */
	public int displayBageCountOnAppIcon() {
		return (int) DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT IFNULL(SUM(read_unread), 0) FROM " + CHAT_USER_TABLE, null);
	}

	public boolean isChatAvailable(String messageId) {
		return DatabaseUtils.queryNumEntries(getReadableDatabase(), CHAT_TABLE, "message_id=?", new String[] {messageId}) > 0;
	}

	public boolean isChatHistoryuserAvailable(String senderId) {
		return DatabaseUtils.queryNumEntries(getReadableDatabase(), CHAT_USER_TABLE, "user_id=?", new String[] {senderId}) > 0;
	}

	/**
	 * Sets the partner's last chat id and message; an unread message ("1") adds one to the unread
	 * count, unless this chat id is the last one already (the same message stored again).
	 */
	public void updateOnlyLastChatIdOrBageCount(String lastChatId, String senderId, String msgText, String readUnread) {
		getWritableDatabase().execSQL("UPDATE " + CHAT_USER_TABLE + " SET read_unread = CASE WHEN last_chat_id = ? THEN read_unread"
				+ " ELSE read_unread + ? END, last_chat_id = ?, last_msg = ? WHERE user_id = ?",
				new Object[] {lastChatId, readUnread, lastChatId, msgText, senderId});
	}

	public void insertChatHistoryUser(MessageChatUserBeen user) {
		ContentValues values = new ContentValues();
		values.put("user_id", user.getUserId());
		values.put("firstname", user.getUserFirstName());
		values.put("lastname", user.getUserLastName());
		values.put("profile_img", user.getUserImg());
		values.put("last_msg", user.getUserLastMsg());
		values.put("last_chat_id", user.getLastChatId());
		values.put("read_unread", user.getReadUnRead());
		getWritableDatabase().insert(CHAT_USER_TABLE, null, values);
	}

	/** Forgets every message and chat partner (logout). */
	public void deleteAllUserChatHistoryTableRecord() {
		getWritableDatabase().delete(CHAT_TABLE, null, null);
		getWritableDatabase().delete(CHAT_USER_TABLE, null, null);
	}
}
