/*
 * Receives push events from Google Cloud Messaging and turns them into local records, system
 * notifications and an app-icon badge. onMessage acts only while the preference
 * is_user_login_preff reads "yes". It hands the notification extra to
 * insertNotificationNotification and the message extra to insertMessages, in that order, and
 * either may be absent. Each path parses its JSON, stores a row, then recomputes the badge as the
 * sum of the unread counts from the chat and notification database helpers. The registration,
 * deletion and error callbacks only show a status text, except that unregistration also tells the
 * server.
 */
package com.selsalio.social;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.zenbetra.social.been.MessageChatUserBeen;
import com.zenbetra.social.been.NotificationMessageBeen;
import com.zenbetra.social.been.UserChatHistoryBeen;
import com.zenbetra.social.helper.AppUtill;
import com.zenbetra.social.helper.Badge;
import com.zenbetra.social.helper.DBHelperEventFestivalNotificationMessage;
import com.zenbetra.social.helper.DBHelperUserChat;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.MessageNotificationHelper;
import com.zenbetra.social.helper.NotificationUtilities;
import com.zenbetra.social.helper.UtilityEventApp;
import com.zenbetra.social.notification.HubiloNotification;
import com.zenbetra.social.ws_helper.UserChatHistoryListHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GCMIntentService extends GCMBaseIntentService {

	private static final String TAG = "GCMIntentService";
	/**
	 * Assigned only in onRegistered; insertNotificationMessage passes it to
	 * MessageNotificationHelper, while every other call there uses the callback's own context.
	 */
	private Context myContext;
	private GeneralHelper generalHelper;

	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.i(TAG, "Device registered: regId = " + registrationId);
		myContext = context;
		NotificationUtilities.displayMessage(myContext, "Your device registred with GCM");
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.i(TAG, "Device unregistered");
		NotificationUtilities.displayMessage(context, getString(R.string.gcm_unregistered));
		ServerUtilities.unregister(context, registrationId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.i(TAG, "Received message");
		// Pushes that arrive while logged out are dropped: HomeActivity's logout writes "no" to
		// this preference, so only a stored "yes" lets either extra through.
		generalHelper = new GeneralHelper(context);
		String loggedIn = generalHelper.loadPreferences("is_user_login_preff");
		if (loggedIn.equals("yes")){
			// Both extras are read separately and each handler returns early on null, so one push
			// may carry a notification, a chat message, both or neither.
			String message = intent.getExtras().getString("message");
			String notification = intent.getExtras().getString("notification");
			System.out.println("Friend request ===>>> "+message);
			insertNotificationNotification(notification,context);
			insertMessages(message, context);
		}
	}


	/**
	 * Null guard and log around insertNotificationMessage; a null extra leaves the database,
	 * notifications and badge untouched.
	 */
	public void insertNotificationNotification(String message,Context context) {
		if (message!=null) {
			AppUtill.showLog("Message==> "+message);
			insertNotificationMessage(message, context);
		}
	}
	public void insertNotificationMessage(String message,Context context) {
		// The inner try logs any processing failure and skips every remaining step for that push,
		// such as the database insert, badge and status refresh; the outer try catches anything
		// thrown before it.
		try {
			if (message!=null) {
				DBHelperEventFestivalNotificationMessage dbHelper=new DBHelperEventFestivalNotificationMessage(context);
				MessageNotificationHelper notificationMessageHelper=new MessageNotificationHelper(myContext);
				// Text that GeneralHelper.isJSONValid rejects is skipped without any log.
				boolean json_format =GeneralHelper.isJSONValid(message);
				try {
					if (json_format) {
						JSONObject jsonObject = new JSONObject(message);
						NotificationMessageBeen notificationMessageBeen = notificationMessageHelper.parceAndGetMessageNotification(jsonObject) ;
						// The event id is compared with UtilityEventApp.EVENT_ID, but both
						// branches do the same two things, so every parsed notification sets
						// appointmentScreen to true and raises a system notification.
						if (notificationMessageBeen.getEvent_id().equalsIgnoreCase(UtilityEventApp.EVENT_ID)) {
							UtilityEventApp.appointmentScreen=true;
							HubiloNotification.generateNotificationMessage(context, notificationMessageBeen);
						}else{
							UtilityEventApp.appointmentScreen=true;
							HubiloNotification.generateNotificationMessage(context, notificationMessageBeen);
						}
						// The row is stored after the system notification is raised, and the two
						// badge counts below are read after this insert.
						dbHelper.insertNotificationMessage(notificationMessageBeen);//Insert into the DB
						HubiloNotification.displayNotificationMessageOnUi(context, notificationMessageBeen);
						DBHelperUserChat dbHelperUserChat=new DBHelperUserChat(context);
						int totalBageCountForChatMessage = dbHelperUserChat.displayBageCountOnAppIcon();
						int totalBageCountEFnotificationMessage = dbHelper.displayBageCountOnAppIcon();
						// The badge total is the chat count plus the notification count; for
						// example, 3 from the chat table and 2 from the notification table give a
						// badge of 5.
						int totalMessage =totalBageCountForChatMessage+totalBageCountEFnotificationMessage;

						// Badge work has its own catch so that displayNotificationStatusInfo still
						// runs when the launcher update throws.
						try {
							if (Badge.isBadgingSupported(context)) {
								Badge badge = new Badge();
								badge.mPackage = context.getPackageName(); // Your app package name
								AppUtill.showLog("getClass().getName()"+this.getClass().getName());
								// mClass is a fixed launcher activity name, not this service's
								// class, whose name is only logged on the line above.
								badge.mClass = "com.hubilo.social.SplashScreenActivity";                                      // Your app main activity
								badge.delete(context);	//Remove the old badge
								badge.mBadgeCount = totalMessage;
								badge.save(context);
								badge.update(context);
								AppUtill.showLog("Bage Count Update===> "+totalMessage);
							} else {
								AppUtill.showLog("Bage Count Note Update===> ");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						HubiloNotification.displayNotificationStatusInfo(context);
					}
				} catch (Exception e) {
					AppUtill.showLog("Error in Parsing the Json Notification message==> "+e.toString());
				}
			}
		} catch (Exception e) {
			AppUtill.showLog("Error in Receiving notification==> "+e.toString());
		}
	}
	

	/**
	 * Stores an incoming chat message for the logged-in user, updates the sender's summary row,
	 * raises a notification the first time a message id is seen and refreshes the badge. Only
	 * JSONException is caught here, so other exceptions from parsing or the database propagate to
	 * onMessage.
	 */
	public void insertMessages(String message,Context context) {
		if (message!=null) {

			UserChatHistoryListHelper helper=new UserChatHistoryListHelper(context);
			DBHelperUserChat dbHelper = new DBHelperUserChat(context);
			boolean json_format =GeneralHelper.isJSONValid(message);
			try {
				if (json_format) {
					JSONObject jsonObject = new JSONObject(message);
					UserChatHistoryBeen userChatHistoryBeen=helper.parseJsonUserChatHistory(jsonObject);
					// A pushed message is always stored with page number 0.
					userChatHistoryBeen.setPageNo(0);
					generalHelper = new GeneralHelper(context);
					String lastLoin_userId = generalHelper.loadPreferences("logged_in_user_id");
					// A message whose receiver is not the stored logged-in id is discarded with no
					// database write and no badge change; after logout the stored id is the empty
					// string.
					if (userChatHistoryBeen.getUser_receiver_id().equals(lastLoin_userId)) {
						// Both branches reduce to one rule: the flag is "0" when isChatForThisUser
						// reports an open chat with the sender and "1" otherwise, whatever
						// CHAT_ACTIVITY_IS_VISIBLE says. The value must stay a digit string
						// because it goes through Integer.parseInt when a new summary row is
						// built.
						if (MessageChatActivity.CHAT_ACTIVITY_IS_VISIBLE) {
							boolean is_ChatWindow_OPen=MessageChatActivity.isChatForThisUser(userChatHistoryBeen.getUser_sender_id());
							if (is_ChatWindow_OPen) {
								userChatHistoryBeen.setReadUnread("0");
							}else{
								userChatHistoryBeen.setReadUnread("1");
							}

						} else {
							boolean is_ChatWindow_OPen=MessageChatActivity.isChatForThisUser(userChatHistoryBeen.getUser_sender_id());
							if (!is_ChatWindow_OPen) {
								userChatHistoryBeen.setReadUnread("1");
							}else{
								userChatHistoryBeen.setReadUnread("0");
							}
						}

						// This runs before the insert, so a message id already in the table, such
						// as a redelivered push, still goes through insertUserChat but raises no
						// second notification.
						if (!dbHelper.isChatAvailable(userChatHistoryBeen.getMessage_id())) {
							HubiloNotification.generateNotification2(context, userChatHistoryBeen);
							HubiloNotification.displayUserStatusForChat(context, userChatHistoryBeen);
						}
						
						int chatId=dbHelper.insertUserChat(userChatHistoryBeen);
						// Each sender has one summary row. An existing row gets the new chatId as
						// a string, along with the text and the read flag. Otherwise a new row is
						// built from the sender's name, image and this message.
						if (dbHelper.isChatHistoryuserAvailable(userChatHistoryBeen.getUser_sender_id())) {
							dbHelper.updateOnlyLastChatIdOrBageCount(""+chatId,userChatHistoryBeen.getUser_sender_id(),userChatHistoryBeen.getMessage_text(),userChatHistoryBeen.getReadUnread());
						}else{
							MessageChatUserBeen messageChatUserBeen=new MessageChatUserBeen();
							messageChatUserBeen.setLastChatId(chatId);
							messageChatUserBeen.setReadUnRead(Integer.parseInt(userChatHistoryBeen.getReadUnread()));
							messageChatUserBeen.setUserFirstName(userChatHistoryBeen.getFirstName());
							messageChatUserBeen.setUserLastName(userChatHistoryBeen.getLastName());
							messageChatUserBeen.setUserId(userChatHistoryBeen.getUser_sender_id());
							messageChatUserBeen.setUserImg(userChatHistoryBeen.getProfileImage());
							messageChatUserBeen.setUserLastMsg(userChatHistoryBeen.getMessage_text());
							dbHelper.insertChatHistoryUser(messageChatUserBeen);
						}
						DBHelperEventFestivalNotificationMessage dbHelperEventFestivalNotificationMessage=new DBHelperEventFestivalNotificationMessage(context);
						// Read after both writes above, then summed the same way as in
						// insertNotificationMessage.
						int totalBageCountForChatMessage = dbHelper.displayBageCountOnAppIcon();
						int totalBageCountEFnotificationMessage = dbHelperEventFestivalNotificationMessage.displayBageCountOnAppIcon();
						int totalMessage =totalBageCountForChatMessage+totalBageCountEFnotificationMessage;
						// Kept apart like the badge block in insertNotificationMessage, so that
						// displayUserStatus still runs if badging throws.
						try {
							if (Badge.isBadgingSupported(context)) {
								Badge badge = new Badge();
								badge.mPackage = context.getPackageName(); // Your app package name
								AppUtill.showLog("getClass().getName()"+this.getClass().getName());
								badge.mClass = "com.hubilo.social.SplashScreenActivity";                                      // Your app main activity
								badge.delete(context);	//Remove the old badge
								badge.mBadgeCount = totalMessage;
								badge.save(context);
								badge.update(context);
								AppUtill.showLog("Bage Count Update===> "+totalMessage);
							} else {
								AppUtill.showLog("Bage Count Note Update===> ");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						HubiloNotification.displayUserStatus(context);
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {
		Log.i(TAG, "Received deleted messages notification");
		// gcm_deleted is formatted with the number of messages the server reports as deleted.
		String message = getString(R.string.gcm_deleted, total);
		NotificationUtilities.displayMessage(context, message);
	}

	@Override
	public void onError(Context context, String errorId) {
		Log.i(TAG, "Received error: " + errorId);
		NotificationUtilities.displayMessage(context, getString(R.string.gcm_error, errorId));
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		Log.i(TAG, "Received recoverable error: " + errorId);
		NotificationUtilities.displayMessage(context, getString(R.string.gcm_recoverable_error,
				errorId));
		// The superclass result decides whether the GCM library retries the failed operation; this
		// override only adds the status text.
		return super.onRecoverableError(context, errorId);
	}

}
