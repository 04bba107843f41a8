package com.selsalio.social;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbetra.social.been.AttendeeInfo;
import com.zenbetra.social.been.BookmarkListUser;
import com.zenbetra.social.been.DiscussionCommentInfo;
import com.zenbetra.social.been.DiscussionForumInfo;
import com.zenbetra.social.been.FetchAllNote;
import com.zenbetra.social.been.MutualFriends;
import com.zenbetra.social.been.MyAppointmentInfoBeen;
import com.zenbetra.social.been.PollInfo;
import com.zenbetra.social.been.ScheduleQuestionPopular;
import com.zenbetra.social.been.ScheduleQuestionRecent;
import com.zenbetra.social.been.SetMeetingInfo;
import com.zenbetra.social.helper.GeneralHelper;
import com.hubiloevetnapp.social.async.SetMeetingAsync;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Screen for requesting a meeting in a chosen time slot. The slot TextViews double as the slot
 * labels, and their background colour shows each slot's state.
 */
public class SetMeeting extends AppCompatActivity implements View.OnClickListener {
    private GeneralHelper generalHelper;
    private Activity activity;
    private Typeface typeFace;
    private SharedPreferences preference;
    private SharedPreferences.Editor editor;
    private String user_id;
    int tag, getTag;
    private String dateSelected;
    private Dialog dialogSetMeeting;
    /**
     * Label of the slot the user picked. The success callback compares it with each slot's text,
     * so it must be set before the request is sent and must match the slot text exactly.
     */
    private String timeCanceled;
    private BookmarkListUser bookmarkListUser = new BookmarkListUser();
    private FetchAllNote fetchAllNote = new FetchAllNote();
    private ScheduleQuestionPopular scheduleQuestionPopular = new ScheduleQuestionPopular();
    private ScheduleQuestionRecent scheduleQuestionRecent = new ScheduleQuestionRecent();
    private DiscussionForumInfo discussionForuInfo = new DiscussionForumInfo();
    private DiscussionCommentInfo discussionCommentInfo = new DiscussionCommentInfo();
    private MutualFriends mutualFriends = new MutualFriends();
    private PollInfo pollInfo = new PollInfo();
    private MyAppointmentInfoBeen appointmentInfoBeen = new MyAppointmentInfoBeen();
    /**
     * Starts empty and is never replaced, so code that reads it need not check for null.
     */
    private ArrayList<String> cancel_time = new ArrayList<>();

    private String eventStartDate = "";
    private ArrayList<Date> arraydate = new ArrayList<>();
    /**
     * Unlike the lists above, this starts null until it is assigned.
     */
    private ArrayList<String> requestTime;
    private AttendeeInfo attendeeInfo;
    private ArrayList<String> arrayReceiverUserId = new ArrayList<>();
    private ArrayList<String> arrayUserId = new ArrayList<>();
    /**
     * Starts null until it is assigned.
     */
    private HashMap<String, String> approvedMap;

    private String eventEndDate = "";
    private LinearLayout linDateAppointment;
    private TextView tvMonthAppointment, tv10PM, tv11PM, tv12PM;
    private TextView tv10_12, tv12_02, tv02_04, tv04_06, tv06_08, tv08_10, tv1120PM, tv1220PM, tv1040PM, tv1140PM, tv1240PM, tv01PM,
            tv0320PM, tv0420PM, tv0520PM, tv0620PM, tv0720PM, tv0820PM, tv0920PM, tv0120PM, tv0220PM, tv0340PM, tv0440PM, tv0540PM,
            tv0640PM, tv0740PM, tv0840PM, tv0940PM, tv1020PM, tv0140PM, tv0240PM, tv03PM,
            tv02PM, tv04PM, tv05PM, tv06PM, tv07PM, tv08PM, tv09PM;


    // On a successful request, marks the requested slot as pending; the dialog is closed either way.
    private SetMeetingAsync.SetMeetingInterface setMeetingInterface = new SetMeetingAsync.SetMeetingInterface() {
        @Override
        public void getMeetingResponse(SetMeetingInfo setMeetingInfo) {
            // getStatus() is dereferenced directly, so the response must always carry a status.
            // Case is ignored, so "success" and "SUCCESS" count too; any other value, including an
            // empty one, takes the failure branch.
            if (setMeetingInfo.getStatus().equalsIgnoreCase("Success")) {
                // activity supplies both the toast context and the colour resource here, so it
                // must be assigned before any request completes.
                Toast.makeText(activity, "Your meeting request has been sent successfully", Toast.LENGTH_SHORT).show();
                // Every slot below is tested with its own if and none exits early, so any slot
                // whose label equals timeCanceled turns pending, and two slots sharing a label
                // would both change. getText() returns a CharSequence, and the match relies on its
                // equals(): a String-backed label matches, but a styled (Spanned) label does not
                // match the same characters. A null timeCanceled matches no slot, so the success
                // toast still shows but nothing turns pending.
                if (tv10PM.getText().equals(timeCanceled))
                    tv10PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv1020PM.getText().equals(timeCanceled))
                    tv1020PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv1040PM.getText().equals(timeCanceled))
                    tv1040PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv11PM.getText().equals(timeCanceled))
                    tv11PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv1120PM.getText().equals(timeCanceled))
                    tv1120PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv1140PM.getText().equals(timeCanceled))
                    tv1140PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv12PM.getText().equals(timeCanceled))
                    tv12PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv1220PM.getText().equals(timeCanceled))
                    tv1220PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv1240PM.getText().equals(timeCanceled))
                    tv1240PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv01PM.getText().equals(timeCanceled))
                    tv01PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0120PM.getText().equals(timeCanceled))
                    tv0120PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0140PM.getText().equals(timeCanceled))
                    tv0140PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv02PM.getText().equals(timeCanceled))
                    tv02PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0220PM.getText().equals(timeCanceled))
                    tv0220PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0240PM.getText().equals(timeCanceled))
                    tv0240PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv03PM.getText().equals(timeCanceled))
                    tv03PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0320PM.getText().equals(timeCanceled))
                    tv0320PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0340PM.getText().equals(timeCanceled))
                    tv0340PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv04PM.getText().equals(timeCanceled))
                    tv04PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0420PM.getText().equals(timeCanceled))
                    tv0420PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0440PM.getText().equals(timeCanceled))
                    tv0440PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv05PM.getText().equals(timeCanceled))
                    tv05PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0520PM.getText().equals(timeCanceled))
                    tv0520PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0540PM.getText().equals(timeCanceled))
                    tv0540PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv06PM.getText().equals(timeCanceled))
                    tv06PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0620PM.getText().equals(timeCanceled))
                    tv0620PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0640PM.getText().equals(timeCanceled))
                    tv0640PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv07PM.getText().equals(timeCanceled))
                    tv07PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0720PM.getText().equals(timeCanceled))
                    tv0720PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0740PM.getText().equals(timeCanceled))
                    tv0740PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv08PM.getText().equals(timeCanceled))
                    tv08PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0820PM.getText().equals(timeCanceled))
                    tv0820PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0840PM.getText().equals(timeCanceled))
                    tv0840PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv09PM.getText().equals(timeCanceled))
                    tv09PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0920PM.getText().equals(timeCanceled))
                    tv0920PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));
                if (tv0940PM.getText().equals(timeCanceled))
                    tv0940PM.setBackgroundColor(activity.getResources().getColor(R.color.pending_slot));

                // Closed only after the slot is marked, so the dialog stays open while the colours
                // change. dialogSetMeeting must already be assigned when the response arrives.
                dialogSetMeeting.dismiss();
            } else {
                // The failure text comes straight from the response message. No slot colour
                // changes, so the grid keeps its previous state.
                Toast.makeText(activity, setMeetingInfo.getMessage(), Toast.LENGTH_SHORT).show();
                dialogSetMeeting.dismiss();
            }

        }
    };

}
