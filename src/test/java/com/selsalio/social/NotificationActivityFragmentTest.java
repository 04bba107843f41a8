/*
 * Follows the notification bell from the home screen. User 101 is logged in and marked registered,
 * and HomeActivity is built and settled. The bell click's recorded intent is then used to build
 * NotificationActivityFragment, and the rows of its list are read back. Finally back is pressed,
 * and the resulting intent builds a new HomeActivity, whose shown fragment is checked.
 */
package com.selsalio.social;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UsaerLoginPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityFragmentTest
{
	@Test
	public void theBellListsTheEventsNotificationsNewestFirst() throws Exception
	{
		TestService.start();
		new GeneralHelper(RuntimeEnvironment.getApplication()).savePreferences("logged_in_user_id", "101");
		// Sets the registration flag that sign-in otherwise stores.
		new UsaerLoginPreferenceUtil(RuntimeEnvironment.getApplication()).saveRegisterCompleately(true);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		TestService.settle(500);
		home.findViewById(R.id.ivNotification).performClick();
		// Robolectric only records this intent, so the next line builds the notification screen
		// from it by hand.
		Intent bell = shadowOf(home).getNextStartedActivity();
		NotificationActivityFragment activity = Robolectric.buildActivity(NotificationActivityFragment.class, bell).setup().get();
		TestService.settle(800);

		ListView list = (ListView) activity.findViewById(R.id.lvNotification);
		// Lays out the adapter's rows as ListView children, which getChildCount and getChildAt
		// need; without it the loop sees no rows.
		shadowOf(list).populateItems();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Each line records the message, then tile when the tile view is visible and picture
			// otherwise, then whether the time text ends in " ago".
			rows.append(((TextView) row.findViewById(R.id.txtNameMsg)).getText())
					.append(row.findViewById(R.id.imgViewProfilePicNA).getVisibility() == View.VISIBLE ? " | tile | " : " | picture | ")
					.append(((TextView) row.findViewById(R.id.txtTime)).getText().toString().endsWith(" ago")).append('\n');
		}
		// the organizer's row shows its icon in the picture view
		assertEquals("Chen Li is looking for designers to meet on day one. | tile | true\n"
				+ "Ben Carter posted a new topic in the discussion forum. | picture | true\n"
				+ "Welcome to Harbour Tech Summit 2027! The agenda is now online. | picture | true\n", rows.toString());
		// The third row's picture came from a resource, and the drawable's shadow records which
		// one.
		assertEquals(R.drawable.organizer_notification_icon,
				shadowOf(((android.widget.ImageView) list.getChildAt(2).findViewById(R.id.imgViewProfilePic)).getDrawable()).getCreatedFromResId());

		// home was finished when the bell opened this screen: back starts it anew on Event Info
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		Intent back = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
		// Built from the intent that back produced, which is what makes the new home screen show
		// EventInfoFragment in container_body.
		HomeActivity again = Robolectric.buildActivity(HomeActivity.class, back).setup().get();
		assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof com.zenbetra.fragments.EventInfoFragment);
	}
}
