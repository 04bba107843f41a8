/*
 * Creates the app's single SQLite file with four tables on first open, and gives subclasses the
 * table names and a cursor column helper. Every subclass built with a context opens this same
 * file, so they all share its data. The string-SQL methods run statements built by the caller and
 * report failure by logging and returning null or false, rather than throwing.
 */
package com.zenbetra.social.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The user database: Facebook friends, chat messages, chat partners and event notifications. The
 * subclasses hold the queries of their tables; the string-SQL methods serve FacebookDBHelper.
 */
public class DBHelper extends SQLiteOpenHelper {

	protected static final String CHAT_TABLE = "UserChat";
	protected static final String CHAT_USER_TABLE = "ChatHistoryUser";
	protected static final String NOTIFICATION_TABLE = "NotificationDetail";

	public DBHelper(Context context) {
		// onCreate runs only when the file is first created, so changing a table in onCreate does
		// not alter a database that already exists.
		super(context, "EventAppUser.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE FacebookFriendList (Id INTEGER PRIMARY KEY, facebookId TEXT, name TEXT, firstName TEXT, lastName TEXT)");
		db.execSQL("CREATE TABLE " + CHAT_TABLE + " (Id INTEGER PRIMARY KEY, message_id TEXT, message_text TEXT, user_sender_id TEXT,"
				+ " user_receiver_id TEXT, firstname TEXT, lastname TEXT, profile_img TEXT, read_unread TEXT, create_time_mili TEXT, page_no INTEGER)");
		db.execSQL("CREATE TABLE " + CHAT_USER_TABLE + " (Id INTEGER PRIMARY KEY, user_id TEXT, firstname TEXT, lastname TEXT,"
				+ " profile_img TEXT, last_msg TEXT, last_chat_id INTEGER, read_unread INTEGER)");
		db.execSQL("CREATE TABLE " + NOTIFICATION_TABLE + " (Id INTEGER PRIMARY KEY, notification_id TEXT, event_id TEXT, type TEXT, message TEXT,"
				+ " user_id TEXT, firstname TEXT, lastname TEXT, profile_img TEXT, time TEXT, read_unread INTEGER DEFAULT 1)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Runs the SQL and returns its cursor on the first row, or null when the SQL fails. */
	public Cursor executeSelectQuery(String sql) {
		try {
			Cursor cursor = getWritableDatabase().rawQuery(sql, null);
			// Positions the cursor on the first row so callers can read it at once; on an empty
			// result moveToFirst returns false and the cursor stays unpositioned. The caller owns
			// the cursor and must close it.
			cursor.moveToFirst();
			return cursor;
		} catch (SQLException e) {
			AppUtill.showLog(e);
			return null;
		}
	}

	public boolean insertRecord(String sql) {
		return execute(sql);
	}

	public boolean executeUpdateUpery(String sql) {
		return execute(sql);
	}

	private boolean execute(String sql) {
		try {
			getWritableDatabase().execSQL(sql);
			return true;
		} catch (SQLException e) {
			AppUtill.showErrorLog(e.toString());
			return false;
		}
	}

	/**
	 * getColumnIndexOrThrow throws IllegalArgumentException on a misspelled column name instead of
	 * returning -1.
	 */
	protected static String text(Cursor cursor, String column) {
		return cursor.getString(cursor.getColumnIndexOrThrow(column));
	}
}
