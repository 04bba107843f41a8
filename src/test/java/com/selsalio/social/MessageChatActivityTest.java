/*
 * Tests the one-to-one chat screen against the local service and the on-device chat database.
 * openChat saves the logged-in user and the colour preference, then builds the activity with the
 * partner id in its intent. The tests seed the service through its send endpoint or write to the
 * database directly. They then read the list adapter, toasts, the service's _test/state snapshot
 * and the notification manager. Anything the screen should see at creation must be stored before
 * openChat builds it.
 */
package com.selsalio.social;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;

import com.zenbetra.social.been.MessageChatUserBeen;
import com.zenbetra.social.been.UserChatHistoryBeen;
import com.zenbetra.social.helper.DBHelperUserChat;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.notification.HubiloNotification;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageChatActivityTest
{
	/**
	 * The Robolectric application context, shared by the database helper, the preferences and the
	 * system services the tests use.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Calls TestService.start again even when a test already started and seeded the service, and
	 * the seeded messages are still expected afterwards.
	 */
	private MessageChatActivity openChat(String me, String person)
	{
		TestService.start();
		GeneralHelper helper = new GeneralHelper(app);
		helper.savePreferences("logged_in_user_id", me);
		helper.savePreferences("is_user_login_preff", "yes");
		helper.savePreferences("event_color", "#3F51B5");
		return Robolectric.buildActivity(MessageChatActivity.class, new Intent(app, MessageChatActivity.class)
				.putExtra(MessageChatActivity.PERSON_NAME, "Someone").putExtra(MessageChatActivity.PERSON_ID, person)
				.putExtra(MessageChatActivity.IS_BLOCKED, "0")).setup().get();
	}

	/**
	 * The numeric id is parsed from the string id, so ids must be digits; the read flag is always
	 * set to "0".
	 */
	private static UserChatHistoryBeen chat(String id, String from, String to, String text)
	{
		UserChatHistoryBeen chat = new UserChatHistoryBeen();
		chat.setMessage_id(id);
		chat.setMessageIdInNumber(Long.parseLong(id));
		chat.setUser_sender_id(from);
		chat.setUser_receiver_id(to);
		chat.setMessage_text(text);
		chat.setReadUnread("0");
		return chat;
	}

	private static ListView list(MessageChatActivity activity)
	{
		return (ListView) activity.findViewById(R.id.listView);
	}

	/**
	 * Treats the adapter's last item as the newest message shown.
	 */
	private static String lastText(MessageChatActivity activity)
	{
		ListView list = list(activity);
		return ((UserChatHistoryBeen) list.getAdapter().getItem(list.getAdapter().getCount() - 1)).getMessage_text();
	}

	/**
	 * Counts the messages the service has recorded, which shows whether a send reached it.
	 */
	private static int serviceMessages() throws Exception
	{
		return new JSONObject(TestService.get("_test/state")).getJSONArray("messages").length();
	}

	@Test
	public void showsTheStoredThenTheServicesHistoryAndLoadsOlderPages() throws Exception
	{
		TestService.start();
		// Twenty-three messages from 105 to 103 go through the service's own endpoint, each as
		// URL-encoded JSON in a request parameter.
		for (int i = 1; i <= 23; i++) {
			TestService.get("eventApp/ws/customAppEngine/sendmessage.php?Sendmessage_Request=" + URLEncoder.encode(
					new JSONObject().put("user_sender_id", "105").put("user_receiver_id", "103").put("message_text", "m" + i).toString(), "UTF-8"));
		}
		// Stored only in the database, with a high id; the assertion below expects it after the
		// service's messages.
		new DBHelperUserChat(app).insertUserChat(chat("999999", "103", "105", "stored"));
		MessageChatActivity activity = openChat("103", "105");
		TestService.settle(800);
		// 21 rows: a first page of 20 service messages plus the one stored locally.
		assertEquals(21, list(activity).getAdapter().getCount());
		assertEquals("stored", lastText(activity));

		activity.findViewById(R.id.btnLoadMore).performClick();
		TestService.settle(800);
		// 24 = all 23 service messages plus the stored one; the older page is placed on top, so m1
		// comes first.
		assertEquals(24, list(activity).getAdapter().getCount());
		assertEquals("m1", ((UserChatHistoryBeen) list(activity).getAdapter().getItem(0)).getMessage_text());
	}

	@Test
	public void sendingStoresAndShowsTheMessageAndClearsTheField() throws Exception
	{
		MessageChatActivity activity = openChat("103", "104");
		TestService.settle(500);
		((EditText) activity.findViewById(R.id.editTextMessge)).setText(" Hello Dana ");
		activity.findViewById(R.id.btnSend).performClick();
		TestService.settle(800);
		// The text is trimmed before it is shown, stored and sent.
		assertEquals("Hello Dana", lastText(activity));
		assertEquals("", ((EditText) activity.findViewById(R.id.editTextMessge)).getText().toString());
		// The message is written to the database under partner id 104.
		assertEquals("Hello Dana", new DBHelperUserChat(app).getUserChatDetail("104").get(0).getMessage_text());
		// The last message the service recorded must be this one, with sender and receiver in that
		// order.
		JSONArray messages = new JSONObject(TestService.get("_test/state")).getJSONArray("messages");
		assertEquals("103 104 Hello Dana", messages.getJSONObject(messages.length() - 1).getString("user_sender_id") + " "
				+ messages.getJSONObject(messages.length() - 1).getString("user_receiver_id") + " "
				+ messages.getJSONObject(messages.length() - 1).getString("message_text"));
	}

	@Test
	public void anEmptyMessageOrNoConnectionSendsNothing() throws Exception
	{
		MessageChatActivity activity = openChat("103", "104");
		EditText field = (EditText) activity.findViewById(R.id.editTextMessge);
		int before = serviceMessages();
		// Whitespace alone counts as empty, and the toast appears at once without waiting for the
		// service.
		field.setText("   ");
		activity.findViewById(R.id.btnSend).performClick();
		assertEquals("Enter your message first", ShadowToast.getTextOfLatestToast());

		// With no active network the send stops before the service, and the field keeps its text
		// for another try.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		field.setText("hi");
		activity.findViewById(R.id.btnSend).performClick();
		TestService.settle(500);
		assertEquals("No internet connection. Please try again.", ShadowToast.getTextOfLatestToast());
		assertEquals("hi", field.getText().toString());
		// The count taken before both attempts is unchanged, so neither attempt reached the
		// service.
		assertEquals(before, serviceMessages());
	}

	@Test
	public void theUnreadNotificationFollowsTheStoredUnreadCounts()
	{
		DBHelperUserChat db = new DBHelperUserChat(app);
		for (String id : new String[] {"102", "104"}) {
			MessageChatUserBeen user = new MessageChatUserBeen();
			user.setUserId(id);
			// Partner 102 has 2 unread and 104 has 1.
			user.setReadUnRead(id.equals("102") ? 2 : 1);
			db.insertChatHistoryUser(user);
		}
		// Opening the chat with 102 leaves only 104's single unread, which the notification's
		// number shows.
		openChat("101", "102");
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(manager).getNotification(0).number);
		openChat("101", "104");
		// Once the chat with the remaining partner is open, no unread is left and notification 0
		// is gone.
		assertNull(shadowOf(manager).getNotification(0));
	}

	@Test
	public void anIncomingChatForTheOpenChatIsAppendedOnce() throws Exception
	{
		MessageChatActivity activity = openChat("101", "102");
		TestService.settle(500);
		int shown = list(activity).getAdapter().getCount();
		// create() is enough, because onMessage is called directly with the push payload as a JSON
		// string under the message extra.
		GCMIntentService service = Robolectric.buildService(GCMIntentService.class).create().get();
		service.onMessage(app, new Intent().putExtra("message", new JSONObject().put("message_id", "900001")
				.put("message_text", "Are you there?").put("user_sender_id", "102").put("user_receiver_id", "101").toString()));
		// A message from another partner, 104, which must not appear in the open chat with 102.
		service.onMessage(app, new Intent().putExtra("message", new JSONObject().put("message_id", "900002")
				.put("message_text", "Dana here").put("user_sender_id", "104").put("user_receiver_id", "101").toString()));
		// Delivers message 900001 again by another path; the count check below shows it is not
		// added twice.
		HubiloNotification.displayUserStatusForChat(app, chat("900001", "102", "101", "Are you there?"));
		TestService.settle(100);
		// Exactly one row more: the repeat and the other partner's message are both left out.
		assertEquals(shown + 1, list(activity).getAdapter().getCount());
		assertEquals("Are you there?", lastText(activity));
	}
}
