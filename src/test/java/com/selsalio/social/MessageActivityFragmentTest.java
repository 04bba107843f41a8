/*
 * Checks the recent-chats screen for logged-in user 101. Partner 102 is first stored in the local
 * chat database with five unread; then the activity loads its list from the service. The test
 * compares the list rows with what the database holds afterwards and clicks a row to inspect the
 * chat intent. It also watches the static alive flag turn on when the screen is set up and off
 * when it is destroyed.
 */
package com.selsalio.social;

import android.content.Context;
import android.widget.ListView;

import com.zenbetra.social.been.MessageChatUserBeen;
import com.zenbetra.social.helper.DBHelperUserChat;
import com.zenbetra.social.helper.GeneralHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityFragmentTest
{
	@Test
	public void listsTheRecentChatsKeepsThemAndOpensAChat() throws Exception
	{
		TestService.start();
		Context app = RuntimeEnvironment.getApplication();
		// The list is fetched for this user id, so it must be saved before the activity is built.
		new GeneralHelper(app).savePreferences("logged_in_user_id", "101");
		DBHelperUserChat db = new DBHelperUserChat(app);
		MessageChatUserBeen stored = new MessageChatUserBeen();
		stored.setUserId("102");
		// An unread count the service refresh must keep: the stored row should only get the newest
		// message.
		stored.setReadUnRead(5);
		db.insertChatHistoryUser(stored);
		ActivityController<MessageActivityFragment> controller = Robolectric.buildActivity(MessageActivityFragment.class).setup();
		// Already true right after setup, before any service answer has been processed.
		assertTrue(MessageActivityFragment.NOTI_MESSAGE_BOATH_ALIVE);
		TestService.settle(1000);

		ListView list = (ListView) controller.get().findViewById(R.id.lvMessageList);
		// Maps each partner id to its row index so later lookups do not depend on the order the
		// service returns.
		Map<String, Integer> rows = new HashMap<String, Integer>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.put(((MessageChatUserBeen) list.getAdapter().getItem(i)).getUserId(), i);
		}
		// The key set is the failure message, so a wrong count shows which partners appeared.
		assertEquals(rows.keySet().toString(), 2, rows.size());
		// a new partner is stored; a stored one gets the last message and keeps its unread count
		MessageChatUserBeen ben = null;
		for (MessageChatUserBeen user : db.getRecentChatUserRecentList()) {
			// Keeps the last row for 102; ben stays null if none is stored, and the next assertion
			// would then fail with a NullPointerException.
			ben = user.getUserId().equals("102") ? user : ben;
		}
		assertEquals("102 5 " + ((MessageChatUserBeen) list.getAdapter().getItem(rows.get("102"))).getUserLastMsg(),
				ben.getUserId() + " " + ben.getReadUnRead() + " " + ben.getUserLastMsg());
		assertTrue(db.isChatHistoryuserAvailable("104"));

		int row = rows.get("104");
		// performItemClick needs a row view; getView with a null convertView builds one for that
		// position.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		ShadowActivity.IntentForResult chat = shadowOf(controller.get()).getNextStartedActivityForResult();
		// The chat is started for a result, with the request code MessageChatActivity declares.
		assertEquals(MessageChatActivity.MESSAGE_ACTIVITY_RESULT, chat.requestCode);
		assertEquals("Dana Ortiz 104 user104.png 0", chat.intent.getStringExtra(MessageChatActivity.PERSON_NAME) + " "
				+ chat.intent.getStringExtra(MessageChatActivity.PERSON_ID) + " " + chat.intent.getStringExtra(MessageChatActivity.PEROSN_IMAGE)
				+ " " + chat.intent.getStringExtra(MessageChatActivity.IS_BLOCKED));
		// Destroying the screen is what the final check relies on to clear the static flag.
		controller.destroy();
		assertFalse(MessageActivityFragment.NOTI_MESSAGE_BOATH_ALIVE);
	}
}
