/*
 * Tests the meeting scheduler screen, which shows a strip of date buttons around the event days
 * and a grid of time-slot labels coloured from the service's meeting requests. open saves the
 * logged-in user, the event colour and the event bounds, passes the other attendee in the intent
 * and settles. Helpers walk the view tree to find date buttons and slots by their text. Tapping a
 * date reloads that date's requests, and tapping a slot opens a title dialog whose save posts a
 * request. book and meeting go to the service directly to seed or inspect meetings.
 */
package com.selsalio.social;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetra.social.been.BookmarkListUser;
import com.zenbetra.social.helper.GeneralHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * SetMeeting against the event service replacement: the other person's requests colour the slots
 * of the chosen date, and a tapped slot sends a meeting request. Users and dates are those of
 * stubs/event_data.json (event 2027-03-15 to 2027-03-17).
 */
@RunWith(RobolectricTestRunner.class)
public class SetMeetingTest
{
	@Test
	public void colorsTheFirstDateFromTheOtherPersonsRequests() throws Exception
	{
		SetMeeting activity = open("102", "101");
		// The first event day is selected when the screen opens, and its month is shown by name.
		assertEquals("March", ((TextView) activity.findViewById(R.id.tvMonthAppointment)).getText().toString());
		// Slots are found by their label text; false means the slot is disabled.
		assertSlot(activity, "11:00 AM", R.color.pending_slot, false);
		assertSlot(activity, "01:00 PM", R.color.cancel_slot, false);
		// Only these two slots differ from white.
		assertEquals(2, colouredSlots(activity));

		// the same under a locale with other day-period markers and digits
		Locale locale = Locale.getDefault();
		Locale.setDefault(new Locale("ar", "EG"));
		try {
			activity = open("102", "101");
			assertSlot(activity, "11:00 AM", R.color.pending_slot, false);
			assertSlot(activity, "01:00 PM", R.color.cancel_slot, false);
		} finally {
			// Restored in finally, so a failed assertion cannot leave the locale changed for later
			// tests.
			Locale.setDefault(locale);
		}
	}

	@Test
	public void dateStripPadsTheEventDaysAndHighlightsTheChosenOne() throws Exception
	{
		SetMeeting activity = open("102", "101");
		List<String> texts = new ArrayList<String>();
		List<Boolean> clickable = new ArrayList<Boolean>();
		for (Button button : dateButtons(activity)) {
			texts.add(button.getText().toString());
			clickable.add(button.isClickable());
		}
		// Eight buttons: the three event days, padded with two days before and three after so the
		// strip runs from Saturday to the next Saturday.
		assertEquals(Arrays.asList("Sat\n\n13", "Sun\n\n14", "Mon\n\n15", "Tue\n\n16", "Wed\n\n17", "Thu\n\n18", "Fri\n\n19", "Sat\n\n20"), texts);
		// Only the event days can be clicked.
		assertEquals(Arrays.asList(false, false, true, true, true, false, false, false), clickable);
		// The chosen day takes the event colour saved in open.
		assertEquals(Color.parseColor("#3F51B5"), dateButton(activity, "Mon\n\n15").getCurrentTextColor());

		dateButton(activity, "Wed\n\n17").performClick();
		TestService.settle(1000);
		assertEquals(Color.parseColor("#3F51B5"), dateButton(activity, "Wed\n\n17").getCurrentTextColor());
		// The previously chosen day goes back to black.
		assertEquals(Color.BLACK, dateButton(activity, "Mon\n\n15").getCurrentTextColor());
	}

	@Test
	public void anotherDateResetsEverySlotAndAppliesThatDate() throws Exception
	{
		SetMeeting activity = open("102", "101");
		// Switching the date must clear the first date's colours before the new date's are
		// applied.
		dateButton(activity, "Tue\n\n16").performClick();
		TestService.settle(1000);
		// 101 and 104 agreed on 14:00: taken for everybody else
		assertSlot(activity, "02:00 PM", R.color.cancel_slot, false);
		// The slots coloured on the first date are white and enabled again.
		assertSlot(activity, "11:00 AM", R.color.white, true);
		assertSlot(activity, "01:00 PM", R.color.white, true);
		assertEquals(1, colouredSlots(activity));
	}

	@Test
	public void aChosenDateShowsTheRequestsAsTheServiceListsThemThen() throws Exception
	{
		// The screen has already loaded, so the booking below shows whether a date click fetches
		// fresh data.
		SetMeeting activity = open("105", "104");
		// Booked elsewhere after the screen loaded
		book("105", "104", "2027-03-16", "03:00 PM");
		dateButton(activity, "Tue\n\n16").performClick();
		TestService.settle(1000);
		// The new booking shows as pending to its sender.
		assertSlot(activity, "03:00 PM", R.color.pending_slot, false);
		assertSlot(activity, "02:00 PM", R.color.cancel_slot, false);
	}

	@Test
	public void theReceiverSeesApprovedRequestsButNotPendingOnes() throws Exception
	{
		SetMeeting approved = open("104", "101");
		dateButton(approved, "Tue\n\n16").performClick();
		TestService.settle(1000);
		// The receiver of an approved request sees it as approved, with white text on the coloured
		// slot.
		assertSlot(approved, "02:00 PM", R.color.approved_slot, false);
		assertEquals(Color.WHITE, slot(approved, "02:00 PM").getCurrentTextColor());

		SetMeeting pending = open("101", "102");
		// Here 101 is the receiver of the 11:00 request that 102 sees as pending, and the slot
		// stays white and enabled.
		assertSlot(pending, "11:00 AM", R.color.white, true);
		assertSlot(pending, "10:20 AM", R.color.cancel_slot, false);
		dateButton(pending, "Tue\n\n16").performClick();
		TestService.settle(1000);
		assertSlot(pending, "12:00 PM", R.color.cancel_slot, false);
		// On the second date only one slot is taken for this pair.
		assertEquals(1, colouredSlots(pending));
	}

	@Test
	public void aTitledRequestIsSentAndItsSlotTurnsPending() throws Exception
	{
		SetMeeting activity = open("103", "105");
		// Tapping a free slot opens the title dialog, which ShadowDialog returns as the latest one
		// shown.
		slot(activity, "04:00 PM").performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.etEnterTitle)).setText("Démo chat");
		dialog.findViewById(R.id.tvSaveMeeting).performClick();
		TestService.settle(1000);
		assertEquals("Your meeting request has been sent successfully", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		// Pending colour but still enabled, unlike pending slots loaded from the service, which
		// are disabled.
		assertSlot(activity, "04:00 PM", R.color.pending_slot, true);
		JSONObject meeting = meeting("103", "105");
		assertEquals("Démo chat", meeting.getString("title"));
		// The slot label 04:00 PM is stored in 24-hour form with seconds.
		assertEquals("2027-03-15 16:00:00", meeting.getString("request_time"));
		// The new request is stored as not approved.
		assertEquals("0", meeting.getString("is_approved"));

		// The slot is still tappable; the service refuses it the second time
		slot(activity, "04:00 PM").performClick();
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.etEnterTitle)).setText("Again");
		dialog.findViewById(R.id.tvSaveMeeting).performClick();
		TestService.settle(1000);
		// The refusal text comes from the service, and the dialog closes on a refusal as well.
		assertEquals("This slot is already booked", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void blankTitleCancelAndCloseSendNothing() throws Exception
	{
		SetMeeting activity = open("102", "101");
		// Count of all meetings before the attempts, compared at the end.
		int meetings = meetings().length();
		slot(activity, "10:00 AM").performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.etEnterTitle)).setText("   ");
		dialog.findViewById(R.id.tvSaveMeeting).performClick();
		TestService.settle(500);
		// A title of only spaces is refused without contacting the service, and the dialog stays
		// open.
		assertEquals("Please enter some note", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.tvCancelMeeting).performClick();
		assertFalse(dialog.isShowing());

		slot(activity, "10:00 AM").performClick();
		dialog = ShadowDialog.getLatestDialog();
		// The close icon dismisses the dialog the same way cancel does.
		dialog.findViewById(R.id.ivCloseMeeting).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(meetings, meetings().length());
	}

	/**
	 * Each call restarts the service and rebuilds the activity, so the saved preferences and the
	 * intent are what the screen reads when it is created.
	 */
	private static SetMeeting open(String me, String other) throws Exception
	{
		TestService.start();
		GeneralHelper prefs = new GeneralHelper(RuntimeEnvironment.getApplication());
		prefs.savePreferences("logged_in_user_id", me);
		prefs.savePreferences("event_color", "#3F51B5");
		prefs.savePreferences("event_start_date", "2027-03-15");
		prefs.savePreferences("event_end_date", "2027-03-17");
		prefs.savePreferences("event_start_date_milli", "1805103000000");
		prefs.savePreferences("event_end_date_milli", "1805306400000");
		BookmarkListUser user = new BookmarkListUser();
		user.setUser_id(other);
		// The other attendee travels as a BookmarkListUser extra with only its user id set.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetMeeting.class).putExtra("bookmark_attendee_set_appointment", user);
		SetMeeting activity = Robolectric.buildActivity(SetMeeting.class, intent).setup().get();
		TestService.settle(1000);
		return activity;
	}

	/** Books a meeting with the service directly, as another device of the sender would. */
	public static void book(String sender, String receiver, String date, String time) throws Exception
	{
		// start() returns the service's base address, and the endpoint path is appended to it
		// directly.
		HttpURLConnection connection = (HttpURLConnection) new URL(TestService.start() + "eventApp/ws/customAppEngine/bookAMeetingRequest.php").openConnection();
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			// A form-encoded body: the time is URL-encoded because it contains a space, and the
			// title is passed already percent-encoded.
			out.write(("user_id=" + sender + "&event=512&target_id=" + receiver + "&title=SGk%3D&selected_date=" + date + "&selected_time="
					+ URLEncoder.encode(time, "UTF-8")).getBytes("UTF-8"));
		}
		try (Scanner answer = new Scanner(connection.getInputStream(), "UTF-8")) {
			// The \A delimiter makes the Scanner return the whole reply as one token; the booking
			// counts only if that reply contains Success.
			assertTrue(answer.useDelimiter("\\A").next().contains("Success"));
		}
	}

	/**
	 * The strip holds day containers, each holding buttons, and the list flattens them in layout
	 * order.
	 */
	private static List<Button> dateButtons(SetMeeting activity)
	{
		List<Button> buttons = new ArrayList<Button>();
		LinearLayout strip = (LinearLayout) activity.findViewById(R.id.linDateAppointment);
		for (int i = 0; i < strip.getChildCount(); i++) {
			ViewGroup day = (ViewGroup) strip.getChildAt(i);
			for (int j = 0; j < day.getChildCount(); j++) {
				buttons.add((Button) day.getChildAt(j));
			}
		}
		return buttons;
	}

	private static Button dateButton(SetMeeting activity, String text)
	{
		for (Button button : dateButtons(activity)) {
			if (button.getText().toString().equals(text)) {
				return button;
			}
		}
		// Fails the test rather than returning null when no button shows that text.
		throw new AssertionError("no date " + text);
	}

	/**
	 * Depth-first walk that collects every TextView whose text looks like a slot label such as
	 * 09:30 AM; other views are only searched if they are ViewGroups.
	 */
	private static List<TextView> slots(View view, List<TextView> found)
	{
		if (view instanceof TextView && ((TextView) view).getText().toString().matches("\\d\\d:\\d\\d [AP]M")) {
			found.add((TextView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				slots(((ViewGroup) view).getChildAt(i), found);
			}
		}
		return found;
	}

	private static TextView slot(SetMeeting activity, String label)
	{
		// Searches from the window's decor view, and the first slot with that label wins.
		for (TextView slot : slots(activity.getWindow().getDecorView(), new ArrayList<TextView>())) {
			if (slot.getText().toString().equals(label)) {
				return slot;
			}
		}
		throw new AssertionError("no slot " + label);
	}

	private static int colouredSlots(SetMeeting activity)
	{
		int coloured = 0;
		for (TextView slot : slots(activity.getWindow().getDecorView(), new ArrayList<TextView>())) {
			// Each slot background is cast to ColorDrawable; every colour other than exact white
			// adds one.
			coloured += ((ColorDrawable) slot.getBackground()).getColor() == Color.WHITE ? 0 : 1;
		}
		return coloured;
	}

	private static void assertSlot(SetMeeting activity, String label, int colour, boolean enabled)
	{
		TextView slot = slot(activity, label);
		// Compares the resolved colour resource with the background colour; the label serves as
		// the failure message.
		assertEquals(label, activity.getResources().getColor(colour), ((ColorDrawable) slot.getBackground()).getColor());
		assertEquals(label, enabled, slot.isEnabled());
	}

	private static JSONArray meetings() throws Exception
	{
		// Meetings are read from the service's test state, not from the screen.
		return new JSONObject(TestService.get("_test/state")).getJSONArray("meetings");
	}

	/**
	 * Returns the first meeting from sender to receiver; the direction matters, so swapped
	 * arguments find a different meeting or none.
	 */
	public static JSONObject meeting(String sender, String receiver) throws Exception
	{
		JSONArray meetings = meetings();
		for (int i = 0; i < meetings.length(); i++) {
			JSONObject meeting = meetings.getJSONObject(i);
			if (meeting.getString("user_id").equals(sender) && meeting.getString("receiver_user_id").equals(receiver)) {
				return meeting;
			}
		}
		throw new AssertionError("no meeting " + sender + " -> " + receiver);
	}
}
