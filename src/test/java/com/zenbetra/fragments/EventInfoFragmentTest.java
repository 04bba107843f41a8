/*
 * Tests of the Event Info screen that HomeScreenTest.start opens in HomeActivity, checked against
 * the event service replacement. One test compares the shown details with the service's event
 * data: badge counts, the date colour, the cover image, the map marker and the MORE/LESS detail
 * toggle. The others follow the screen's actions: the website link and its recorded hit, share,
 * the map screen, the call/e-mail dialog, the back confirmation, the drawer and the floating menu.
 * Each test runs with the default time zone set to UTC and puts the machine's zone back
 * afterwards, so the date and time labels do not depend on where the tests run.
 */
package com.zenbetra.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.hubilo.floatingbutton.FloatingActionMenu;
import com.selsalio.social.EventAppWebview;
import com.selsalio.social.EventMapActivity;
import com.selsalio.social.HomeActivity;
import com.selsalio.social.HomeScreenTest;
import com.selsalio.social.R;
import com.selsalio.social.TestService;
import com.zenbetra.social.helper.UtilityEventApp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.net.URLEncoder;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Event Info on the home screen against the event service replacement: the event's details and
 * the screen's actions.
 */
@RunWith(RobolectricTestRunner.class)
public class EventInfoFragmentTest
{
	private final TimeZone zone = TimeZone.getDefault();

	@Before
	public void utc()
	{
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
	}

	@After
	public void restore()
	{
		TimeZone.setDefault(zone);
	}

	/**
	 * Package-visible, so other tests in this package can read a TextView of the home activity.
	 */
	static String text(HomeActivity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheEventDetails() throws Exception
	{
		// The event details are fetched with the same request the app makes. The badge counts are
		// then compared with the service's values instead of fixed numbers.
		HomeActivity activity = HomeScreenTest.start("101", null);
		JSONObject event = new JSONObject(TestService.get("eventApp/ws/customAppEngine/eventDetails.php?Eventalldetails_Request="
				+ URLEncoder.encode("{\"event_id\":\"512\",\"user_id\":\"101\"}", "UTF-8"))).getJSONObject("data");
		assertEquals("Harbour Tech Summit 2027", text(activity, R.id.tvEventName));
		// Compared after trimming, so whitespace around the date label does not matter.
		assertEquals("15th March, 2027", text(activity, R.id.tvDateEvent).trim());
		assertEquals("Monday at 09:30 AM", text(activity, R.id.tvTimeEvent));
		// Only the form is checked, because the number of days depends on the day the tests run.
		assertTrue(text(activity, R.id.tvDaysRemaining).matches("\\d+ Days to go"));
		assertEquals("Pier 4 Convention Hall, 12 Quay Street, Harbourside", text(activity, R.id.tvLocation));
		assertEquals("250 People Going", text(activity, R.id.tvPeopleGoing));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.relMessageBadge).getVisibility());
		assertEquals(event.getString("msg_count"), text(activity, R.id.tvMessageCount));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.relNotificationBadge).getVisibility());
		assertEquals(event.getString("noti_count"), text(activity, R.id.tvNotificationCount));
		assertEquals("JOIN", text(activity, R.id.btnJoin));
		// 0xFF3F51B5 is the colour #3F51B5 with full alpha.
		assertEquals(0xFF3F51B5, ((TextView) activity.findViewById(R.id.tvDateEvent)).getCurrentTextColor());
		// Robolectric reports -1 for a drawable not created from a resource id. The cover
		// therefore holds a loaded image, not a placeholder resource.
		assertEquals(-1, shadowOf(((ImageView) activity.findViewById(R.id.ivEventCover)).getDrawable()).getCreatedFromResId());
		Fragment info = activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
		SupportMapFragment map = (SupportMapFragment) info.getChildFragmentManager().findFragmentById(R.id.mapInfo);
		// HomeScreenTest.field reads the map's private markers list; the event should place
		// exactly one marker.
		assertEquals(1, ((List<?>) HomeScreenTest.field(map.getMap(), "markers")).size());

		TextView detail = (TextView) activity.findViewById(R.id.tvDetail);
		assertTrue(detail.getText().toString().startsWith("Three days of talks"));
		// The detail starts collapsed to 5 lines. Each tap on the toggle switches between
		// Integer.MAX_VALUE lines with "LESS" and 5 lines with "MORE".
		assertEquals(5, detail.getMaxLines());
		activity.findViewById(R.id.tvReadMore).performClick();
		assertEquals("LESS", text(activity, R.id.tvReadMore));
		assertEquals(Integer.MAX_VALUE, detail.getMaxLines());
		activity.findViewById(R.id.tvReadMore).performClick();
		assertEquals("MORE", text(activity, R.id.tvReadMore));
		assertEquals(5, detail.getMaxLines());
	}

	@Test
	public void websiteShareAndMapOpenTheirScreens() throws Exception
	{
		HomeActivity activity = HomeScreenTest.start("101", null);
		// The service keeps its hits for the whole run, so the count before the click gives the
		// index of the hit this click adds.
		int hits = new JSONObject(TestService.get("_test/state")).getJSONArray("hits").length();
		activity.findViewById(R.id.ivWebsiteEvent).performClick();
		TestService.settle(300);
		JSONObject hit = new JSONObject(TestService.get("_test/state")).getJSONArray("hits").getJSONObject(hits);
		assertEquals("event_website_click", hit.getString("type"));
		assertEquals("101", hit.getString("user_id"));
		// The intent the click started is fed into a real EventAppWebview to check its title and
		// the URL it loads.
		EventAppWebview website = Robolectric.buildActivity(EventAppWebview.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("Event Website", ((TextView) website.findViewById(R.id.tvWebviewTitle)).getText().toString());
		assertEquals("https://event.example/", shadowOf((WebView) website.findViewById(R.id.webviewEvent)).getLastLoadedUrl());

		activity.findViewById(R.id.fb_Share).performClick();
		// Share goes through a chooser. The event's name, date and address are in the wrapped
		// intent's EXTRA_TEXT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains("Event Name: Harbour Tech Summit 2027\nEvent Date: 15th March, 2027\nEvent Address: Pier 4 Convention Hall"));

		Fragment info = activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
		// Tapping the map fragment's view opens EventMapActivity, which must show the event's
		// address and coordinates.
		info.getChildFragmentManager().findFragmentById(R.id.mapInfo).getView().performClick();
		EventMapActivity map = Robolectric.buildActivity(EventMapActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("Pier 4 Convention Hall, 12 Quay Street, Harbourside", ((TextView) map.findViewById(R.id.tvMapAddress)).getText().toString());
		assertEquals("51.5033, -0.0195", ((TextView) map.findViewById(R.id.tvMapLatLng)).getText().toString());
	}

	@Test
	public void callDialogOffersThePhoneAndEmailTheEventHas() throws Exception
	{
		// Nobody is signed in; the call dialog is expected to work anyway.
		HomeActivity activity = HomeScreenTest.start(null, null);
		activity.findViewById(R.id.fb_call).performClick();
		Dialog call = ShadowDialog.getLatestDialog();
		call.findViewById(R.id.tvCallEvent).performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:+44 20 7946 0123", dial.getDataString());
		call.findViewById(R.id.tvEmailEvent).performClick();
		// E-mail also goes through a chooser, so the address is read from the wrapped intent.
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] {"info@event.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

		// The service's event 513 is expected to have neither a phone number nor an e-mail. The id
		// is restored in finally so later tests see 512 even when this start fails.
		UtilityEventApp.EVENT_ID = "513";
		try {
			HomeScreenTest.start(null, null).findViewById(R.id.fb_call).performClick();
		} finally {
			UtilityEventApp.EVENT_ID = "512";
		}
		call = ShadowDialog.getLatestDialog();
		// With no contact data, all four views (phone text and icon, e-mail text and icon) must be
		// GONE.
		for (int id : new int[] {R.id.tvCallEvent, R.id.ivCallEvent, R.id.tvEmailEvent, R.id.ivEmailEvent}) {
			assertEquals(View.GONE, call.findViewById(id).getVisibility());
		}
	}

	@Test
	public void backAsksBeforeExitingAndTheDrawerIconOpensTheDrawer() throws Exception
	{
		// On a touch screen no view takes the key focus unless it asks for it.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		HomeActivity activity = HomeScreenTest.start(null, null);
		// Back opens the exit confirmation while the activity keeps running. Only the positive
		// button finishes it, after settle(0) idles the main looper.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(confirm.isShowing());
		assertFalse(activity.isFinishing());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestService.settle(0);
		assertTrue(activity.isFinishing());

		activity.findViewById(R.id.ivDrawer).performClick();
		// HomeScreenTest.slide() runs before the drawer state is read; the open is not checked
		// until then.
		HomeScreenTest.slide();
		assertTrue(HomeActivity.drawer.isDrawerOpen(Gravity.LEFT));

		// A whole press of back (down, then up) with the floating menu open only closes the menu.
		activity = HomeScreenTest.start(null, null);
		FloatingActionMenu menu = (FloatingActionMenu) activity.findViewById(R.id.float_menu);
		menu.open(true);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(menu.isOpened());
		// The same dialog is still the latest, so this back press opened no new confirmation.
		assertSame(confirm, ShadowDialog.getLatestDialog());
	}
}
