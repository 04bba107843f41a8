/*
 * Checks the event and side bar JSON that DataBaseHelper stores, and its attendee table. Attendee
 * rows are addressed by the first int argument of insertAttendeeData, updateAttendeeData and
 * getData.
 */
package com.zenbetra.social.helper;

import android.database.Cursor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest
{
	private final DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());

	@Test
	public void eventAndSideBarJsonGiveTheLastRowAndNullWhenEmpty() throws Exception
	{
		// Before anything is stored, both lookups give null rather than an empty object; after two
		// event inserts, the later one is read back.
		assertNull(db.getEventDataJSON());
		assertNull(db.getSideBarDataJSON());
		db.insertEventDetailJson(new JSONObject("{\"eventName\":\"First\"}"));
		db.insertEventDetailJson(new JSONObject("{\"eventName\":\"Second\"}"));
		db.insertSideBarJson(new JSONObject("{\"color\":\"#3F51B5\"}"));
		assertEquals("Second", db.getEventDataJSON().getString("eventName"));
		assertEquals("#3F51B5", db.getSideBarDataJSON().getString("color"));
	}

	@Test
	public void attendeeRowsAreKeyedByPositionAndUpdatedInPlace()
	{
		db.insertAttendeeData(1, "101", "Ada", "Lane", "", "", "Engineer", "Org", "", "", "", "0", "0");
		db.insertAttendeeData(1, "102", "Bob", "Marsh", "", "", "", "", "", "", "", "0", "0");
		db.updateAttendeeData(1, "101", "Ada", "Lane", "", "", "Lead", "Org", "", "", "", "0", "1");
		db.updateAttendeeData(2, "103", "Cy", "Ng", "", "", "", "", "", "", "", "0", "0");
		// The second insert under key 1 adds no row, and updating the absent key 2 creates none,
		// so one row remains; it carries the update's designation and bookmark flag.
		assertEquals(1, db.getProfilesCount());
		Cursor row = db.getData(1);
		row.moveToFirst();
		assertEquals("Ada", row.getString(row.getColumnIndex(DataBaseHelper.attendee_firstname)));
		assertEquals("Lead", row.getString(row.getColumnIndex(DataBaseHelper.attendee_designation)));
		assertEquals("1", row.getString(row.getColumnIndex(DataBaseHelper.attendee_is_bookmark)));
		row.close();
	}
}
