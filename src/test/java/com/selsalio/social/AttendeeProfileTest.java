/*
 * Starts AttendeeProfile once for each kind of person it accepts, passing that person as a
 * Parcelable extra under its own preference key. For each one it checks the name and designation
 * the screen shows. It then checks that Set Meeting starts SetMeeting and hands on an object of
 * the same class under a key that depends on the kind.
 */
package com.selsalio.social;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.TextView;

import com.zenbetra.social.been.BookmarkListUser;
import com.zenbetra.social.been.DiscussionCommentInfo;
import com.zenbetra.social.been.MyAppointmentInfoBeen;
import com.zenbetra.social.helper.GeneralHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** AttendeeProfile with each of the three people it can be started with, and its Set Meeting action. */
@RunWith(RobolectricTestRunner.class)
public class AttendeeProfileTest
{
	@Test
	public void showsThePersonAndSetMeetingPassesThemOn() throws Exception
	{
		// The signed-in id 101 equals the request's receiver id, so the expected name and
		// designation are the sender's (Ben Carter, Software Engineer), not the receiver Asha's.
		new GeneralHelper(RuntimeEnvironment.getApplication()).savePreferences("logged_in_user_id", "101");
		MyAppointmentInfoBeen request = new MyAppointmentInfoBeen();
		request.setUser_id("102");
		request.setRecevier_id("101");
		request.setSender_firstname("Ben");
		request.setSender_lastname("Carter");
		request.setSender_designation("Software Engineer");
		request.setReceiver_firstname("Asha");
		check("attendee_approved_list_pref", request, "Ben Carter", "Software Engineer", "appointment_attendee_set_meeting");

		// No designation is set on the comment, so an empty designation text is expected.
		DiscussionCommentInfo comment = new DiscussionCommentInfo();
		comment.setFirstname("Chen");
		comment.setLastname("Li");
		check("attendee_discussion_comment_pref", comment, "Chen Li", "", "attendee_discussion_comment_set_meeting");

		BookmarkListUser bookmark = new BookmarkListUser();
		bookmark.setFirstname("Dana");
		bookmark.setLastname("Ortiz");
		bookmark.setDesignation("CTO");
		check("attendee_bookmark_list_pref", bookmark, "Dana Ortiz", "CTO", "bookmark_attendee_set_appointment");
	}

	/**
	 * Builds the activity through setup(), which runs create, start and resume, with the person
	 * under the key. It reads the two text views, clicks Set Meeting and takes the intent the
	 * shadow recorded. assertSame compares only the classes of the sent and received extras, not
	 * their identity or fields.
	 */
	private static void check(String key, Parcelable person, String name, String designation, String setMeetingKey)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendeeProfile.class).putExtra(key, person);
		AttendeeProfile activity = Robolectric.buildActivity(AttendeeProfile.class, intent).setup().get();
		assertEquals(name, ((TextView) activity.findViewById(R.id.tvAttendeeName)).getText().toString());
		assertEquals(designation, ((TextView) activity.findViewById(R.id.tvAttendeeDesignation)).getText().toString());
		activity.findViewById(R.id.tvSetMeeting).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SetMeeting.class.getName(), started.getComponent().getClassName());
		assertSame(person.getClass(), started.getParcelableExtra(setMeetingKey).getClass());
	}
}
