/*
 * Keeps a local SQLite cache of event details, side-bar data and an attendee list. Event and
 * side-bar payloads are stored whole as JSON text, one row per insert. They are read back by
 * scanning every row and parsing each one. Attendee rows are written column by column under a key
 * the caller chooses. Each write method opens the writable database and closes it after its one
 * statement, while the readers leave it open. A schema version change drops all three tables and
 * recreates them empty.
 */
package com.zenbetra.social.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened by name and version through SQLiteOpenHelper, which calls onCreate for a new database
 * file and onUpgrade when the stored version is lower than DB_VERSION.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	public static String DATABASE_NAME = "VGStartup.db";
	public static String EVENT_TABLE_NAME = "EventDetail";
	public static String SIDE_BAR_TABLE = "SideBar";
	public static String ATTENDEE_LIST_TABLE = "AttendeeList";

	public static String SIDE_BAR_DATA = "sidebar_data";
	public static String EVENT_DATA = "event_data";

	// column in the ATTENDEE_LIST_TABLE

	public static String ID = "id";
	public static String attendee_id = "attendee_id";
	public static String attendee_user_id = "attendee_user_id";
	public static String attendee_firstname = "attendee_firstname";
	public static String attendee_lastname = "attendee_lastname";
	public static String attendee_profile_img = "attendee_profile_img";
	public static String attendee_aboutme = "attendee_aboutme";
	public static String attendee_designation = "attendee_designation";
	public static String attendee_organization = "attendee_organization";
	public static String attendee_linkedin_public_url = "attendee_linkedin_public_url";
	public static String attendee_fb_id = "attendee_fb_id";
	public static String attendee_twitter_public_url = "attendee_twitter_public_url";
	public static String attendee_create_time_mili = "attendee_create_time_mili";
	public static String attendee_is_bookmark = "attendee_is_bookmark";

	private static String DB_PATH = Environment.getDataDirectory() + "/com.hubilo.social.helper/database/";

	/**
	 * Raising this number makes the next open run onUpgrade, which discards every cached row in
	 * all three tables.
	 */
	private static int DB_VERSION = 3;

	public DataBaseHelper(Context context) {

		super(context, DATABASE_NAME, null, DB_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// ID is declared INTEGER PRIMARY KEY, so SQLite fills it with the row id when an insert
		// leaves it out, as both JSON insert methods do.
		String createEventTableQuery = "CREATE TABLE " + EVENT_TABLE_NAME + " ( " + ID + " INTEGER PRIMARY KEY," + EVENT_DATA + " TEXT ) ";
		String createSideBarTableQuery = "CREATE TABLE " + SIDE_BAR_TABLE + " ( " + ID + " INTEGER PRIMARY KEY," + SIDE_BAR_DATA + " TEXT ) ";

		// attendee_id is the key that callers pass in as a position; every other column, including
		// the bookmark flag and the creation time, is stored as TEXT.
		String createAttendeeTableQuery = "CREATE TABLE " + ATTENDEE_LIST_TABLE + " ( " + attendee_id + " INTEGER PRIMARY KEY, " + attendee_user_id + " TEXT, " + attendee_firstname + " TEXT, "
				+ attendee_lastname + " TEXT, " + attendee_profile_img + " TEXT, " + attendee_aboutme + " TEXT, " + attendee_designation + " TEXT, " + attendee_organization + " TEXT, "
				+ attendee_linkedin_public_url + " TEXT, " + attendee_fb_id + " TEXT, " + attendee_twitter_public_url + " TEXT, " + attendee_create_time_mili + " TEXT, " + attendee_is_bookmark
				+ " TEXT  ) ";

		db.execSQL(createEventTableQuery);
		db.execSQL(createSideBarTableQuery);
		db.execSQL(createAttendeeTableQuery);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// IF EXISTS lets each drop succeed even when that table was never created, so onCreate can
		// then rebuild all three from scratch.
		db.execSQL("DROP TABLE IF EXISTS " + EVENT_TABLE_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + SIDE_BAR_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + ATTENDEE_LIST_TABLE);

		onCreate(db);

	}

	public void insertEventDetailJson(JSONObject jsonObject) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		// The whole object is serialised to one text value. Nothing here removes older rows, so
		// each call adds another row.
		contentValues.put(EVENT_DATA, jsonObject.toString());

		db.insert(EVENT_TABLE_NAME, null, contentValues);
		db.close();
	}

	public void insertAttendeeData(int position, String user_id, String firstname, String lastname, String profile_img, String aboutme, String designation, String organization,
			String linkedin_public_url, String fb_id, String twitter_public_url, String create_time_mili, String is_bookmark) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();

		// position becomes the primary key, so a second insert with the same position is refused
		// by SQLite and insert returns -1 instead of replacing the row.
		contentValues.put(attendee_id, position);
		contentValues.put(attendee_user_id, user_id);
		contentValues.put(attendee_firstname, firstname);
		contentValues.put(attendee_lastname, lastname);
		contentValues.put(attendee_profile_img, profile_img);
		contentValues.put(attendee_aboutme, aboutme);
		contentValues.put(attendee_designation, designation);
		contentValues.put(attendee_organization, organization);
		contentValues.put(attendee_linkedin_public_url, linkedin_public_url);
		contentValues.put(attendee_fb_id, fb_id);
		contentValues.put(attendee_twitter_public_url, twitter_public_url);
		contentValues.put(attendee_create_time_mili, create_time_mili);
		contentValues.put(attendee_is_bookmark, is_bookmark);

		db.insert(ATTENDEE_LIST_TABLE, null, contentValues);
		db.close();

	}

	public void updateAttendeeData(int position, String user_id, String firstname, String lastname, String profile_img, String aboutme, String designation, String organization,
			String linkedin_public_url, String fb_id, String twitter_public_url, String create_time_mili, String is_bookmark) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();

		// Every column is written again, including the key itself, so callers must pass all
		// current values, and a null argument clears its column. Only the row whose attendee_id
		// equals position changes. If there is no such row, nothing is written and the zero count
		// from update is ignored.
		contentValues.put(attendee_id, position);
		contentValues.put(attendee_user_id, user_id);
		contentValues.put(attendee_firstname, firstname);
		contentValues.put(attendee_lastname, lastname);
		contentValues.put(attendee_profile_img, profile_img);
		contentValues.put(attendee_aboutme, aboutme);
		contentValues.put(attendee_designation, designation);
		contentValues.put(attendee_organization, organization);
		contentValues.put(attendee_linkedin_public_url, linkedin_public_url);
		contentValues.put(attendee_fb_id, fb_id);
		contentValues.put(attendee_twitter_public_url, twitter_public_url);
		contentValues.put(attendee_create_time_mili, create_time_mili);
		contentValues.put(attendee_is_bookmark, is_bookmark);

		// updating row
		db.update(ATTENDEE_LIST_TABLE, contentValues, attendee_id + " = ?", new String[] { String.valueOf(position) });
		db.close();

	}

	/**
	 * Returns an open cursor positioned before its first row, which the caller must move and
	 * close. At most one row can match, since attendee_id is the primary key.
	 */
	public Cursor getData(int id) {

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor res = db.rawQuery("SELECT  * FROM " + ATTENDEE_LIST_TABLE + " where " + attendee_id + "=" + id, null);
		return res;

	}

	/**
	 * Counts rows by loading the full result set and reading its size, so an empty table gives 0.
	 */
	public int getProfilesCount() {
		String countQuery = "SELECT  * FROM " + ATTENDEE_LIST_TABLE;
		Cursor cursor = this.getReadableDatabase().rawQuery(countQuery, null);
		int cnt = cursor.getCount();
		cursor.close();
		return cnt;
	}


	public void insertSideBarJson(JSONObject jsonObject) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put(SIDE_BAR_DATA, jsonObject.toString());

		db.insert(SIDE_BAR_TABLE, null, contentValues);
		db.close();
	}

	/**
	 * Reads every stored row in the order the cursor yields them and keeps the last one that
	 * parses. A later malformed row therefore leaves the earlier result in place; for example,
	 * rows A, B and an unparseable one give B. With no rows, or none that parse, null is returned.
	 */
	public JSONObject getEventDataJSON() {

		JSONObject jsonObject = null;

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor res = db.rawQuery("SELECT  * FROM " + EVENT_TABLE_NAME, null);
		// On an empty cursor, moveToFirst leaves it after the last row, so the loop body never
		// runs and null is returned.
		res.moveToFirst();

		while (res.isAfterLast() == false) {

			try {
				jsonObject = new JSONObject(res.getString(res.getColumnIndex(EVENT_DATA)));

			} catch (JSONException e) {
				e.printStackTrace();
			}

			res.moveToNext();
		}
		res.close();

		return jsonObject;

	}

	/**
	 * Works the same way as getEventDataJSON, but over the side-bar table and its data column.
	 */
	public JSONObject getSideBarDataJSON() {

		JSONObject jsonObject = null;

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor res = db.rawQuery("SELECT  * FROM " + SIDE_BAR_TABLE, null);

		res.moveToFirst();

		while (res.isAfterLast() == false) {

			try {
				jsonObject = new JSONObject(res.getString(res.getColumnIndex(SIDE_BAR_DATA)));

			} catch (JSONException e) {
				e.printStackTrace();
			}

			res.moveToNext();
		}
		res.close();

		return jsonObject;

	}
}
