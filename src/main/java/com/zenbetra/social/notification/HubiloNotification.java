package com.zenbetra.social.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.selsalio.social.HomeActivity;
import com.selsalio.social.MessageActivityFragment;
import com.selsalio.social.MessageChatActivity;
import com.selsalio.social.R;
import com.zenbetra.social.been.NotificationMessageBeen;
import com.zenbetra.social.been.UserChatHistoryBeen;

import java.util.Arrays;
import java.util.List;

/**
 * Posts the app's system notifications for pushes, and sends the broadcasts that tell open
 * screens about them. Chat notifications have the tag "chat", event ones "notification", each with
 * an id derived from the message id, so a message is shown once however often it arrives.
 */
public class HubiloNotification {

	public static final String ACTION_NOTIFICATION = "com.selsalio.social.DISPLAY_NOTIFICATION";
	public static final String ACTION_NOTIFICATION_STATUS = "com.selsalio.social.DISPLAY_NOTIFICATION_STATUS";
	public static final String ACTION_USER_STATUS = "com.selsalio.social.DISPLAY_USER_STATUS";
	/** Notification types that open a screen of HomeActivity, through the extra "notification_" + type. */
	private static final List<String> SCREEN_TYPES = Arrays.asList("poll", "df", "meeting", "agenda");
	private static final String CHANNEL = "messages";

	/** An event notification; tapping it opens HomeActivity on the screen its type names. */
	public static void generateNotificationMessage(Context context, NotificationMessageBeen notification) {
		Intent intent = new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (SCREEN_TYPES.contains(notification.getType())) {
			intent.putExtra("notification_" + notification.getType(), true);
		}
		int id = notification.getId().hashCode();
		manager(context).notify("notification", id, builder(context, id, intent, android.R.drawable.ic_dialog_info,
				context.getString(R.string.app_name), notification.getMessage()).build());
	}

	public static void displayNotificationMessageOnUi(Context context, NotificationMessageBeen notification) {
		send(context, new Intent(ACTION_NOTIFICATION).putExtra("type", notification.getType()).putExtra("message", notification.getMessage()));
	}

	public static void displayNotificationStatusInfo(Context context) {
		send(context, new Intent(ACTION_NOTIFICATION_STATUS));
	}

	/** A chat notification; tapping it opens the chat with the sender. */
	public static void generateNotification2(Context context, UserChatHistoryBeen chat) {
		String name = chat.getFirstName() + " " + chat.getLastName();
		Intent intent = new Intent(context, MessageChatActivity.class).putExtra(MessageChatActivity.PERSON_NAME, name)
				.putExtra(MessageChatActivity.PERSON_ID, chat.getUser_sender_id())
				.putExtra(MessageChatActivity.PEROSN_IMAGE, chat.getProfileImage());
		int id = chat.getMessage_id().hashCode();
		manager(context).notify("chat", id, builder(context, id, intent, android.R.drawable.stat_notify_chat, name, chat.getMessage_text()).build());
	}

	/** Hands the message to an open MessageChatActivity. */
	public static void displayUserStatusForChat(Context context, UserChatHistoryBeen chat) {
		send(context, new Intent("com.hubilo.social.DISPLAY_CHAT_INFO").putExtra("chatDetailObjectbadasdfsfsdfssd", chat));
	}

	public static void displayUserStatus(Context context) {
		send(context, new Intent(ACTION_USER_STATUS));
	}

	/** The unread-messages notification; tapping it opens the message list. */
	public static Notification genereteNotificationBuildUpdate(Context context, int count) {
		Intent intent = new Intent(context, MessageActivityFragment.class).putExtra("is_message", true);
		return builder(context, 0, intent, android.R.drawable.stat_notify_chat, context.getString(R.string.app_name),
				count + " unread messages").setNumber(count).build();
	}

	private static NotificationCompat.Builder builder(Context context, int requestCode, Intent intent, int icon, String title, String text) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager(context).createNotificationChannel(new NotificationChannel(CHANNEL, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
		}
		PendingIntent pending = PendingIntent.getActivity(context, requestCode, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		return new NotificationCompat.Builder(context, CHANNEL).setSmallIcon(icon).setContentTitle(title).setContentText(text)
				.setContentIntent(pending).setAutoCancel(true);
	}

	private static NotificationManager manager(Context context) {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private static void send(Context context, Intent intent) {
		context.sendBroadcast(intent.setPackage(context.getPackageName()));
	}
}
