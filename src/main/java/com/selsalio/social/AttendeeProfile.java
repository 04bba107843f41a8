/*
 * onCreate picks one of three parcelable extras, shows that person through show, and copies the
 * same object into the SetMeeting intent under a key that tells SetMeeting which source it came
 * from. The checks run in order: the appointment key, then the discussion key, and otherwise the
 * bookmark key is used. The intent is built once in onCreate and started on each tap of Set
 * Meeting.
 */
package com.selsalio.social;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.social.been.BookmarkListUser;
import com.zenbetra.social.been.DiscussionCommentInfo;
import com.zenbetra.social.been.MyAppointmentInfoBeen;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;
import com.zenbetra.social.imageloader.ImageLoader;

/**
 * Profile of another attendee: photo, name and designation of the person it was started with (a
 * meeting request, a discussion comment or a bookmark row). Set Meeting opens SetMeeting for them.
 */
public class AttendeeProfile extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_attendee_profile);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Bundle extras = getIntent().getExtras();
		// Created before the branches because each branch adds its own extra to it; it is final so
		// the click listener can capture it.
		final Intent setMeeting = new Intent(this, SetMeeting.class);
		if (extras.containsKey("attendee_approved_list_pref")) {
			MyAppointmentInfoBeen been = extras.getParcelable("attendee_approved_list_pref");
			// The other side of the request: its sender when the logged-in user received it
			if (new GeneralHelper(this).loadPreferences("logged_in_user_id").equalsIgnoreCase(been.getRecevier_id())) {
				show(been.getSender_firstname(), been.getSender_lastname(), been.getSender_designation(), been.getSender_profile_img());
			} else {
				show(been.getReceiver_firstname(), been.getReceiver_lastname(), been.getReceiver_designation(), been.getReceiver_profile_img());
			}
			// The whole appointment is passed on, not only the side shown on this screen.
			setMeeting.putExtra("appointment_attendee_set_meeting", been);
		} else if (extras.containsKey("attendee_discussion_comment_pref")) {
			DiscussionCommentInfo comment = extras.getParcelable("attendee_discussion_comment_pref");
			// No designation is read from the comment, so that line shows empty text.
			show(comment.getFirstname(), comment.getLastname(), "", comment.getProfile_img());
			setMeeting.putExtra("attendee_discussion_comment_set_meeting", comment);
		} else {
			BookmarkListUser user = extras.getParcelable("attendee_bookmark_list_pref");
			show(user.getFirstname(), user.getLastname(), user.getDesignation(), user.getProfile_img());
			setMeeting.putExtra("bookmark_attendee_set_appointment", user);
		}

		findViewById(R.id.tvSetMeeting).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(setMeeting);
			}
		});
	}

	/**
	 * Joins the names with a space and trims, so first name "Ann" with an empty last name shows as
	 * "Ann" rather than "Ann ".
	 */
	private void show(String firstname, String lastname, String designation, String profileImage) {
		((TextView) findViewById(R.id.tvAttendeeName)).setText((firstname + " " + lastname).trim());
		((TextView) findViewById(R.id.tvAttendeeDesignation)).setText(designation);
		// An empty image name skips loading and leaves the image view as the layout set it; a
		// non-empty one is appended to the profile image base URL and loaded into
		// ivAttendeeProfile.
		if (!profileImage.isEmpty()) {
			new ImageLoader(this).DisplayImage(UtilityEventApp.URL_FOR_DOWNLOAD_PROFILE_IMAGE + profileImage,
					(ImageView) findViewById(R.id.ivAttendeeProfile), false, null, false, R.drawable.default_profile_pic);
		}
	}
}
