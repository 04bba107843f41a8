/*
 * Exercises DBHelperUserChat's two kinds of record. One is the recent chat partners, each with a
 * last message, last chat id and unread count. The other is the single messages, each with a read
 * flag. The beans are built by partner and chat, and JUnit builds a new helper for each test
 * method.
 */
package com.zenbetra.social.helper;

import com.zenbetra.social.been.MessageChatUserBeen;
import com.zenbetra.social.been.UserChatHistoryBeen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DBHelperUserChatTest
{
	private final DBHelperUserChat db = new DBHelperUserChat(RuntimeEnvironment.getApplication());

	private static MessageChatUserBeen partner(String id, int lastChatId, int unread)
	{
		MessageChatUserBeen user = new MessageChatUserBeen();
		user.setUserId(id);
		user.setLastChatId(lastChatId);
		user.setReadUnRead(unread);
		user.setUserLastMsg("first");
		return user;
	}

	private static UserChatHistoryBeen chat(String id, String from, String to)
	{
		UserChatHistoryBeen chat = new UserChatHistoryBeen();
		chat.setMessage_id(id);
		chat.setUser_sender_id(from);
		chat.setUser_receiver_id(to);
		chat.setReadUnread("1");
		return chat;
	}

	@Test
	public void unreadCountGrowsOncePerNewUnreadChatAndClearsOnRead()
	{
		db.insertChatHistoryUser(partner("102", 1, 1));
		db.insertChatHistoryUser(partner("104", 5, 1));
		// Traced: 102 starts at 1 unread. Chat 2 sent with 1 raises it to 2, and its repeat leaves
		// it there. Chat 3 sent with 0 moves only the last message and id, so 102 ends at 2
		// unread, id 3, "third".
		db.updateOnlyLastChatIdOrBageCount("2", "102", "second", "1");
		db.updateOnlyLastChatIdOrBageCount("2", "102", "second", "1");
		db.updateOnlyLastChatIdOrBageCount("3", "102", "third", "0");
		ArrayList<MessageChatUserBeen> users = db.getRecentChatUserRecentList();
		assertEquals("104", users.get(0).getUserId());
		assertEquals("third", users.get(1).getUserLastMsg());
		assertEquals(3, users.get(1).getLastChatId());
		assertEquals(2, users.get(1).getReadUnRead());
		// The app icon badge sums every partner: 1 for 104 plus 2 for 102 is 3, and reading 102
		// leaves 104's 1.
		assertEquals(3, db.displayBageCountOnAppIcon());
		db.userBageCountReaded("102");
		assertEquals(1, db.displayBageCountOnAppIcon());
	}

	@Test
	public void aMessageIsStoredOnceAndOnlyThePartnersMessagesToMeTurnRead()
	{
		int id = db.insertUserChat(chat("7", "102", "101"));
		// Storing message id 7 a second time returns the first insert's id.
		assertEquals(id, db.insertUserChat(chat("7", "102", "101")));
		db.insertUserChat(chat("8", "101", "102"));
		db.insertUserChat(chat("9", "104", "101"));
		// Only what 102 sent to 101 turns read: message 7 becomes 0, while 101's own message 8 and
		// 104's message 9 stay 1.
		db.updateAllBageRelatedToUnreadCheat("102", "101");
		ArrayList<UserChatHistoryBeen> chats = db.getUserChatDetail("102");
		assertEquals(2, chats.size());
		assertEquals("0", chats.get(0).getReadUnread());
		assertEquals("1", chats.get(1).getReadUnread());
		assertEquals("1", db.getUserChatDetail("104").get(0).getReadUnread());
	}
}
