/*
 * Robolectric tests that build rows of the app's list adapters through getView and check what each
 * row shows: relative time labels, sender and commenter names, a profile photo or a letter tile,
 * appointment times, the bookmark name filter, and that a reused row keeps nothing from its
 * earlier entry. Most tests fill the model objects by hand. The bookmark photo test and the
 * answered-request test also need the event service replacement, started through TestService, and
 * they wait on the main looper with settle for background work to finish. The appointment tests
 * first save a signed-in user id and an event color through GeneralHelper preferences.
 */
package com.zenbetra.adapter;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsalio.social.R;
import com.selsalio.social.SetMeetingTest;
import com.selsalio.social.TextDrawable;
import com.selsalio.social.TestService;
import com.zenbetra.social.been.BookmarkListUser;
import com.zenbetra.social.been.DiscussionCommentInfo;
import com.zenbetra.social.been.MyAppointmentInfoBeen;
import com.zenbetra.social.been.NotificationListInfo;
import com.zenbetra.social.helper.GeneralHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListAdapterRulesTest
{
	/**
	 * Milliseconds per unit, used to place the table's times before now; DAY is 24 × 60 × 60 ×
	 * 1000 = 86,400,000.
	 */
	private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
	/**
	 * A fresh activity for each test instance; it is the context for the adapters and the parent
	 * for rows.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Passing null as the convertView makes the adapter inflate a new row. The tests that check
	 * reuse call getView themselves and pass an existing row instead.
	 */
	private View row(BaseAdapter adapter, int position)
	{
		return adapter.getView(position, null, new LinearLayout(activity));
	}

	/**
	 * Casts the view to TextView, so an id that is missing from the row or is not a TextView fails
	 * the test with an exception rather than an assertion.
	 */
	private static String text(View row, int id)
	{
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Builds a comment with only the fields the row tests look at. The time is a string, the same
	 * form the adapters read.
	 */
	private static DiscussionCommentInfo comment(String firstname, String lastname, String profileImage, String time)
	{
		DiscussionCommentInfo comment = new DiscussionCommentInfo();
		comment.setFirstname(firstname);
		comment.setLastname(lastname);
		comment.setProfile_img(profileImage);
		comment.setCreate_time_mili(time);
		return comment;
	}

	@Test
	public void bothAdaptersTellTheTimeAgoInTheSameBuckets()
	{
		// Every entry is placed relative to this one instant. The labels are coarse enough that
		// the few milliseconds the test takes do not move any of them into another bucket.
		long now = System.currentTimeMillis();
		// time sent, label ("" when none); a value under 10^12 is in seconds
		Object[][] table = {{now - 30 * 1000L, "just now"}, {now - 90 * 1000L, "a minute ago"}, {now - 49 * MINUTE, "49 minutes ago"},
				{now - 89 * MINUTE, "an hour ago"}, {now - 5 * HOUR - MINUTE, "5 hours ago"}, {now - 30 * HOUR, "yesterday"},
				{now - 29 * DAY, "29 days ago"}, {now - 31 * DAY, "1 month ago"}, {now - 75 * DAY, "2 months ago"},
				{now / 1000 - 150, "2 minutes ago"}, {now + HOUR, ""}};
		// Each table entry becomes one comment and also one index across the parallel msg,
		// user_ids and time lists of a single NotificationListInfo. The notification adapter is
		// expected to show one row per index of those lists.
		List<DiscussionCommentInfo> comments = new ArrayList<DiscussionCommentInfo>();
		NotificationListInfo notifications = new NotificationListInfo();
		for (Object[] entry : table) {
			comments.add(comment("Asha", "Rao", "", entry[0].toString()));
			notifications.getMsg().add("message");
			notifications.getUser_ids().add("0");
			notifications.getTime().add(entry[0].toString());
		}
		// Both adapters get the same times and must give identical labels. For example, now/1000 −
		// 150 is under 10^12, so it is read as seconds: 150 s ago gives "2 minutes ago". A time
		// one hour in the future gives "".
		CustomAdapterDiscussionComment commentAdapter = new CustomAdapterDiscussionComment(activity, comments);
		NotificationListAdapter notificationAdapter = new NotificationListAdapter(activity, new ArrayList<NotificationListInfo>(Arrays.asList(notifications)));
		for (int i = 0; i < table.length; i++) {
			assertEquals(table[i][1], text(row(commentAdapter, i), R.id.tvCommentTime));
			assertEquals(table[i][1], text(row(notificationAdapter, i), R.id.txtTime));
		}
	}

	@Test
	public void aCommentShowsTheNamesItHasAndAPhotoOrALetterTile()
	{
		// Current time in milliseconds, so none of these rows depends on the time label.
		String time = "" + System.currentTimeMillis();
		CustomAdapterDiscussionComment adapter = new CustomAdapterDiscussionComment(activity, Arrays.asList(comment("Asha", "Rao", "user101.png", time),
				comment("Chen", "", "", time), comment("", "Li", "", time)));
		// Row 0 has both names and a photo, row 1 only a first name, and row 2 only a last name.
		// The expected names are "Asha Rao", "Chen" and "", so a last name without a first name
		// shows nothing.
		View photo = row(adapter, 0), firstOnly = row(adapter, 1), noFirst = row(adapter, 2);
		assertEquals("Asha Rao|Chen|", text(photo, R.id.tvUserNameCommentDF) + "|" + text(firstOnly, R.id.tvUserNameCommentDF) + "|"
				+ text(noFirst, R.id.tvUserNameCommentDF));
		// the photo's placeholder until it loads; a tile drawn for the others
		assertEquals(R.drawable.default_profile_pic, shadowOf(((ImageView) photo.findViewById(R.id.ivProfileCommentDF)).getDrawable()).getCreatedFromResId());
		// Rows without a photo get a drawn tile. In this adapter the tile is checked only as a
		// BitmapDrawable, while the notification test checks for TextDrawable.
		assertTrue(((ImageView) firstOnly.findViewById(R.id.ivProfileCommentDF)).getDrawable() instanceof BitmapDrawable);
		assertTrue(((ImageView) noFirst.findViewById(R.id.ivProfileCommentDF)).getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void aNotificationNamesAKnownSenderWithPhotoOrTileAndShowsTheOrganizerIconOtherwise()
	{
		NotificationListInfo info = new NotificationListInfo();
		// Each sender is id, first name, last name and image. A null first name leaves the sender
		// out of the userData/name maps, which should make the row show the organizer icon and the
		// bare message. Empty names give "  says hi", with the two spaces coming from the empty
		// first and last names.
		String[][] senders = {{"101", "Asha", "Rao", "user101.png"}, {"103", "Chen", "Li", ""}, {"106", "", "", ""}, {"0", null, null, null}};
		for (String[] sender : senders) {
			info.getMsg().add("says hi");
			info.getUser_ids().add(sender[0]);
			info.getTime().add("" + System.currentTimeMillis());
			if (sender[1] != null) {
				info.getUserData().put(sender[0], sender[0]);
				info.getFirstname().put(sender[0], sender[1]);
				info.getLastname().put(sender[0], sender[2]);
				info.getProfile_img().put(sender[0], sender[3]);
			}
		}
		NotificationListAdapter adapter = new NotificationListAdapter(activity, new ArrayList<NotificationListInfo>(Arrays.asList(info)));
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < senders.length; i++) {
			View row = row(adapter, i);
			ImageView tile = (ImageView) row.findViewById(R.id.imgViewProfilePicNA);
			// Which image view is visible decides the description. A visible tile reports whether
			// it is a TextDrawable; otherwise the picture view reports the resource it was created
			// from, by entry name.
			rows.append(text(row, R.id.txtNameMsg)).append(" | ").append(tile.getVisibility() == View.VISIBLE
					? "tile " + (tile.getDrawable() instanceof TextDrawable)
					: "picture " + activity.getResources().getResourceEntryName(shadowOf(((ImageView) row.findViewById(R.id.imgViewProfilePic)).getDrawable()).getCreatedFromResId()))
					.append('\n');
		}
		assertEquals("Asha Rao says hi | picture default_profile_pic\n" + "Chen Li says hi | tile true\n" + "  says hi | tile true\n"
				+ "says hi | picture organizer_notification_icon\n", rows.toString());
	}

	@Test
	public void aBookmarkRowShowsTheAttendeesPhotoOrALetterTile() throws Exception
	{
		// The photo is loaded in the background from the service's domain, so the service must be
		// running before the rows are built. settle then gives the load a second.
		TestService.start();
		BookmarkListUser photo = new BookmarkListUser(), none = new BookmarkListUser();
		photo.setFirstname("Asha");
		photo.setProfile_img("user101.png");
		none.setFirstname("Chen");
		GetBookmarkListAdapter adapter = new GetBookmarkListAdapter(activity, Arrays.asList(photo, none));
		ImageView photoView = (ImageView) row(adapter, 0).findViewById(R.id.ivBookmarkProfile);
		ImageView tileView = (ImageView) row(adapter, 1).findViewById(R.id.ivBookmarkProfile);
		TestService.settle(1000);
		assertTrue(photoView.getDrawable() instanceof BitmapDrawable);
		assertTrue(tileView.getDrawable() instanceof TextDrawable);
	}

	/** A request that the signed-in user 104 sent to 103, at the service's 24-hour time. */
	private static ArrayList<MyAppointmentInfoBeen> sentRequest(String time)
	{
		// User 104 is the sender, which matches the logged_in_user_id the appointment tests save.
		// This makes it a request the signed-in user sent.
		MyAppointmentInfoBeen sent = new MyAppointmentInfoBeen();
		sent.setUser_id("104");
		sent.setRecevier_id("103");
		sent.setTime(time);
		sent.setIs_approved("1");
		return new ArrayList<MyAppointmentInfoBeen>(Arrays.asList(sent));
	}

	@Test
	public void aSentRequestAtNoonShowsPmInBothAppointmentLists()
	{
		GeneralHelper prefs = new GeneralHelper(activity);
		prefs.savePreferences("logged_in_user_id", "104");
		prefs.savePreferences("event_color", "#3F51B5");
		// Times in the 12 o'clock hour must come out as PM in both adapters, not AM.
		assertEquals("12:20 PM", text(row(new MyAppointmentPendingAdapter(activity, sentRequest("12:20:00")), 0), R.id.tvAppointmentTime));
		assertEquals("12:40 PM", text(row(new MyAppointmentApprovedAdapter(activity, sentRequest("12:40:00")), 0), R.id.tvAppointmentTime));
	}

	@Test
	public void theBookmarkFilterKeepsTheNamesContainingTheText() throws Exception
	{
		List<BookmarkListUser> users = new ArrayList<BookmarkListUser>();
		for (String[] name : new String[][] {{"Asha", "Rao"}, {"Ben", "Carter"}, {"Chen", "Li"}}) {
			BookmarkListUser user = new BookmarkListUser();
			user.setFirstname(name[0]);
			user.setLastname(name[1]);
			user.setDesignation("Designer");
			users.add(user);
		}
		// Every user has the same designation, so a match on it would keep all three and would be
		// visible in the table.
		GetBookmarkListAdapter adapter = new GetBookmarkListAdapter(activity, users);
		// case ignored, first and last name together, designation not searched, "" keeps all
		String[][] table = {{"CHEN", "Chen Li"}, {"a r", "Asha Rao"}, {"en", "Ben Carter,Chen Li"}, {"Designer", ""}, {"", "Asha Rao,Ben Carter,Chen Li"}};
		for (String[] entry : table) {
			// The filter publishes its results asynchronously. Idling the main looper for 100 ms
			// lets getCount reflect this query before the rows are read.
			adapter.getFilter().filter(entry[0]);
			TestService.settle(100);
			StringBuilder names = new StringBuilder();
			for (int i = 0; i < adapter.getCount(); i++) {
				names.append(i > 0 ? "," : "").append(text(row(adapter, i), R.id.tvBookmarkName));
			}
			// The query is the assertion message, so a failure names the table entry.
			assertEquals(entry[0], entry[1], names.toString());
		}
	}

	/** The text a row shows in the view: none when the view is hidden. */
	private static String shown(View row, int id)
	{
		// A hidden view counts as empty, so an adapter passes whether it clears a field or hides
		// it.
		return row.findViewById(id).getVisibility() == View.VISIBLE ? text(row, id) : "";
	}

	/** A request from the sender to the signed-in receiver, with the given names, designation, Base64 title and time. */
	private static MyAppointmentInfoBeen received(String id, String sender, String firstname, String lastname, String designation, String title, String time)
	{
		// Receiver 104 is the signed-in user in these tests, and is_approved "0" marks the request
		// as not yet answered.
		MyAppointmentInfoBeen request = new MyAppointmentInfoBeen();
		request.setId(id);
		request.setUser_id(sender);
		request.setRecevier_id("104");
		request.setSender_firstname(firstname);
		request.setSender_lastname(lastname);
		request.setSender_designation(designation);
		request.setMeeting_title(title);
		request.setTime(time);
		request.setIs_approved("0");
		return request;
	}

	@Test
	public void aRecycledRowShowsNothingOfItsEarlierEntry()
	{
		GeneralHelper prefs = new GeneralHelper(activity);
		prefs.savePreferences("logged_in_user_id", "104");
		prefs.savePreferences("event_color", "#3F51B5");
		String time = "" + System.currentTimeMillis();
		DiscussionCommentInfo said = comment("Asha", "Rao", "", time);
		said.setCommentDiscussion("Hello");
		CustomAdapterDiscussionComment comments = new CustomAdapterDiscussionComment(activity, Arrays.asList(said, comment("", "Li", "", time)));
		// Entry 0's row, which holds names and "Hello", is passed back as convertView for entry 1.
		// Entry 1 has no first name and no comment text, so both fields must come out empty rather
		// than keep the old text.
		View row = row(comments, 0);
		comments.getView(1, row, new LinearLayout(activity));
		assertEquals("|", text(row, R.id.tvUserNameCommentDF) + "|" + text(row, R.id.tvUserCommentDF));

		// The first request has every field set, including a Base64 title and a time. The second
		// has all of them empty, so any field the adapter fails to reset shows up in the check.
		ArrayList<MyAppointmentInfoBeen> requests = new ArrayList<MyAppointmentInfoBeen>(Arrays.asList(
				received("1", "101", "Asha", "Rao", "Designer", "SGk=", "10:00:00"), received("2", "102", "", "", "", "", "")));
		for (BaseAdapter adapter : new BaseAdapter[] {new MyAppointmentApprovedAdapter(activity, requests), new MyAppointmentPendingAdapter(activity, requests)}) {
			row = row(adapter, 0);
			adapter.getView(1, row, new LinearLayout(activity));
			assertEquals("|||", shown(row, R.id.tvAppointPersonName) + "|" + shown(row, R.id.tvAppointPersonDesig) + "|"
					+ shown(row, R.id.tvAppointPersonMessage) + "|" + shown(row, R.id.tvAppointmentTime));
		}

		// a row that showed a sent request, recycled for a received one, can answer it again
		MyAppointmentPendingAdapter pending = new MyAppointmentPendingAdapter(activity, new ArrayList<MyAppointmentInfoBeen>(Arrays.asList(
				sentRequest("12:20:00").get(0), requests.get(0))));
		// The row first shows a request sent by user 104, then is reused for a request user 104
		// received. The cancel icon must be visible again and the approve icon enabled.
		row = row(pending, 0);
		pending.getView(1, row, new LinearLayout(activity));
		assertEquals(View.VISIBLE, row.findViewById(R.id.ivCancelAppointment).getVisibility());
		assertTrue(row.findViewById(R.id.ivApprovedAppointment).isEnabled());
	}

	@Test
	public void anAnsweredRequestLeavesTheListThoughItsRowShowsAnotherWhenTheAnswerComes() throws Exception
	{
		// Books two meetings with receiver 102 through the service, so the requests carry real
		// meeting ids for the answer call.
		SetMeetingTest.book("101", "102", "2027-03-18", "09:00 AM");
		SetMeetingTest.book("103", "102", "2027-03-18", "09:20 AM");
		ArrayList<MyAppointmentInfoBeen> requests = new ArrayList<MyAppointmentInfoBeen>();
		for (String sender : new String[] {"101", "103"}) {
			requests.add(received(SetMeetingTest.meeting(sender, "102").getString("id"), sender, "Name", "", "", "", ""));
			// received() sets the receiver to 104; it is changed to 102 to match the user signed
			// in below.
			requests.get(requests.size() - 1).setRecevier_id("102");
		}
		GeneralHelper prefs = new GeneralHelper(activity);
		prefs.savePreferences("logged_in_user_id", "102");
		prefs.savePreferences("event_color", "#3F51B5");
		MyAppointmentPendingAdapter adapter = new MyAppointmentPendingAdapter(activity, requests);
		View row = row(adapter, 0);
		// Approve is clicked on request 101's row, and the row is then reused for request 103
		// before the service answers. After the wait, the list must have dropped 101, not the
		// entry the row now shows.
		row.findViewById(R.id.ivApprovedAppointment).performClick();
		adapter.getView(1, row, new LinearLayout(activity));
		TestService.settle(1000);
		assertEquals(1, requests.size());
		assertEquals("103", requests.get(0).getUser_id());
	}
}
