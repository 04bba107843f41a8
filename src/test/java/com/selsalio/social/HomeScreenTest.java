/*
 * Runs HomeActivity against the local test service and checks the side bar, drawer navigation,
 * user header, notification extras, store update dialog, offline state and late answers. The
 * static helpers start the activity (signed in or not), read each path's request count from the
 * service's "_test/state", step the drawer's scroll, send real touch taps to drawer rows and read
 * private fields by reflection. The h1000dp qualifier makes the screen tall, so the drawer rows
 * are laid out, and findViewByPosition only returns views that are laid out.
 */
package com.selsalio.social;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hubiloevetnapp.social.async.GetEventDetailAsync;
import com.hubiloevetnapp.social.async.SideBarDataAsync;
import com.zenbetra.fragments.*;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UsaerLoginPreferenceUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen's jobs against the event service replacement: side bar, drawer entries,
 * notification extras, update check and no connection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HomeScreenTest
{
	/** Signs in the given user (null: nobody) and starts HomeActivity with the intent, letting its requests finish. */
	public static HomeActivity start(String userId, Intent intent) throws Exception
	{
		TestService.start();
		// With a null id nothing is written, so any preferences saved earlier in the same test
		// stay in place.
		if (userId != null) {
			new GeneralHelper(RuntimeEnvironment.getApplication()).savePreferences("logged_in_user_id", userId);
			new UsaerLoginPreferenceUtil(RuntimeEnvironment.getApplication()).saveRegisterCompleately(true);
		}
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		// Waits for the requests the activity started during setup before the caller looks at the
		// screen.
		TestService.settle(1000);
		return activity;
	}

	/** How many requests the service has had for the path. */
	public static int requests(String path) throws Exception
	{
		// optInt gives 0 for a path that has never been requested, so counts can be compared
		// before and after.
		return new JSONObject(TestService.get("_test/state")).getJSONObject("requests").optInt(path);
	}

	/** Lets the drawer's slide run to its end (Robolectric draws no frames, so the frames' scroll steps are taken here). */
	public static void slide()
	{
		// Twenty steps of 50 ms give one second of looper time, and each computeScroll moves the
		// drawer one step further along its slide.
		for (int i = 0; i < 20; i++) {
			HomeActivity.drawer.computeScroll();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	/**
	 * A finger's tap on a drawer row, as the drawer's touch listener sees it, once the frames have laid the list out;
	 * then the new screen's requests finish.
	 */
	static void tap(RecyclerView list, int position) throws Exception
	{
		// Advancing the main looper 500 ms lets pending layout passes attach the rows; otherwise
		// findViewByPosition returns null.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		View row = list.getLayoutManager().findViewByPosition(position);
		long now = SystemClock.uptimeMillis();
		// Down and up happen at the same time and point, one pixel inside the row's top-left
		// corner. The row's getX and getY are relative to the list, which is the view receiving
		// the events.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getX() + 1, row.getY() + 1, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, row.getX() + 1, row.getY() + 1, 0));
		TestService.settle(300);
	}

	static String title(RecyclerView list, int position)
	{
		return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.tvNavTitle)).getText().toString();
	}

	@Test
	public void sideBarLoadsTheEntriesAndEventColourAndTheUnregisteredHeaderOpensLogin() throws Exception
	{
		HomeActivity activity = start(null, null);
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.drawerList);
		// Signed out, the main list has 13 rows and the user list has 4.
		assertEquals(13, list.getAdapter().getItemCount());
		assertEquals(4, ((RecyclerView) activity.findViewById(R.id.drawerList2)).getAdapter().getItemCount());
		assertEquals("Venue Map", title(list, 9));
		ImageView icon = (ImageView) list.getLayoutManager().findViewByPosition(9).findViewById(R.id.ivNavIcon);
		// Row 9 shows the venue map title and an icon built from its drawable resource.
		assertEquals(R.drawable.venue_icon_nav, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals("#3F51B5", new GeneralHelper(activity).loadPreferences("event_color"));
		// The saved colour "#3F51B5" appears on screen as 0xFF3F51B5, because a six-digit colour
		// string parses as fully opaque.
		assertEquals(0xFF3F51B5, ((TextView) activity.findViewById(R.id.tvPoweredByHubilo)).getCurrentTextColor());
		View header = activity.findViewById(R.id.nav_header_container2);
		assertEquals(0xFF3F51B5, ((ColorDrawable) header.getBackground()).getColor());
		// For a signed-out user this header opens login and finishes the home screen.
		header.performClick();
		assertEquals(LoginSocial.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void drawerEntriesShowTheirScreenAndTitleBackClosesTheDrawerAndPoweredByOpensTheWebsite() throws Exception
	{
		HomeActivity activity = start(null, null);
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.drawerList);
		// The screens are listed in drawer order, so tapping row i must show screens[i] in
		// container_body.
		Class<?>[] screens = {EventInfoFragment.class, ScheduleFragment.class, SpeakerFragment.class, AttendeeFragment.class,
				MyAppointmentFragment.class, PollsFragment.class, TweetWallFragment.class, DiscussionForumFragment.class,
				ExhibitorsFragment.class, VenueMapFragment.class, SponsorsFragment.class, SettingsFragment.class, HubiloWebsiteFragment.class};
		String venueMap = "/eventApp/ws/images/event/Venue Map/thumb/venue_map.png";
		int venueMapRequests = requests(venueMap);
		for (int i = 0; i < screens.length; i++) {
			tap(list, i);
			assertEquals(screens[i], activity.getSupportFragmentManager().findFragmentById(R.id.container_body).getClass());
			assertEquals(title(list, i), activity.getSupportActionBar().getTitle());
			assertEquals(View.VISIBLE, activity.findViewById(R.id.container_body).getVisibility());
			assertEquals(View.GONE, activity.findViewById(R.id.container_body2).getVisibility());
			if (i == 9) {
				// Row 9 loads the venue map image as a bitmap, and exactly one more request for
				// its path is expected.
				assertTrue(((ImageView) activity.findViewById(R.id.ivVenueMap)).getDrawable() instanceof BitmapDrawable);
				assertEquals(venueMapRequests + 1, requests(venueMap));
			}
		}
		assertTrue(activity.getSupportActionBar().isShowing());
		// The last row is the website fragment, and the URL it loaded is kept to compare with
		// HubiloWebsite below.
		String page = shadowOf((WebView) activity.findViewById(R.id.hubilo_website)).getLastLoadedUrl();

		HomeActivity.drawer.openDrawer(Gravity.LEFT);
		slide();
		assertTrue(HomeActivity.drawer.isDrawerOpen(Gravity.LEFT));
		// Back with the drawer open only closes the drawer; the activity does not finish.
		activity.onBackPressed();
		slide();
		assertFalse(HomeActivity.drawer.isDrawerOpen(Gravity.LEFT));
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.tvPoweredByHubilo).performClick();
		Intent website = shadowOf(activity).getNextStartedActivity();
		// Powered By starts HubiloWebsite and finishes the home screen; that screen must load the
		// same page as the fragment.
		assertTrue(activity.isFinishing());
		HubiloWebsite websiteScreen = Robolectric.buildActivity(HubiloWebsite.class, website).setup().get();
		assertEquals(page, shadowOf((WebView) websiteScreen.findViewById(R.id.hubilo_website)).getLastLoadedUrl());
	}

	@Test
	public void registeredUsersHeaderShowsInitialsOrPhotoAndTheUserRowSwitchesToTheUserList() throws Exception
	{
		HomeActivity activity = start("103", null);
		ImageView initials = (ImageView) activity.findViewById(R.id.ivUserProfileNavNA);
		assertEquals(View.VISIBLE, initials.getVisibility());
		Field text = TextDrawable.class.getDeclaredField("text");
		text.setAccessible(true);
		// User 103's header shows the initials view, and the TextDrawable's private text is read
		// by reflection as "CL".
		assertEquals("CL", text.get(initials.getDrawable()));
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.drawerList);
		RecyclerView list2 = (RecyclerView) activity.findViewById(R.id.drawerList2);
		ImageView arrow = (ImageView) activity.findViewById(R.id.ivArrowDown);
		// Tapping relUserDate swaps which list is visible and flips the arrow between up_icon and
		// down_icon; a second tap restores the main list.
		activity.findViewById(R.id.relUserDate).performClick();
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, list2.getVisibility());
		assertEquals(R.drawable.up_icon, shadowOf(arrow.getDrawable()).getCreatedFromResId());
		// The user list's first three rows show their screens in container_body2 and hide
		// container_body.
		Class<?>[] screens = {EditProfileFragment.class, NoteListFragment.class, BookmarkListFragment.class};
		for (int i = 0; i < screens.length; i++) {
			tap(list2, i);
			assertEquals(screens[i], activity.getSupportFragmentManager().findFragmentById(R.id.container_body2).getClass());
			assertEquals(title(list2, i), activity.getSupportActionBar().getTitle());
			assertEquals(View.VISIBLE, activity.findViewById(R.id.container_body2).getVisibility());
			assertEquals(View.GONE, activity.findViewById(R.id.container_body).getVisibility());
		}
		activity.findViewById(R.id.relUserDate).performClick();
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, list2.getVisibility());
		assertEquals(R.drawable.down_icon, shadowOf(arrow.getDrawable()).getCreatedFromResId());

		ImageView photo = (ImageView) start("101", null).findViewById(R.id.ivUserProfileNav);
		// User 101's photo was not created from a resource, so its drawable's resource id reads as
		// -1.
		assertEquals(-1, shadowOf(photo.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void notificationExtrasOpenTheirScreenAndSelectItsRow() throws Exception
	{
		String[] extras = {"notification_poll", "notification_df", "notification_meeting", "notification_agenda"};
		// These positions match the screens order above: 5 is Polls, 7 the discussion forum, 4 My
		// Appointment and 1 Schedule.
		int[] positions = {5, 7, 4, 1};
		for (int i = 0; i < extras.length; i++) {
			HomeActivity activity = start(null, new Intent().putExtra(extras[i], "1"));
			RecyclerView list = (RecyclerView) activity.findViewById(R.id.drawerList);
			assertEquals(title(list, positions[i]), activity.getSupportActionBar().getTitle());
			// The row selected for the notification gets the background 0xFFE0E0E0.
			assertEquals(0xFFE0E0E0, ((ColorDrawable) list.getLayoutManager().findViewByPosition(positions[i]).getBackground()).getColor());
		}
	}

	@Test
	public void anotherStoreVersionOffersTheUpdateAndTheSameVersionDoesNot() throws Exception
	{
		TestService.start();
		// A store version of 2.0 differs from the app's version, so the start below should offer
		// the update.
		TestService.get("_test/set?key=store_version&value=2.0");
		Dialog update;
		try {
			HomeActivity activity = start(null, null);
			update = ShadowDialog.getLatestDialog();
			assertTrue(update.isShowing());
			update.findViewById(R.id.tvUpdate).performClick();
			Intent market = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, market.getAction());
			assertEquals("market://details?id=com.selsalio.social", market.getDataString());
			update.findViewById(R.id.tvCancelUpdate).performClick();
			assertFalse(update.isShowing());
		} finally {
			// The store version is set back to 1.0 even when an assertion fails, so other tests do
			// not see the update dialog.
			TestService.get("_test/set?key=store_version&value=1.0");
		}
		start(null, null);
		// The latest dialog is still the old one, so the start with version 1.0 opened no new
		// dialog.
		assertSame(update, ShadowDialog.getLatestDialog());
	}

	@Test
	public void withoutConnectionTheNoConnectionViewShowsAndNoEventRequestIsSent() throws Exception
	{
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		TestService.start();
		String sideBar = "/eventApp/ws/customAppEngine/sideBar.php", details = "/eventApp/ws/customAppEngine/eventDetails.php";
		// The counts are read before the start so that only requests made by this start would
		// change them.
		int sideBarRequests = requests(sideBar), detailsRequests = requests(details);
		HomeActivity activity = start(null, null);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.viewNoConnection).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.relEventInfo).getVisibility());
		assertEquals("No internet connection. Please try again.", ShadowToast.getTextOfLatestToast());
		// With no connection the drawer list gets no adapter, and neither the side bar nor the
		// event details is requested.
		assertNull(((RecyclerView) activity.findViewById(R.id.drawerList)).getAdapter());
		assertEquals(sideBarRequests, requests(sideBar));
		assertEquals(detailsRequests, requests(details));
	}

	@Test
	public void aStoreThatDoesNotAnswerNeitherHoldsTheScreenNorOffersAnUpdate() throws Exception
	{
		TestService.start();
		String storeUrl = System.getProperty("store.url");
		// a store that takes the connection and never answers; it lets go after 15 seconds
		try (final ServerSocket store = new ServerSocket(0)) {
			System.setProperty("store.url", "http://127.0.0.1:" + store.getLocalPort() + "/");
			Thread release = new Thread(() -> {
				try {
					Thread.sleep(15000);
					store.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			// A daemon thread cannot keep the JVM running, and it closes the socket after 15
			// seconds if the test has not already done so.
			release.setDaemon(true);
			release.start();
			Dialog before = ShadowDialog.getLatestDialog();
			long started = System.currentTimeMillis();
			HomeActivity activity = start(null, null);
			// The screen must start within 12 seconds even though the store never answers, with no
			// update dialog and a full side bar.
			assertTrue(System.currentTimeMillis() - started < 12000);
			assertSame(before, ShadowDialog.getLatestDialog());
			assertEquals(13, ((RecyclerView) activity.findViewById(R.id.drawerList)).getAdapter().getItemCount());
			// Closing the socket early ends the stalled request, and settle lets it finish before
			// the property is restored.
			store.close();
			TestService.settle(300);
		} finally {
			System.setProperty("store.url", storeUrl);
		}
	}

	@Test
	public void answersThatComeAfterTheScreenIsLeftChangeNothing() throws Exception
	{
		TestService.start();
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		TestService.settle(1000);
		HomeActivity activity = controller.get();
		FragmentDrawer drawer = (FragmentDrawer) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
		Fragment info = activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
		// The activity is paused, stopped and destroyed first, and the saved callbacks are then
		// fed fresh answers. There is no assertion: the test fails only if handling these late
		// answers throws.
		controller.pause().stop().destroy();
		// the side bar's and the event's answers, as they come when the requests end after the screen is gone
		new SideBarDataAsync(activity, (SideBarDataAsync.SideBarData) field(drawer, "sideBarData")).execute();
		Method eventDetail = EventInfoFragment.class.getDeclaredMethod("getEventDetail");
		eventDetail.setAccessible(true);
		new GetEventDetailAsync(activity, (GetEventDetailAsync.EventDetailInterface) field(info, "eventDetailInterface"),
				(String) eventDetail.invoke(info)).execute();
		TestService.settle(1000);
	}

	public static Object field(Object object, String name) throws Exception
	{
		// getDeclaredField looks only at the object's own runtime class, so a field declared in a
		// superclass is not found.
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}
}
