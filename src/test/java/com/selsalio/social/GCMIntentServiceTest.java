/*
 * Calls GCMIntentService.onMessage directly with chat and event pushes, each given as JSON text in
 * an intent extra. The tests check the chat and notification databases, the system notifications
 * posted, the in-app broadcasts and the badge count kept in the "badge" preferences. Before each
 * test, user 101 is signed in and MessageChatActivity is marked as not visible. The last test
 * calls the registration and error callbacks and reads the toast each one leaves.
 */
package com.selsalio.social;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zenbetra.social.been.MessageChatUserBeen;
import com.zenbetra.social.helper.DBHelperEventFestivalNotificationMessage;
import com.zenbetra.social.helper.DBHelperUserChat;
import com.zenbetra.social.helper.GeneralHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest
{
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * JUnit creates a new instance for each test, so every test gets a freshly created service and
	 * helpers, all on the application context.
	 */
	private final GCMIntentService service = Robolectric.buildService(GCMIntentService.class).create().get();
	private final DBHelperUserChat chats = new DBHelperUserChat(app);
	private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	@Before
	public void logIn()
	{
		new GeneralHelper(app).savePreferences("logged_in_user_id", "101");
		new GeneralHelper(app).savePreferences("is_user_login_preff", "yes");
		// This is a static flag shared by every MessageChatActivity reference, so it is set here
		// explicitly rather than left to its previous value.
		MessageChatActivity.CHAT_ACTIVITY_IS_VISIBLE = false;
	}

	private void push(String key, JSONObject json)
	{
		// The extra key picks the kind of push: the tests use "message" for chats and
		// "notification" for events.
		service.onMessage(app, new Intent().putExtra(key, json.toString()));
	}

	/**
	 * Every chat built here comes from sender 102, Ben Carter; only the message id, the receiver
	 * and the text vary.
	 */
	private static JSONObject chat(String id, String to, String text) throws Exception
	{
		return new JSONObject().put("message_id", id).put("message_text", text).put("user_sender_id", "102").put("user_receiver_id", to)
				.put("firstname", "Ben").put("lastname", "Carter").put("profile_img", "user102.png").put("create_time_mili", "1797060600000");
	}

	private int badge()
	{
		// The count is stored under the package name plus a launcher class name; -1 means nothing
		// was ever written.
		return app.getSharedPreferences("badge", Context.MODE_PRIVATE).getInt(app.getPackageName() + "/com.hubilo.social.SplashScreenActivity", -1);
	}

	private int broadcasts(String action)
	{
		int count = 0;
		// Counts every broadcast sent so far in the test that has the given action.
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			count += action.equals(intent.getAction()) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void aChatPushIsStoredNotifiedOnceAndBroadcast() throws Exception
	{
		push("message", chat("900101", "101", "Hello"));
		// Same message id 900101 as the line above, so after three pushes only two distinct
		// messages exist.
		push("message", chat("900101", "101", "Hello"));
		push("message", chat("900102", "101", "Again"));
		assertEquals(2, chats.getUserChatDetail("102").size());
		MessageChatUserBeen partner = chats.getRecentChatUserRecentList().get(0);
		// The one partner in the recent list shows the last text, "Again", and an unread value of
		// 2, one for each of the two stored messages.
		assertEquals("102 Ben Carter Again 2", partner.getUserId() + " " + partner.getUserFirstName() + " " + partner.getUserLastName()
				+ " " + partner.getUserLastMsg() + " " + partner.getReadUnRead());
		// Both notifications use tag "chat" and an id from the message id's hashCode, so the
		// repeated id cannot add a third.
		assertEquals(2, shadowOf(manager).size());
		// Only two chat broadcasts are expected, so the repeated push is not broadcast again.
		assertEquals(2, broadcasts("com.hubilo.social.DISPLAY_CHAT_INFO"));
		assertEquals(2, badge());
	}

	@Test
	public void aNotificationPushIsStoredAndOpensItsScreenOfHome() throws Exception
	{
		push("message", chat("900201", "101", "Hello"));
		push("notification", new JSONObject().put("id", "77").put("event_id", "512").put("type", "poll").put("message", "Vote now")
				.put("user_id", "102").put("time", "1797060600000"));
		// Looked up by tag "notification" and the hashCode of the id string "77", the same key
		// generateNotificationMessage uses.
		Notification notification = shadowOf(manager).getNotification("notification", "77".hashCode());
		// "poll" is one of the types that open a HomeActivity screen, so the saved intent carries
		// the extra "notification_poll".
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
		assertTrue(opens.hasExtra("notification_poll"));
		assertEquals(1, new DBHelperEventFestivalNotificationMessage(app).displayBageCountOnAppIcon());
		// The badge of 2 matches the one stored chat message plus the one stored notification.
		assertEquals(2, badge());
	}

	@Test
	public void pushesAreDroppedWhenLoggedOutOrForAnotherUser() throws Exception
	{
		// Receiver 103 is not the signed-in 101, so this chat is dropped even though the user is
		// logged in.
		push("message", chat("900301", "103", "Not yours"));
		new GeneralHelper(app).savePreferences("is_user_login_preff", "no");
		push("message", chat("900302", "101", "Too late"));
		push("notification", new JSONObject().put("id", "78").put("event_id", "512").put("type", "df"));
		// Both lists are summed, so one zero covers the recent list and the messages from 102.
		assertEquals(0, chats.getRecentChatUserRecentList().size() + chats.getUserChatDetail("102").size());
		assertEquals(0, new DBHelperEventFestivalNotificationMessage(app).displayBageCountOnAppIcon());
		assertEquals(0, shadowOf(manager).size());
	}

	@Test
	public void registrationAndErrorCallbacksShowTheirMessages()
	{
		StringBuilder shown = new StringBuilder();
		service.onRegistered(app, "reg-1");
		// The main looper is idled after each callback so that its toast is shown before it is
		// read.
		ShadowLooper.idleMainLooper();
		shown.append(ShadowToast.getTextOfLatestToast()).append('|');
		service.onUnregistered(app, "reg-1");
		ShadowLooper.idleMainLooper();
		shown.append(ShadowToast.getTextOfLatestToast()).append('|');
		service.onError(app, "E1");
		ShadowLooper.idleMainLooper();
		shown.append(ShadowToast.getTextOfLatestToast()).append('|');
		service.onDeletedMessages(app, 3);
		ShadowLooper.idleMainLooper();
		shown.append(ShadowToast.getTextOfLatestToast()).append('|');
		service.onRecoverableError(app, "E2");
		ShadowLooper.idleMainLooper();
		shown.append(ShadowToast.getTextOfLatestToast());
		// The five texts are joined with "|", so this single assertion checks both their wording
		// and their order.
		assertEquals("Your device registred with GCM|This device is no longer registered for notifications.|Notification error: E1|"
				+ "The server deleted 3 pending messages.|Notification error, will retry: E2", shown.toString());
	}
}
