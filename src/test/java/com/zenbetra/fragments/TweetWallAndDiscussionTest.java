/*
 * Opens two drawer screens of HomeActivity as user 101 through open: the tweet wall at position 6
 * and the forum at 7. Their rows are then checked against what the test service supplies. Each row
 * is flattened by text into one line of fields joined by " | ", so a single equality check reports
 * every mismatch.
 */
package com.zenbetra.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selsalio.social.AttendeeProfile;
import com.selsalio.social.HomeActivity;
import com.selsalio.social.R;
import com.selsalio.social.TestService;
import com.zenbetra.social.been.DiscussionCommentInfo;
import com.zenbetra.social.helper.GeneralHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TweetWallAndDiscussionTest
{
	/** Opens the home screen (which stores the event's name) and then the main drawer list's position. */
	private static HomeActivity open(int position) throws Exception
	{
		TestService.start();
		new GeneralHelper(RuntimeEnvironment.getApplication()).savePreferences("logged_in_user_id", "101");
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		TestService.settle(500);
		// The static flag outlives each test's activity, so it is set back to 0 before the drawer
		// item is chosen.
		HomeActivity.flag = 0;
		activity.onDrawerItemSelected(null, position);
		TestService.settle(1000);
		return activity;
	}

	private static String text(View row, int id)
	{
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void theTweetWallShowsTheTweetsAboutTheEvent() throws Exception
	{
		ListView list = (ListView) open(6).findViewById(R.id.lvTweets);
		// Robolectric's populateItems creates a child view for every adapter item without a layout
		// pass, so getChildCount covers all tweets.
		shadowOf(list).populateItems();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// The date is compared without any trailing comma, and the last field records only
			// whether the picture view is visible: the first tweet has none and the second has
			// one.
			rows.append(text(row, R.id.tvTweetsName)).append(" | ").append(text(row, R.id.tvTweetsText)).append(" | ")
					.append(text(row, R.id.tvTweetDate).replaceFirst(",$", "")).append(" | ").append(row.findViewById(R.id.ivTweetImage).getVisibility() == View.VISIBLE).append('\n');
		}
		assertEquals("@ashabuilds | Counting the days to Harbour Tech Summit 2027! Who else is going? | Dec 2, 2026 | false\n"
				+ "@harboursummit | The venue for Harbour Tech Summit 2027 is ready. Look at this hall! | Dec 11, 2026 | true\n", rows.toString());

		// where the locale's date and time take fewer than three words, the row shows them whole
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.CHINA);
		try {
			// getView with no recycled view builds a fresh row, so the date is formatted under the
			// Chinese locale and starts with the year, where the default locale starts with the
			// month.
			assertTrue(text(list.getAdapter().getView(0, null, list), R.id.tvTweetDate).startsWith("2026"));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void theForumListsTheChosenTopicsCommentsWhichOpenTheirAuthors() throws Exception
	{
		HomeActivity activity = open(7);
		ListView topics = (ListView) activity.findViewById(R.id.lvDiscussionTopics);
		// Joining the first topic and the count, 2, into one string lets a single assertion check
		// both.
		assertEquals("Best talks on day one? 2", topics.getAdapter().getItem(0) + " " + topics.getAdapter().getCount());
		topics.performItemClick(null, 0, 0);
		TestService.settle(800);

		ListView comments = (ListView) activity.findViewById(R.id.lvDiscussionComments);
		shadowOf(comments).populateItems();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < comments.getChildCount(); i++) {
			View row = comments.getChildAt(i);
			// Comment times are relative and move with the clock, so only the " ago" ending is
			// checked.
			rows.append(text(row, R.id.tvUserNameCommentDF)).append(" | ").append(text(row, R.id.tvUserCommentDF)).append(" | ")
					.append(text(row, R.id.tvCommentTime).endsWith(" ago")).append('\n');
		}
		assertEquals("Asha Rao | The opening keynote, for sure. | true\n" + "Chen Li | The design systems workshop after lunch. | true\n"
				+ "Dana Ortiz | Anything about robotics! | true\n", rows.toString());
		comments.getChildAt(1).performClick();
		Intent profile = shadowOf(activity).getNextStartedActivity();
		assertEquals(AttendeeProfile.class.getName(), profile.getComponent().getClassName());
		// Clicking the second comment, Chen Li's, hands its DiscussionCommentInfo to
		// AttendeeProfile with user id 103.
		assertEquals("103", profile.<DiscussionCommentInfo>getParcelableExtra("attendee_discussion_comment_pref").getUser_id());
	}
}
