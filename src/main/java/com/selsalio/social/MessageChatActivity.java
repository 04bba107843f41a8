/*
 * Shows a one-to-one chat screen with the person whose name, id, image and blocked flag arrive as
 * intent extras. Messages cached in the local chat database are shown first, then
 * GetUserChatHistoryAsync fetches pages from the server and onLoadUserChatHistoryListener merges
 * them into the shared list behind the adapter. Sent messages go out through
 * MessageChatMessageSendAsync and come back to onMessageChatMessageSendListener, while pushed
 * messages arrive through a broadcast receiver that is registered in onCreate and unregistered in
 * onDestroy. The static personIdTemp and CHAT_ACTIVITY_IS_VISIBLE let isChatForThisUser tell other
 * code whether this conversation is on screen. Nested socket classes keep a separate chat server
 * whose clients share userList and msgLog.
 */
package com.selsalio.social;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenbetra.adapter.CustomAdapterForMessageChat;
import com.zenbetra.social.been.MessageChatUserBeen;
import com.zenbetra.social.been.UserChatHistoryBeen;
import com.zenbetra.social.helper.AppUtill;
import com.zenbetra.social.helper.DBHelperUserChat;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.InternetReachability;
import com.zenbetra.social.helper.UtilityEventApp;
import com.zenbetra.social.imageloader.ImageLoader2;
import com.zenbetra.social.notification.HubiloNotification;
import com.hubiloevetnapp.social.async.GetUserChatHistoryAsync;
import com.hubiloevetnapp.social.async.MessageChatMessageSendAsync;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MessageChatActivity extends AppCompatActivity {

	private String tag = "m_tag";
	/**
	 * Intent extra keys read in onCreate; IS_BLOCKED is compared against the string "1".
	 */
	public static final String PERSON_NAME = "person_name";
	public static final String PERSON_ID = "person_id";
	public static final String IS_BLOCKED = "is_blocked";
	public static final String PEROSN_IMAGE = "person_image";
	private EditText editTextMessge;
	private ImageView btnSend;
	private ListView listView;
	/**
	 * Page index passed to every history request; derived from the cache size in onCreate and
	 * raised by one on each load-more tap.
	 */
	private int pageNumber = 0;
	private LinearLayout linLayNoDataFound, linMain;
	static final int SocketServerPORT = 6000;
	/**
	 * Backing list of the adapter, read and changed by the load and send callbacks, the broadcast
	 * receiver and the scroll handler, all on the main thread.
	 */
	ArrayList<UserChatHistoryBeen> mArrayListUserChatHistoryBeens = new ArrayList<UserChatHistoryBeen>();
	private Context mContext;
	private CustomAdapterForMessageChat customAdapterForMessageChat;
	private DBHelperUserChat dbHelperUserChat;
	/**
	 * Static so that the static isChatForThisUser can compare against it; it keeps the id of the
	 * last opened chat even after this screen is gone.
	 */
	private static String personIdTemp = "";
	private android.widget.Button btnLoadMore;
	private TimerTask mTimerTask;
	/**
	 * Shared by doTimerTask and cancelled in onDestroy; a cancelled Timer throws
	 * IllegalStateException on any later schedule call.
	 */
	private Timer timer = new Timer();
	/**
	 * Clients connected to ChatServerThread; added from the accept loop, removed from each
	 * ConnectThread and walked by broadcastMsg.
	 */
	private List<ChatClient> userList;
	private String msgLog = "";
	private GeneralHelper generalHelper;
	private Typeface typeFace1;
	private RelativeLayout relMessageSend;
	private ServerSocket serverSocket;
	/**
	 * Set true in onCreate and onResume, false in onPause, onStop and one branch of onBackPressed;
	 * read by isChatForThisUser.
	 */
	public static boolean CHAT_ACTIVITY_IS_VISIBLE = false;
	Handler updateConverstionHandler;
	
	Thread serverThread = null;
	private boolean isBlocked;
	private String personImage;
	private ImageLoader2 imageLoader;
	private TextDrawable drawable;
	private Bitmap letterTile;

	public static final int MESSAGE_ACTIVITY_RESULT = 65535;

	/**
	 * Builds the toolbar and views, wires the send paths, loads cached and remote history for the
	 * person in the extras, marks that chat read and refreshes the unread notification.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_chat);
		mContext = this;
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				finish();
			}
		});
		// On Lollipop and later the status bar is drawn transparent and the layout is allowed to
		// extend behind it, with stable insets.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);

            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
		// Set before the extras are read; isChatForThisUser also needs personIdTemp, which is
		// assigned further down.
		CHAT_ACTIVITY_IS_VISIBLE = true;
		dbHelperUserChat = new DBHelperUserChat(mContext);

		generalHelper = new GeneralHelper(mContext);
		// Color.parseColor throws IllegalArgumentException if the stored "event_color" value is
		// not a parseable color, which would stop onCreate here.
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(generalHelper.loadPreferences("event_color"))));
		imageLoader = new ImageLoader2(mContext);
		
		userList = new ArrayList<MessageChatActivity.ChatClient>();

		Log.d(tag, "in MessageChatActivity, getting logged Ind user Id = "
				+ generalHelper.loadPreferences("logged_in_user_id"));

		typeFace1 = (generalHelper.fontTypeFace(UtilityEventApp.FONT1));

		btnLoadMore = (android.widget.Button) findViewById(R.id.btnLoadMore);
		listView = (ListView) findViewById(R.id.listView);
		editTextMessge = (EditText) findViewById(R.id.editTextMessge);
		btnSend = (ImageView) findViewById(R.id.btnSend);
		relMessageSend = (RelativeLayout) findViewById(R.id.relMessageSend);
		linLayNoDataFound = (LinearLayout) findViewById(R.id.linLayNoDataFound);
		linMain = (LinearLayout) findViewById(R.id.linMain);

		// This registration is paired with unregisterReceiver in onDestroy; removing either side
		// breaks the pairing.
		registerReceiver(mHandleChatStatusObjectReceiver, new IntentFilter(
				"com.hubilo.social.DISPLAY_CHAT_INFO"));

		btnSend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				sendMessge();
			}
		});

		relMessageSend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				sendMessge();
			}
		});

		// Enter on key down sends the text; returning false still lets the EditText handle the key
		// itself.
		editTextMessge.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {

				if (keyCode == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					sendMessge();
				}
				return false;
			}
		});

		btnLoadMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The pre-increment requests the next page before the call, and passing true for
				// load-more makes the listener keep the list at the top, where the older messages
				// land.
				new GetUserChatHistoryAsync(mContext, personIdTemp, ++pageNumber,
						onLoadUserChatHistoryListener, true).execute();

			}

		});

		// Without extras, personIdTemp keeps its earlier static value and no history is loaded.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			getSupportActionBar().setTitle(bundle.getString(PERSON_NAME));
			personIdTemp = bundle.getString(PERSON_ID);
			personImage = bundle.getString(PEROSN_IMAGE);
			try {
				// A missing extra gives null here, so equals throws, the catch logs it and
				// isBlocked stays at its default false.
				String blockString = bundle.getString(IS_BLOCKED);
				if (blockString.equals("1")) {
					isBlocked = true;

				} else {
					isBlocked = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			Log.d(tag,
					"person name from bundle = "
							+ bundle.getString(PERSON_NAME));
			Log.d(tag, "perfon id from bundle = " + personIdTemp);
			Log.d(tag, "person is blocked from bundle = " + isBlocked);

			// Clears this person's unread count in the database before the cached messages are
			// read.
			dbHelperUserChat.userBageCountReaded(personIdTemp);
			mArrayListUserChatHistoryBeens = dbHelperUserChat
					.getUserChatDetail(personIdTemp);

			if (mArrayListUserChatHistoryBeens != null) {
				if (mArrayListUserChatHistoryBeens.size() != 0) {
					customAdapterForMessageChat = new CustomAdapterForMessageChat(
							mContext, mArrayListUserChatHistoryBeens);
					linLayNoDataFound.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					listView.setAdapter(customAdapterForMessageChat);
					listView.setSelection(mArrayListUserChatHistoryBeens.size());
					// messages are paged by 20
					if (mArrayListUserChatHistoryBeens.size() > 20) {
						pageNumber = mArrayListUserChatHistoryBeens.size() / 20;
					} else {
						pageNumber = 0;
					}
					// Passing false for load-more makes the listener scroll to the newest message
					// after the merge.
					new GetUserChatHistoryAsync(mContext, personIdTemp,
							pageNumber, onLoadUserChatHistoryListener, false)
							.execute();
				} else {
					mArrayListUserChatHistoryBeens = new ArrayList<UserChatHistoryBeen>();
					new GetUserChatHistoryAsync(mContext, personIdTemp,
							pageNumber, onLoadUserChatHistoryListener, false)
							.execute();
				}
			} else {
				mArrayListUserChatHistoryBeens = new ArrayList<UserChatHistoryBeen>();
				new GetUserChatHistoryAsync(mContext, personIdTemp, pageNumber,
						onLoadUserChatHistoryListener, false).execute();
			}
			// Covers the branches where the cache was empty or null, so that sendMessge,
			// onComplete and the receiver find an adapter to notify.
			if (customAdapterForMessageChat == null) {
				customAdapterForMessageChat = new CustomAdapterForMessageChat(mContext, mArrayListUserChatHistoryBeens);
				listView.setAdapter(customAdapterForMessageChat);
			}
			// Marks every unread message in this conversation as read for the logged-in user
			// stored in preferences.
			dbHelperUserChat.updateAllBageRelatedToUnreadCheat(personIdTemp,
					generalHelper.loadPreferences("logged_in_user_id"));
		}

		// Each tap cancels any pending task and schedules a new one, so the list jumps to the last
		// message one second after the latest tap.
		editTextMessge.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				stopTask();

				doTimerTask();
			}
		});

		// Runs after the counts were cleared above, so the system notification reflects the
		// reduced unread total.
		updateTheNotificationBageCount();
	}

	/**
	 * Every second, starting at once, posts a history fetch for the current page to the main
	 * thread through a local Handler. It uses its own local Timer, separate from the timer field.
	 */
	public void callAsynchronousTask() {
		final Handler handler = new Handler();
		Timer timer = new Timer();
		TimerTask doAsynchronousTask = new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						try {
							new GetUserChatHistoryAsync(mContext,
									personIdTemp, pageNumber,
									onLoadUserChatHistoryListener, false)
									.execute();
						} catch (Exception e) {
						}
					}
				});
			}
		};
		timer.schedule(doAsynchronousTask, 0, 1000);
	}

	/**
	 * Adds up the positive unread counts of all recent chat users; for counts 3, 0 and 2 it posts
	 * notification id 0 with a total of 5, and a total of 0 cancels that notification. When the
	 * first query is null or empty, nothing changes.
	 */
	public void updateTheNotificationBageCount() {
		ArrayList<MessageChatUserBeen> messageChatUserBeenArray = dbHelperUserChat
				.getRecentChatUserRecentList();
		if (messageChatUserBeenArray != null
				&& messageChatUserBeenArray.size() != 0) {
			int messageBageCount = 0;

			messageChatUserBeenArray = dbHelperUserChat
					.getRecentChatUserRecentList();
			if (messageChatUserBeenArray != null
					&& messageChatUserBeenArray.size() != 0) {

				for (int i = 0; i < messageChatUserBeenArray.size(); i++) {

					AppUtill.showLog("Last Chat ID===> "
							+ messageChatUserBeenArray.get(i).getLastChatId());
					AppUtill.showLog(messageChatUserBeenArray.get(i)
							.getReadUnRead() + "");

					if (messageChatUserBeenArray.get(i).getReadUnRead() > 0) {

						AppUtill.showLog(messageChatUserBeenArray.get(i)
								.getReadUnRead() + "");
						messageBageCount += messageChatUserBeenArray.get(i)
								.getReadUnRead();
					}
				}
				
				if (messageBageCount == 0) {
					NotificationManager nMgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
					nMgr.cancel(0);
				} else {
					NotificationManager nMgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
					nMgr.notify(0, HubiloNotification.genereteNotificationBuildUpdate(mContext,messageBageCount));
				}
			} else {
				NotificationManager nMgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
				nMgr.cancel(0);
			}
		}
	}

	/**
	 * Schedules a one-shot task on the shared timer 1000 ms later; its Runnable goes to the
	 * main-thread handler, which then receives message 100 and scrolls. A new task is created on
	 * each call, because one TimerTask cannot be scheduled twice.
	 */
	public void doTimerTask() {

		mTimerTask = new TimerTask() {
			public void run() {
				handler.post(new Runnable() {
					public void run() {

						Message message = new Message();
						message.what = 100;
						handler.sendMessage(message);
						Log.d("TIMER", "TimerTask run");
					}
				});
			}
		};
		timer.schedule(mTimerTask, 1000);
	}

	/**
	 * Cancels only the pending task, so the shared timer can still take the next one.
	 */
	public void stopTask() {
		if (mTimerTask != null) {
			Log.d("TIMER", "timer canceled");
			mTimerTask.cancel();
		}
	}

	// scrolls the list to the last message
	private Handler handler = new Handler() {

		// The what value is ignored, so any message scrolls to the end; the size check skips empty
		// or null lists.
		@Override
		public void handleMessage(Message msg) {
			if (mArrayListUserChatHistoryBeens != null
					&& mArrayListUserChatHistoryBeens.size() > 0) {
				listView.setSelection(mArrayListUserChatHistoryBeens.size());
			}
		}
	};

	private MessageChatMessageSendAsync.OnMessageChatMessageSendListener onMessageChatMessageSendListener = new MessageChatMessageSendAsync.OnMessageChatMessageSendListener() {

		@Override
		public void onFail() {
			Log.d(tag, "onFail Called");

			Toast.makeText(mContext, "Error While Sending Message",
					Toast.LENGTH_SHORT).show();

		}

		@Override
		public void onFailMessagefromTheServer(String errorMessage) {
			Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
		}

		// Stores the sent message in the local database, appends it to the list, scrolls to the
		// bottom and only then clears the input.
		@Override
		public void onComplete(UserChatHistoryBeen userChatHistoryBeen) {

			dbHelperUserChat.insertUserChat(userChatHistoryBeen);

			boolean isAvailable = false;

			for (int i = 0; i < mArrayListUserChatHistoryBeens.size(); i++) {
				if (mArrayListUserChatHistoryBeens.get(i).getMessage_id() == userChatHistoryBeen
						.getMessage_id()) {
					isAvailable = true;
					break;
				} else {
					isAvailable = false;
				}
			}

			if (isAvailable) {
				mArrayListUserChatHistoryBeens.add(userChatHistoryBeen);
				customAdapterForMessageChat.notifyDataSetChanged();
				listView.setSelection(mArrayListUserChatHistoryBeens.size());
			} else {
				mArrayListUserChatHistoryBeens.add(userChatHistoryBeen);
				customAdapterForMessageChat.notifyDataSetChanged();
				listView.setSelection(mArrayListUserChatHistoryBeens.size());

			}

			// The text is cleared only on success, so after onFail the typed message stays in the
			// box for another try.
			editTextMessge.setText("");

		}
	};

	private GetUserChatHistoryAsync.OnLoadUserChatHistoryListener onLoadUserChatHistoryListener = new GetUserChatHistoryAsync.OnLoadUserChatHistoryListener() {

		@Override
		public void onNotGettingConversetionTag() {

			Log.d(tag, "Not Getting Tag For Conversation");

		}

		// For each message already shown, removes at most one loaded message with the same numeric
		// id, prepends what is left, then sorts with the bean's natural ordering. For example,
		// shown ids 5 and 6 plus loaded ids 3, 4 and 5 give 3, 4, 5, 6.
		@Override
		public void onLoadUserChatHistory(
				ArrayList<UserChatHistoryBeen> userChatHistoryBeens,
				int conversationTag, boolean isLoadMore) {

			linLayNoDataFound.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);

			// drop loaded messages that are already shown
			for (int i = 0; i < mArrayListUserChatHistoryBeens.size(); i++) {

				for (int j = 0; j < userChatHistoryBeens.size(); j++) {

					if (userChatHistoryBeens.get(j).getMessageIdInNumber() == mArrayListUserChatHistoryBeens
							.get(i).getMessageIdInNumber()) {
						userChatHistoryBeens.remove(j);
						break;
					}
				}
			}
			mArrayListUserChatHistoryBeens.addAll(0, userChatHistoryBeens);

			Collections.sort(mArrayListUserChatHistoryBeens);

			Log.d(tag, "onLoadUserChatHistory, arraysize = "
					+ mArrayListUserChatHistoryBeens.size() + " conversation = "
					+ conversationTag);

			// A new adapter replaces the earlier one here instead of notifying it, and later
			// notifyDataSetChanged calls reach this new one through the field.
			customAdapterForMessageChat = new CustomAdapterForMessageChat(
					mContext, mArrayListUserChatHistoryBeens);
			listView.setAdapter(customAdapterForMessageChat);

			// A load-more keeps the newly added older messages at the top in view; any other load
			// scrolls to the newest message.
			if (isLoadMore) {
				listView.setSelection(0);
			} else {
				listView.setSelection(mArrayListUserChatHistoryBeens.size());
			}

		}

		// Shows the no-data view only when nothing is displayed, so a failed refresh leaves the
		// messages already on screen in place.
		@Override
		public void onFail() {

			if (mArrayListUserChatHistoryBeens == null
					|| mArrayListUserChatHistoryBeens.size() == 0) {
				Log.d(tag, "onFail");
				linLayNoDataFound.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}

		}
	};

	@Override
	protected void onResume() {

		super.onResume();

		CHAT_ACTIVITY_IS_VISIBLE = true;
	}

	@Override
	protected void onPause() {

		super.onPause();

		CHAT_ACTIVITY_IS_VISIBLE = false;
	}

	/**
	 * Returns true only when userId matches the last opened person and the screen is flagged
	 * visible. A null userId throws in equals, is caught and gives false.
	 */
	public static boolean isChatForThisUser(String userId) {
		boolean result = false;
		try {

			AppUtill.showLog("User Is Cheting ===> " + userId);

			if (userId.equals(personIdTemp) && CHAT_ACTIVITY_IS_VISIBLE) {
				result = true;

			} else {
				result = false;
			}
		} catch (Exception e) {
			e.printStackTrace();

			AppUtill.showLog("Error in UI cheting is User on Chat");
		}

		return result;

	}

	@Override
	public void onBackPressed() {

		// The result is set before super.onBackPressed() finishes the activity, so it reaches the caller.
		if(!MessageActivityFragment.NOTI_MESSAGE_BOATH_ALIVE){
			// When the flag is false, the message list screen is started with the "is_message"
			// extra before this screen closes.
			Intent intent = new Intent(mContext, MessageActivityFragment.class);
			intent.putExtra("is_message", true);
			startActivity(intent);
		}else{
			// Clears the visible flag at once instead of waiting for onPause.
			CHAT_ACTIVITY_IS_VISIBLE = false;
			Intent data = new Intent();
			setResult(RESULT_OK, data);
		}
		super.onBackPressed();
	}

	@Override
	protected void onStop() {

		super.onStop();
		CHAT_ACTIVITY_IS_VISIBLE = false;
	}

	private final BroadcastReceiver mHandleChatStatusObjectReceiver = new BroadcastReceiver() {

		// Acts only on messages from the person in this chat, and appends one only if no shown
		// message has an equal message id string, so a repeated push is not shown twice.
		@Override
		public void onReceive(Context context, Intent intent) {

			UserChatHistoryBeen userChatHistoryBeen = intent.getParcelableExtra("chatDetailObjectbadasdfsfsdfssd");

			if (personIdTemp.equals(userChatHistoryBeen.getUser_sender_id())) {

				boolean isAvailable = false;
				for (int i = 0; i < mArrayListUserChatHistoryBeens.size(); i++) {
					if (mArrayListUserChatHistoryBeens.get(i).getMessage_id()
							.equals(userChatHistoryBeen.getMessage_id())) {
						isAvailable = true;
						break;
					} else {
						isAvailable = false;
					}
				}

				if (!isAvailable) {
					mArrayListUserChatHistoryBeens.add(userChatHistoryBeen);
					customAdapterForMessageChat.notifyDataSetChanged();
					listView.setSelection(mArrayListUserChatHistoryBeens.size());
				}

			}
		}
	};

	/**
	 * Undoes the receiver registration from onCreate and cancels the shared timer, which drops any
	 * pending scroll task.
	 */
	@Override
	protected void onDestroy() {

		super.onDestroy();
		unregisterReceiver(mHandleChatStatusObjectReceiver);
		timer.cancel();
	}

	/**
	 * Blank or whitespace-only input only shows a toast; otherwise the trimmed text ("  hi "
	 * becomes "hi") is sent from the stored logged-in user to personIdTemp, and the result comes
	 * back through onMessageChatMessageSendListener.
	 */
	private void sendMessge() {

		if (editTextMessge.getText().toString().trim().length() != 0) {
			if (InternetReachability.hasConnection(mContext)) {
				customAdapterForMessageChat.notifyDataSetChanged();
				new MessageChatMessageSendAsync(mContext, editTextMessge
						.getText().toString().trim(), generalHelper
						.loadPreferences("logged_in_user_id"), personIdTemp,
						onMessageChatMessageSendListener).execute();
			} else {
				InternetReachability.showConnectionErrorMessage(mContext);
			}
		} else {
			Toast.makeText(mContext, "Enter your message first",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Opens a server socket on SocketServerPORT and, until its thread is interrupted, accepts
	 * connections and sets a 10 second read timeout on each one.
	 */
	class ServerThread implements Runnable {

		public void run() {

			Socket socket = null;
			try {

				serverSocket = new ServerSocket(SocketServerPORT);

			} catch (IOException e) {

				e.printStackTrace();
			}
			while (!Thread.currentThread().isInterrupted()) {
				try {
					socket = serverSocket.accept();
					socket.setSoTimeout(10000);
					CommunicationThread commThread = new CommunicationThread(
							socket);
					new Thread(commThread);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	class CommunicationThread implements Runnable {

		private Socket clientSocket;

		private BufferedReader input;

		public CommunicationThread(Socket clientSocket) {

			this.clientSocket = clientSocket;

			try {
				this.input = new BufferedReader(new InputStreamReader(
						this.clientSocket.getInputStream()));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		public void run() {
			while (!Thread.currentThread().isInterrupted()) {
				try {
					String read = input.readLine();
					updateConverstionHandler.post(new updateUIThread(read));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		class updateUIThread implements Runnable {
			private String msg;

			public updateUIThread(String str) {
				this.msg = str;
			}

			@Override
			public void run() {

			}
		}
	}

	/**
	 * Opens a server socket on SocketServerPORT and adds each accepted connection to userList as a
	 * ChatClient, then starts a ConnectThread for it. The loop ends only on an IOException, and
	 * the finally block closes just the last accepted socket.
	 */
	private class ChatServerThread extends Thread {

		@Override
		public void run() {
			Socket socket = null;
			try {
				serverSocket = new ServerSocket(SocketServerPORT);
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						
						Log.d("ChatServerThread", "Running");
					}
				});
				while (true) {
					socket = serverSocket.accept();
					ChatClient client = new ChatClient();
					userList.add(client);
					ConnectThread connectThread = new ConnectThread(client,
							socket);
					connectThread.start();
				}
			} catch (IOException e) {

				e.printStackTrace();
			} finally {
				if (socket != null) {
					try {
						socket.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private class ConnectThread extends Thread {

		ChatClient connectClient;
		Socket socket;
		String msgToSend = "";

		/**
		 * Links the client to its socket and to this thread, so broadcastMsg can reach the thread
		 * through client.chatThread.
		 */
		ConnectThread(ChatClient client, Socket socket) {
			connectClient = client;
			this.socket = socket;
			client.socket = socket;
			client.chatThread = this;
		}

		/**
		 * The first UTF string read is taken as the client's name; the thread then sends a
		 * welcome, announces the join to all clients and loops, relaying incoming strings to
		 * everyone and writing any pending msgToSend.
		 */
		@Override
		public void run() {
			DataInputStream dataInputStream = null;
			DataOutputStream dataOutputStream = null;
			try {
				dataInputStream = new DataInputStream(socket.getInputStream());
				dataOutputStream = new DataOutputStream(
						socket.getOutputStream());
				String message = dataInputStream.readUTF();
				connectClient.name = message;
				msgLog += connectClient.name + " connected@"
						+ connectClient.socket.getInetAddress() + ":"
						+ connectClient.socket.getPort() + "\n";
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						
						Log.d("ChatServerThread", "Connect Thread running");
					}
				});
				dataOutputStream.writeUTF("Welcome " + message + "\n");
				dataOutputStream.flush();
				broadcastMsg(message + " join our chat.\n");
				while (true) {
					// Reading only when bytes are available keeps readUTF from blocking, so the
					// same loop can also write outgoing messages.
					if (dataInputStream.available() > 0) {
						String newMsgString = dataInputStream.readUTF();
						msgLog += connectClient.name + ": " + newMsgString;

						runOnUiThread(new Runnable() {

							@Override
							public void run() {
							}
						});
						broadcastMsg(message + ": " + newMsgString);
					}
					// Writes the single pending outgoing message, then clears the slot for the
					// next sendMsg.
					if (!msgToSend.equals("")) {
						dataOutputStream.writeUTF(msgToSend);
						dataOutputStream.flush();
						msgToSend = "";
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (dataInputStream != null) {
					try {
						dataInputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (dataOutputStream != null) {
					try {
						dataOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				// On any exit the client leaves userList before the departure is announced, so the
				// leaving client is not sent its own notice.
				userList.remove(connectClient);
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(MessageChatActivity.this,
								connectClient.name + " removed.",
								Toast.LENGTH_LONG).show();
						msgLog += "-- " + connectClient.name + " leaved\n";

						runOnUiThread(new Runnable() {

							@Override
							public void run() {
							}
						});

						broadcastMsg("-- " + connectClient.name + " leaved\n");

					}
				});
			}
		}

		/**
		 * Stores the text in a single slot for the run loop to write; a second call before the
		 * loop writes replaces the first message.
		 */
		private void sendMsg(String msg) {
			msgToSend = msg;
		}
	}

	/**
	 * Hands the text to every client's ConnectThread, including the sender's own, and logs each
	 * hand-off in msgLog; the actual write happens later in each thread's loop.
	 */
	private void broadcastMsg(String msg) {
		for (int i = 0; i < userList.size(); i++) {
			userList.get(i).chatThread.sendMsg(msg);
			msgLog += "- send to " + userList.get(i).name + "\n";
		}

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
			}
		});
	}

	/**
	 * Links a connected client's name, socket and ConnectThread for broadcastMsg and the cleanup
	 * in ConnectThread.
	 */
	class ChatClient {

		String name;
		Socket socket;
		ConnectThread chatThread;
	}
}
