/*
 * Hosts the event screens behind a navigation drawer and swaps one fragment at a time into one of
 * two stacked containers. The public static flag picks the menu. At 0, drawer positions go to
 * displayView and the main container; at any other value they go to displayView2 and the account
 * container, which also offers logout. onCreate opens a screen chosen by extras from a
 * notification intent. Logout clears the login preferences, social sessions and the chat and
 * notification tables, then returns to LoginSocial. The inner classes accept a socket on
 * SERVERPORT and post each text line it sends to a main-thread handler.
 */
package com.selsalio.social;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.facebook.Session;
import com.google.android.gcm.GCMRegistrar;
import com.zenbetra.fragments.AttendeeFragment;
import com.zenbetra.fragments.BookmarkListFragment;
import com.zenbetra.fragments.DiscussionForumFragment;
import com.zenbetra.fragments.EditProfileFragment;
import com.zenbetra.fragments.EventInfoFragment;
import com.zenbetra.fragments.ExhibitorsFragment;
import com.zenbetra.fragments.FragmentDrawer;
import com.zenbetra.fragments.HubiloWebsiteFragment;
import com.zenbetra.fragments.MyAppointmentFragment;
import com.zenbetra.fragments.NoteListFragment;
import com.zenbetra.fragments.PollsFragment;
import com.zenbetra.fragments.ScheduleFragment;
import com.zenbetra.fragments.SettingsFragment;
import com.zenbetra.fragments.SpeakerFragment;
import com.zenbetra.fragments.SponsorsFragment;
import com.zenbetra.fragments.TweetWallFragment;
import com.zenbetra.fragments.VenueMapFragment;
import com.zenbetra.social.helper.AppUtill;
import com.zenbetra.social.helper.DBHelperEventFestivalNotificationMessage;
import com.zenbetra.social.helper.DBHelperUserChat;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.LinkedInDBHelper;
import com.zenbetra.social.helper.TwitterDBHelper;
import com.zenbetra.social.helper.UsaerLoginPreferenceUtil;
import com.zenbetra.social.helper.UtilityEventApp;
import com.zenbetra.social.social_detail.CustomPreff;
import com.hubiloevetnapp.social.async.LogoutAsync;
import com.nectarbits.linkedinapiintigrationlib.LinkedInHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

@SuppressLint("NewApi")
public class HomeActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener
{

	private FrameLayout container_body;
	private FrameLayout container_body2;
	private FragmentDrawer drawerFragment;
	private UsaerLoginPreferenceUtil usaerLoginPreferenceUtil;	

	/**
	 * Read in onDrawerItemSelected to choose between the two menus, and reset to 0 by logout;
	 * being static, its value outlives this activity instance.
	 */
	public static  int  flag=0;
	/**
	 * Assigned in onCreate and checked by onBackPressed; being static, it keeps pointing at the
	 * drawer of the most recently created activity.
	 */
	public static DrawerLayout drawer;
	private static final DialogInterface.OnClickListener OnClickListener = null;

	private GeneralHelper  generalHelper;

	private ServerSocket serverSocket;
	/**
	 * Created along with the activity, so it is bound to the main thread's looper;
	 * CommunicationThread posts each received line through it.
	 */
	private Handler updateConverstionHandler = new Handler();
	private Thread serverThread = null;
	/**
	 * Port on which ServerThread listens for its single accepted connection.
	 */
	public static final int SERVERPORT = 5555;

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		// Window features must be requested before any content view is set, so this call comes
		// first.
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);      
		// From Lollipop on, the status bar is transparent and the layout extends under it, with
		// the system drawing the bar background.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(Color.TRANSPARENT);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
		drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

		// Find the Navigation Drawer fragment from the inflated layout and tell
		// it which views need to be used in the drawer.

		drawerFragment = (FragmentDrawer)getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
		drawerFragment.setUp(R.id.fragment_navigation_drawer,(DrawerLayout)findViewById(R.id.drawer_layout), mToolbar);
		drawerFragment.setDrawerListener(this);
		container_body = (FrameLayout)findViewById(R.id.container_body);
		container_body2 = (FrameLayout)findViewById(R.id.container_body2);
		usaerLoginPreferenceUtil=new UsaerLoginPreferenceUtil(this);
		generalHelper = new GeneralHelper(this);

		// Notification intents pick the opening screen by extra key, checked in this order with
		// the first match winning. notification_poll opens position 5 (polls), notification_df
		// opens 7 (discussion forum), notification_meeting opens 4 (appointments) and
		// notification_agenda opens 1 (schedule). Any other extras, or none, open position 0
		// (event info).
		if(getIntent().getExtras()!=null){

			if(getIntent().getExtras().containsKey("notification_poll")){
				displayView(5);
			}
			else if(getIntent().getExtras().containsKey("notification_df")){
				displayView(7);

			}
			else if(getIntent().getExtras().containsKey("notification_meeting")){
				displayView(4);
			}
			else if(getIntent().getExtras().containsKey("notification_agenda")){
				displayView(1);
			}
			else{
				displayView(0);
			}
		}
		else {
			displayView(0);
		}


	}


	@Override
	public void onBackPressed() {
		// Back first closes an open drawer. Otherwise, when there is exactly one back-stack entry,
		// the activity finishes instead of letting super pop that entry.
		if (drawer.isDrawerOpen(Gravity.LEFT)) {
			drawer.closeDrawer(Gravity.LEFT);
		} else {
			if (getSupportFragmentManager().getBackStackEntryCount()==1) {
				finish();
			} else {
				super.onBackPressed();
			}
		}
	}


	@Override
	public void onDrawerItemSelected(View view, int position) {
		// flag is read on every selection, so one position number means a different screen in each
		// menu; position 2, for example, is speakers in the main menu but bookmarks in the other.
		if(flag==0){
			displayView(position);
		}else{
			displayView2(position);
		}
	}


	/**
	 * Maps main-menu positions 0 to 12 to new fragment instances and titles. An unknown position
	 * leaves fragment null, so neither the containers nor the title change.
	 */
	private void displayView(int position) {
		// update the main content by replacing fragments
		Fragment fragment = null;
		String title = getString(R.string.app_name);
		switch (position) {
		case 0:
			fragment = new EventInfoFragment();
			title = getString(R.string.title_EventInfo);
			break;

		case 1:
			fragment = new ScheduleFragment();
			title = getString(R.string.title_Schedule);
			break;

		case 2:
			fragment = new SpeakerFragment();
			title = getString(R.string.title_Speakers);
			break;
		case 3:

			fragment = new AttendeeFragment();
			title = getString(R.string.title_Attendee);

			break;

		case 4:
			fragment = new MyAppointmentFragment();
			title = getString(R.string.title_MyAppointment);
			break;

		case 5:
			fragment = new PollsFragment();
			title = getString(R.string.title_Polls);
			break;

		case 6:
			fragment = new TweetWallFragment();
			title = getString(R.string.title_TweetWall);
			break;

		case 7:


			fragment = new DiscussionForumFragment();
			title = getString(R.string.title_DiscussionForum);
			break;

		case 8:
			fragment = new ExhibitorsFragment();
			title = getString(R.string.title_Exhibitors);
			break;

		case 9:
			fragment = new VenueMapFragment();
			title = getString(R.string.title_VenueMap);
			break;

		case 10:
			fragment = new SponsorsFragment();
			title = getString(R.string.title_Sponsors);
			break;
		case 11:
			fragment = new SettingsFragment();
			title = getString(R.string.title_Settings);
			break;
		case 12:
			fragment = new HubiloWebsiteFragment();
			title = getString(R.string.title_Powered_by_Hubilo);
			break;
		default:
			break;
		}

		// Shows the main container and hides the account one before replacing the fragment. The
		// transaction is not added to the back stack.
		if (fragment != null) {
			container_body2.setVisibility(View.GONE);
			container_body.setVisibility(View.VISIBLE);
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.container_body, fragment);
			fragmentTransaction.commit();

			// set the toolbar title
			getSupportActionBar().setTitle(title);
		}
	}

	/**
	 * Unregisters from GCM, then ends the local session. Writing "no" to is_user_login_preff makes
	 * GCMIntentService.onMessage ignore later pushes, and the emptied logged_in_user_id matches no
	 * receiver id in insertMessages. The chat history and notification tables are emptied last,
	 * after the social sign-outs.
	 */
	private void logoutFromAllAndClearAllData(){
		GCMRegistrar.unregister(HomeActivity.this);
		generalHelper.savePreferences("is_user_login_preff", "no");
		generalHelper.savePreferences("logged_in_user_id", "");
		generalHelper.savePreferences("user_community_exist", "0");
		usaerLoginPreferenceUtil.setCustomLogin(false);
		usaerLoginPreferenceUtil.setFaceBookLogin(false);
		usaerLoginPreferenceUtil.setTwitterLogin(false);
		usaerLoginPreferenceUtil.setLinkedInLogin(false);
		CustomPreff customPreff=new CustomPreff(this);
		customPreff.clearAllCustomPreffefence();
		logOutFromFaceBook();
		logOutFromLinkedIn();

		DBHelperUserChat dbHelper = new DBHelperUserChat(this);
		DBHelperEventFestivalNotificationMessage dbHelperNotification=new DBHelperEventFestivalNotificationMessage(this);
		LinkedInDBHelper linkedInDBHelper=new LinkedInDBHelper(this);
		TwitterDBHelper twitterDBHelper=new TwitterDBHelper(this);
		dbHelper.deleteAllUserChatHistoryTableRecord();
		dbHelperNotification.deleteAllRecordFromTheNotificationDetail();

	}
	/**
	 * Closes the active Facebook SDK session, wiping its cached token, and then clears the active
	 * session. Any exception is swallowed so that logout carries on.
	 */
	private void logOutFromFaceBook(){
		try {
			if (Session.getActiveSession() != null)
				Session.getActiveSession().closeAndClearTokenInformation();
			Session.setActiveSession(null);
		} catch (Exception ignored) { }
	}

	/**
	 * Clears the LinkedIn helper's tokens and removes three OAuth keys from the LIKEDIN_OAUTH
	 * preferences; commit writes them synchronously. A failure is logged and logout continues.
	 */
	private void logOutFromLinkedIn(){
		try {
			LinkedInHelper linkedInHelper = new LinkedInHelper(this);
			linkedInHelper.clearTokens();
			this.getSharedPreferences("LIKEDIN_OAUTH",MODE_PRIVATE).edit()
			.remove("token").remove("tokenSecret").remove("requestTokenSecret").commit();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("m_tag", "ERROR IN logoutFromLinkedIn");
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	@Override
	public void onPause() {
		super.onPause();
	}



	/**
	 * Account-menu counterpart of displayView, using container_body2. Positions 0 to 3 act only
	 * once isRegisterCompleately is true; otherwise, and for unknown positions, nothing happens.
	 */
	private void displayView2(int position) {
		// update the main content by replacing fragments
		Fragment fragment = null;
		String title = getString(R.string.app_name);
		switch (position) {
		case 0:
			if (usaerLoginPreferenceUtil.isRegisterCompleately()) {
				fragment = new EditProfileFragment();
				title = getString(R.string.title_EditProfile);
			}
			break;

		case 1:
			if (usaerLoginPreferenceUtil.isRegisterCompleately()) {
				fragment = new NoteListFragment();
				title = getString(R.string.title_NoteList);
			}
			break;

		case 2:
			if (usaerLoginPreferenceUtil.isRegisterCompleately()) {
				fragment = new BookmarkListFragment();
				title = getString(R.string.title_BookmarkList);
			}
			break;
		case 3:

			// Position 3 sets no fragment, so the containers and title stay as they are. Only the
			// confirmation dialog appears: OK runs logout and Cancel just dismisses it.
			if (usaerLoginPreferenceUtil.isRegisterCompleately()) {

				AlertDialog.Builder b = new  AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
				b.setTitle("Confirmation");
				b.setMessage("Are you sure you want to logout");
				b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						logout();

					}
				});

				b.setNegativeButton("Cancel", null);

				b.show();
			}

			break;


		default:
			break;
		}

		if (fragment != null) {
			container_body2.setVisibility(View.VISIBLE);
			container_body.setVisibility(View.GONE);
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.container_body2, fragment);
			fragmentTransaction.commit();

			// set the toolbar title
			getSupportActionBar().setTitle(title);
		}
	}




	/**
	 * The GCM token is read and handed to LogoutAsync, which is started before any local data is
	 * cleared. The local cleanup then proceeds without waiting for it.
	 */
	private void logout(){
		String gcmTokenId=generalHelper.loadPreferences(UtilityEventApp.GCM_TOKEN);
		new LogoutAsync(this, gcmTokenId).execute();
		logoutFromAllAndClearAllData();
		usaerLoginPreferenceUtil.saveRegisterCompleately(false);
		AppUtill.showLog("Going to SignOut...");
		// Reset so that the next HomeActivity starts with the main menu.
		flag=0;
		finish();
		Intent intent = new Intent(HomeActivity.this,LoginSocial.class);
		// CLEAR_TOP removes the activities above an existing LoginSocial in the task instead of
		// stacking another instance on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

		// Removes every notification this app has posted, including the chat and event
		// notifications raised by GCMIntentService.
		NotificationManager notifManager= (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notifManager.cancelAll();
	}

	/**
	 * Opens a server socket on SERVERPORT and blocks in accept for one client. If binding or
	 * accepting fails, it prints the error and the thread ends.
	 */
	class ServerThread implements Runnable {

		@Override
		public void run() {
			Socket socket = null;
			try {
				serverSocket = new ServerSocket(SERVERPORT);
				System.out.println("Socket Starting......");
				socket = serverSocket.accept();
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			while (true) {
				try {
					CommunicationThread commThread = new CommunicationThread(socket);
					new Thread(commThread);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Reads lines from one client socket and posts each one to updateConverstionHandler, until
	 * readLine returns null when the stream ends.
	 */
	class CommunicationThread implements Runnable {

		private Socket clientSocket;

		private BufferedReader input;

		public CommunicationThread(Socket clientSocket) {

			this.clientSocket = clientSocket;

			// If getInputStream fails, the error is printed and input stays null.
			try {

				this.input = new BufferedReader(new InputStreamReader(this.clientSocket.getInputStream()));

			} catch (IOException e) {

				e.printStackTrace();
			}
		}

		@Override
		public void run() {

			// Runs until the thread is interrupted or readLine returns null. A read error is
			// printed and the loop tries again.
			while (!Thread.currentThread().isInterrupted()) {

				try {

					String read = input.readLine();
					if (read == null) {
						break;
					}

					// Each line is handed to the activity's handler, so it is processed on the
					// main thread rather than on this socket thread.
					updateConverstionHandler.post(new updateUIThread(read));

				} catch (IOException e) {

					e.printStackTrace();
				}
			}
		}
		/**
		 * Wraps one received line so that it can be posted to the handler as a Runnable.
		 */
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


}
