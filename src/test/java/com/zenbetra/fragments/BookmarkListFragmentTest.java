/*
 * Robolectric tests of the bookmark list inside HomeActivity, with data from the event service
 * replacement. The bookmarks helper signs a user in through preferences, marks registration
 * complete, creates the activity only when none is passed in, opens the bookmark list from the
 * drawer and waits for it to load. One test covers user 101's three bookmarks, the toolbar search
 * filter, opening a bookmarked attendee's profile and the exit confirmation on back. The other
 * covers the empty and refused states and a reload after signing in.
 */
package com.zenbetra.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selsalio.social.AttendeeProfile;
import com.selsalio.social.HomeActivity;
import com.selsalio.social.R;
import com.selsalio.social.TestService;
import com.zenbetra.social.been.BookmarkListUser;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UsaerLoginPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookmarkListFragmentTest
{
	/** Opens the bookmark list (second drawer list, position 2) for the given user. */
	private static HomeActivity bookmarks(HomeActivity activity, String userId) throws Exception
	{
		// The list is loaded from the service, so it must be running before the activity asks for
		// it.
		TestService.start();
		new GeneralHelper(RuntimeEnvironment.getApplication()).savePreferences("logged_in_user_id", userId);
		// Registration is marked complete so the home screen is used as a registered user's.
		new UsaerLoginPreferenceUtil(RuntimeEnvironment.getApplication()).saveRegisterCompleately(true);
		// Passing an existing activity switches the user on the same screen instead of starting a
		// new one. The 500 ms wait lets the new activity's own startup requests finish first.
		if (activity == null) {
			activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
			TestService.settle(500);
		}
		// The flag is set before the selection is made, so position 2 is taken from the second
		// drawer list.
		HomeActivity.flag = 1;
		activity.onDrawerItemSelected(null, 2);
		// 800 ms for the bookmark request to return and the list or the empty views to be shown.
		TestService.settle(800);
		return activity;
	}

	@Test
	public void listsFiltersAndOpensTheBookmarksAndAsksBeforeExiting() throws Exception
	{
		HomeActivity activity = bookmarks(null, "101");
		ListView list = (ListView) activity.findViewById(R.id.lvUserBookmark);
		// The service holds three bookmarks for user 101.
		assertEquals(3, list.getAdapter().getCount());

		// Back shows a confirmation dialog instead of finishing. Only its positive button finishes
		// the activity, once settle(0) has idled the main looper.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertFalse(activity.isFinishing());
		dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
		TestService.settle(0);
		assertTrue(activity.isFinishing());

		// The query is set without submitting, so the match comes from the text filter alone. The
		// 200 ms wait lets the asynchronous filter publish its result.
		MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.df_search);
		search.expandActionView();
		((SearchView) search.getActionView()).setQuery("ben", false);
		TestService.settle(200);
		assertEquals(1, list.getAdapter().getCount());
		// Makes the ListView create its item views, so getChildAt(0) returns the filtered row.
		shadowOf(list).populateItems();
		View row = list.getChildAt(0);
		assertEquals("Ben Carter Software Engineer Bluefin Systems", ((TextView) row.findViewById(R.id.tvBookmarkName)).getText() + " "
				+ ((TextView) row.findViewById(R.id.tvBookmarkDesignation)).getText() + " " + ((TextView) row.findViewById(R.id.tvBookmarkOrganization)).getText());
		// Tapping the row starts AttendeeProfile with the tapped BookmarkListUser as a parcelable
		// extra under that key; the service gives Ben Carter the id 102.
		row.performClick();
		Intent profile = shadowOf(activity).getNextStartedActivity();
		assertEquals(AttendeeProfile.class.getName(), profile.getComponent().getClassName());
		assertEquals("102", profile.<BookmarkListUser>getParcelableExtra("attendee_bookmark_list_pref").getUser_id());
	}

	@Test
	public void anEmptyListShowsTheNoBookmarkViewAndARefusalTheSignInView() throws Exception
	{
		// User 103 has no bookmarks, which must show the no-bookmark view and not the sign-in one.
		HomeActivity activity = bookmarks(null, "103");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linearNotDataBookmark).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.linearNotDataBookmarkLogin).getVisibility());
		// The service refuses user 999, which must show the sign-in view and hide both the list
		// and the no-bookmark view.
		bookmarks(activity, "999");
		assertEquals(View.GONE, activity.findViewById(R.id.linearNotDataBookmark).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linearNotDataBookmarkLogin).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.lvUserBookmark).getVisibility());
		// signed in and back on the same screen, its reload with bookmarks shows the list again
		new GeneralHelper(RuntimeEnvironment.getApplication()).savePreferences("logged_in_user_id", "101");
		// Calling onResume on the fragment in container_body2 by hand stands for returning to the
		// screen. Its reload picks up the newly saved user 101.
		activity.getSupportFragmentManager().findFragmentById(R.id.container_body2).onResume();
		TestService.settle(800);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.lvUserBookmark).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.linearNotDataBookmarkLogin).getVisibility());
	}
}
