/*
 * Writes notifications into the shared notification table, counts the unread ones and empties the
 * table. An insert sets no read_unread value, so the column default of 1 marks the row unread.
 * displayBageCountOnAppIcon counts exactly the rows still at 1, so the count grows by one with
 * each insert.
 */
package com.zenbetra.social.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;

import com.zenbetra.social.been.NotificationMessageBeen;

/** Stores pushed event notifications; each arrives unread and counts towards the launcher badge. */
public class DBHelperEventFestivalNotificationMessage extends DBHelper {

	public DBHelperEventFestivalNotificationMessage(Context context) {
		super(context);
	}

	public void insertNotificationMessage(NotificationMessageBeen notification) {
		ContentValues values = new ContentValues();
		values.put("notification_id", notification.getId());
		values.put("event_id", notification.getEvent_id());
		values.put("type", notification.getType());
		values.put("message", notification.getMessage());
		values.put("user_id", notification.getUser_id());
		values.put("firstname", notification.getFirstname());
		values.put("lastname", notification.getLastname());
		values.put("profile_img", notification.getProfile_img());
		values.put("time", notification.getTime());
		getWritableDatabase().insert(NOTIFICATION_TABLE, null, values);
	}

	/** The number of unread notifications. */
	public int displayBageCountOnAppIcon() {
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), NOTIFICATION_TABLE, "read_unread=1");
	}

	public void deleteAllRecordFromTheNotificationDetail() {
		// A null where clause deletes every row, so the unread count reads 0 afterwards.
		getWritableDatabase().delete(NOTIFICATION_TABLE, null, null);
	}
}
