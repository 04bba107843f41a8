/*
 * Checks FacebookDBHelper's table of Facebook users. Each user is fed in as an anonymous
 * GraphUser, built by user, that returns the given fields.
 */
package com.zenbetra.social.helper;

import com.facebook.model.GraphUser;
import com.zenbetra.social.been.FacebookInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FacebookDBHelperTest
{
	private final FacebookDBHelper db = new FacebookDBHelper(RuntimeEnvironment.getApplication());

	private static GraphUser user(final String id, final String username, final String name, final String first, final String last)
	{
		return new GraphUser() {
			public String getId() { return id; }
			public String getUsername() { return username; }
			public String getName() { return name; }
			public String getFirstName() { return first; }
			public String getLastName() { return last; }
		};
	}

	@Test
	public void insertUpdateLookupListAndDelete()
	{
		// The first two inserts return 1 and 2. The flagged insert of id 88 again returns 2 and,
		// as the list shows, replaces that row's names instead of adding a row.
		assertEquals(1, db.insertFacebookUserRecord(user("77", "ada.l", "Ada Lane", "Ada", "Lane")));
		assertEquals(2, db.insertFacebookUserRecord(user("88", "o.neil", "Pat O'Neil", "Pat", "O'Neil"), true));
		assertEquals(2, db.insertFacebookUserRecord(user("88", "o.neil", "Patrick O'Neil", "Patrick", "O'Neil"), true));
		assertTrue(db.isFacebookIdAvailable("77"));
		assertFalse(db.isFacebookIdAvailable("99"));

		ArrayList<FacebookInfo> list = db.getFacebookFriendInfoList();
		assertEquals(2, list.size());
		// The first row's name comes back as its username, ada.l, while the row rewritten with the
		// flag gives the full name.
		assertEquals("ada.l", list.get(0).getName());
		assertEquals("Patrick O'Neil", list.get(1).getName());
		assertEquals("Patrick", list.get(1).getFirstName());

		db.deleteALlRecordFromLinkedInDatabase();
		// An emptied table gives null, not an empty list.
		assertNull(db.getFacebookFriendInfoList());
	}

	@Test
	public void aUserWithoutIdIsNotStored()
	{
		// Without an id the insert returns -1 and stores nothing.
		assertEquals(-1, db.insertFacebookUserRecord(user(null, "x", "X", "X", "Y")));
		assertNull(db.getFacebookFriendInfoList());
	}
}
