/*
 * Runs the My Appointments screen end to end under Robolectric. It books three meetings through
 * SetMeetingTest, logs user 104 in through saved preferences, and opens HomeActivity with the
 * notification_meeting extra, which must land on MyAppointmentFragment. The test then finds rows
 * with row, accepts and declines requests, and checks the toasts and the stored approval codes. It
 * also follows row clicks to AttendeeProfile.
 */
package com.zenbetra.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selsalio.social.AttendeeProfile;
import com.selsalio.social.HomeActivity;
import com.selsalio.social.R;
import com.selsalio.social.SetMeetingTest;
import com.selsalio.social.TestService;
import com.zenbetra.social.been.MyAppointmentInfoBeen;
import com.zenbetra.social.helper.GeneralHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My Appointments (drawer position 4) against the event service replacement. */
@RunWith(RobolectricTestRunner.class)
public class MyAppointmentFragmentTest
{
	@Test
	public void listsTheUsersRequestsAndAnswersReceivedOnes() throws Exception
	{
		// Two requests come to user 104, from 105 and from 102, and one goes from 104 to 103; the
		// assertions below expect them as the rows Emil Novak, Ben Carter and Chen Li.
		SetMeetingTest.book("105", "104", "2027-03-17", "10:00 AM");
		SetMeetingTest.book("102", "104", "2027-03-17", "10:20 AM");
		SetMeetingTest.book("104", "103", "2027-03-17", "10:40 AM");
		GeneralHelper prefs = new GeneralHelper(RuntimeEnvironment.getApplication());
		prefs.savePreferences("logged_in_user_id", "104");
		prefs.savePreferences("event_color", "#3F51B5");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("notification_meeting", true);
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		// The lists are read only after the test service has settled; pending should then hold all
		// three bookings and answered one row.
		TestService.settle(1500);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof MyAppointmentFragment);
		ListView pending = (ListView) activity.findViewById(R.id.lvPendingAppointment);
		ListView answered = (ListView) activity.findViewById(R.id.lvApprovedAppointment);
		assertEquals(3, pending.getAdapter().getCount());
		assertEquals(1, answered.getAdapter().getCount());

		View sent = row(activity, pending, "Chen Li");
		// A request the user sent shows no decline button and a disabled accept button.
		assertEquals(View.GONE, sent.findViewById(R.id.ivCancelAppointment).getVisibility());
		assertFalse(sent.findViewById(R.id.ivApprovedAppointment).isEnabled());

		row(activity, pending, "Emil Novak").findViewById(R.id.ivApprovedAppointment).performClick();
		TestService.settle(1000);
		assertEquals("Successfully accepted", ShadowToast.getTextOfLatestToast());
		// Accepting sets the stored meeting's is_approved to 1; declining, below, sets it to 2.
		assertEquals("1", SetMeetingTest.meeting("105", "104").getString("is_approved"));
		row(activity, pending, "Ben Carter").findViewById(R.id.ivCancelAppointment).performClick();
		TestService.settle(1000);
		assertEquals("Successfully declined", ShadowToast.getTextOfLatestToast());
		assertEquals("2", SetMeetingTest.meeting("102", "104").getString("is_approved"));
		// Both answered requests leave the pending list: 3 rows less the accepted and the declined
		// one leaves only Chen Li's.
		assertEquals(1, pending.getAdapter().getCount());

		row(activity, answered, "Asha Rao").performClick();
		Intent profile = shadowOf(activity).getNextStartedActivity();
		assertEquals(AttendeeProfile.class.getName(), profile.getComponent().getClassName());
		assertEquals("101", ((MyAppointmentInfoBeen) profile.getParcelableExtra("attendee_approved_list_pref")).getUser_id());
		row(activity, pending, "Chen Li").findViewById(R.id.ivAppointPersonProfileNA).performClick();
		// For a sent request the profile icon passes the same extra, whose receiver id 103 is the
		// person asked.
		assertEquals("103", ((MyAppointmentInfoBeen) shadowOf(activity).getNextStartedActivity().getParcelableExtra("attendee_approved_list_pref")).getRecevier_id());
	}

	/** The row of the list that shows the given name, after laying the screen out. */
	private static View row(HomeActivity activity, ListView list, String name)
	{
		// Lays out the whole window at a fixed 480 by 1600 pixels on every call, because a
		// ListView holds child views only for rows placed by layout; laying out again after accept
		// or decline picks up the changed adapter.
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 1600);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (((TextView) list.getChildAt(i).findViewById(R.id.tvAppointPersonName)).getText().toString().equals(name)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + name);
	}
}
