/*
 * Shows a grid of meeting time slots for each day of an event and lets the logged-in user ask
 * another attendee for a meeting in one of them. onCreate takes the other attendee's id from
 * whichever known intent extra is present. MyAppointmentAsync then fetches that attendee's
 * meetings and cancelled times, fills the shared lists requestTime, approvedMap, arrayUserId,
 * arrayReceiverUserId and cancel_time, and calls dateContainer to build one button per event day.
 * For the day shown, cancelTimeSlot and then approvePendingSlots colour each slot label and enable
 * or disable it by matching its text against converted times. Tapping a day resets the labels and
 * starts MyAppointmentForDateAsync, which fetches again and recolours through
 * approvePendingSlotsClick. Tapping an enabled slot opens setMeetingPop, whose save button calls
 * setMeeting, and setMeetingInterface marks the slot pending when the request succeeds.
 */
package com.selsalio.social;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hubiloevetnapp.social.async.SetMeetingAsync;
import com.nectarbits.activityindicator.ActivityIndicator;
import com.zenbetra.social.been.AttendeeInfo;
import com.zenbetra.social.been.BookmarkListUser;
import com.zenbetra.social.been.DiscussionCommentInfo;
import com.zenbetra.social.been.DiscussionForumInfo;
import com.zenbetra.social.been.FetchAllNote;
import com.zenbetra.social.been.MutualFriends;
import com.zenbetra.social.been.MyAppointmentInfo;
import com.zenbetra.social.been.MyAppointmentInfoBeen;
import com.zenbetra.social.been.PollInfo;
import com.zenbetra.social.been.ScheduleQuestionPopular;
import com.zenbetra.social.been.ScheduleQuestionRecent;
import com.zenbetra.social.been.SetMeetingInfo;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.InternetReachability;
import com.zenbetra.social.helper.UtilityEventApp;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for all 36 slot labels registered in onCreate; onClick dispatches on
 * the view id. Date buttons get their own anonymous listeners in dateContainer.
 */
public class SetMeeting extends AppCompatActivity implements View.OnClickListener {
    /**
     * Built in onCreate around this activity. It loads the shared typeface and the stored values
     * read all through the class, such as event_color, the event dates and logged_in_user_id.
     */
    private GeneralHelper generalHelper;
    /**
     * The same object as this, kept as an Activity for toasts, the dialog, resource lookups and
     * the two AsyncTask constructors.
     */
    private Activity activity;
    private Typeface typeFace;
    private SharedPreferences preference;
    private SharedPreferences.Editor editor;
    /**
     * Id of the attendee the meeting is requested with, chosen in onCreate from the intent extras.
     * It stays null when no known extra key is present. setMeeting sends it as target_id and both
     * appointment fetches send it as user_id.
     */
    private String user_id;
    /**
     * getTag receives the index of the last tapped date button from the date click handler.
     */
    int tag, getTag;
    /**
     * Day whose slots are shown, as yyyy-MM-dd text with English digits. dateContainer sets it to
     * the first event day and the date click handler to the tapped day. It is null until the first
     * appointment response builds the date strip, so a slot tapped before then passes null to
     * setMeetingPop.
     */
    private String dateSelected;
    /**
     * Replaced on each setMeetingPop call. The cancel and close buttons and setMeetingInterface
     * all dismiss whichever dialog was opened last.
     */
    private Dialog dialogSetMeeting;
    /**
     * Text of the slot label the latest request was sent for. setMeeting stores it because the
     * response handed to setMeetingInterface does not say which label to mark.
     */
    private String timeCanceled;
    /**
     * These parcelable holders are placeholders; onCreate replaces at most one of them, the one
     * whose intent key is present, and reads only its user id.
     */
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
     * Filled from the cancel_time arrays of both appointment responses and read by cancelTimeSlot.
     * Neither task clears it, so each response appends its entries again; marking a slot cancelled
     * twice leaves it the same, so repeated entries change nothing on screen.
     */
    private ArrayList<String> cancel_time = new ArrayList<>();

    /**
     * Event start as stored under event_start_date. getDates parses it with yyyy-MM-dd, so that is
     * the form it must have.
     */
    private String eventStartDate = "";
    /**
     * One Date per event day, start through end inclusive, appended by MyAppointmentAsync.
     * dateContainer builds one button per element and uses the element's index as the button tag.
     */
    private ArrayList<Date> arraydate = new ArrayList<>();
    /**
     * request_time of each meetingList entry in response order, each split by the slot methods
     * into a date and a time. It is null until the first response is parsed, so
     * approvePendingSlots and approvePendingSlotsClick must only run after that.
     */
    private ArrayList<String> requestTime;
    /**
     * Set only when the attendee_set_appointment extra is present.
     */
    private AttendeeInfo attendeeInfo;
    /**
     * receiver_user_id of each meetingList entry. The slot methods read index i of this list,
     * arrayUserId and requestTime together, so each entry must supply all three fields for one
     * index to describe one meeting.
     */
    private ArrayList<String> arrayReceiverUserId = new ArrayList<>();
    /**
     * Sender id of each entry, taken from the response's user_id field. MyAppointmentAsync appends
     * to this list; MyAppointmentForDateAsync replaces it first and then appends.
     */
    private ArrayList<String> arrayUserId = new ArrayList<>();
    /**
     * Maps each full request_time string to its is_approved value, where "1" means approved. Two
     * entries with the same request_time share one key, so the flag of the later entry is read for
     * both.
     */
    private HashMap<String, String> approvedMap;

    /**
     * Event end as stored under event_end_date, parsed with the same yyyy-MM-dd pattern as the
     * start.
     */
    private String eventEndDate = "";
    /**
     * Container that dateContainer appends one row per event day to.
     */
    private LinearLayout linDateAppointment;
    /**
     * tvMonthAppointment shows the month name of the selected day. The other three are slot labels
     * declared apart from the rest but handled the same way.
     */
    private TextView tvMonthAppointment, tv10PM, tv11PM, tv12PM;
    /**
     * The six tvXX_YY views are only styled in onCreate, bold and in the event colour. The other
     * 36 are slot labels: a label reacts to a time only when the formatted hh:mm aa string equals
     * its text exactly.
     */
    private TextView tv10_12, tv12_02, tv02_04, tv04_06, tv06_08, tv08_10, tv1120PM, tv1220PM, tv1040PM, tv1140PM, tv1240PM, tv01PM,
            tv0320PM, tv0420PM, tv0520PM, tv0620PM, tv0720PM, tv0820PM, tv0920PM, tv0120PM, tv0220PM, tv0340PM, tv0440PM, tv0540PM,
            tv0640PM, tv0740PM, tv0840PM, tv0940PM, tv1020PM, tv0140PM, tv0240PM, tv03PM,
            tv02PM, tv04PM, tv05PM, tv06PM, tv07PM, tv08PM, tv09PM;


    // On a successful request, marks the requested slot as pending; the dialog is closed either way.
    private SetMeetingAsync.SetMeetingInterface setMeetingInterface = new SetMeetingAsync.SetMeetingInterface() {
        @Override
        public void getMeetingResponse(SetMeetingInfo setMeetingInfo) {
            // The status is compared with Success ignoring case. Any other status, including a
            // missing one, goes to the else branch and shows the server's own message.
            if (setMeetingInfo.getStatus().equalsIgnoreCase("Success")) {
                Toast.makeText(activity, "Your meeting request has been sent successfully", Toast.LENGTH_SHORT).show();
                // Every label is compared with timeCanceled in turn, so every label with that text
                // is coloured. Only the background changes: the label stays enabled and its text
                // colour is left as it was.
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
                // These checks are independent ifs, so their order does not matter; the 12 and 1
                // labels are simply tested after the 10 and 11 ones.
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
                // The comparison is exact and case-sensitive: a label whose text differs from
                // timeCanceled by a space or by letter case is left alone.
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
                // Evening labels follow the same rule; at most the labels whose text equals the
                // stored time change colour.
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

                // The dialog is dismissed here, after the response, so it stays open while the
                // request is in flight.
                dialogSetMeeting.dismiss();
            } else {
                // Shows the server's message and closes the dialog; no label changes colour on
                // failure.
                Toast.makeText(activity, setMeetingInfo.getMessage(), Toast.LENGTH_SHORT).show();
                dialogSetMeeting.dismiss();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, since those look up views in
        // this content.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_set_meeting);

        // The helper and typeface must exist before the label styling below, which uses both.
        generalHelper = new GeneralHelper(SetMeeting.this);
        activity = SetMeeting.this;
        // Loaded once and shared by every label, the date buttons and the dialog fields.
        typeFace = generalHelper.fontTypeFace(UtilityEventApp.Roboto);

        //---------- Toolbar ----------//
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolBar);
        // getSupportActionBar is read only after setSupportActionBar, so it refers to this
        // toolbar.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On Lollipop (API 21) and later the status bar becomes transparent; older versions skip
        // the block and keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content extend behind the now
            // transparent status bar while the reported insets stay stable.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // The up arrow closes this screen without a result.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //---------- Set Background ----------//
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(generalHelper.loadPreferences("event_color"))));

        //---------- Event Dates ----------//
        eventStartDate = generalHelper.loadPreferences("event_start_date");
        // Both event dates are read once here and used later, when the first appointment response
        // arrives, to build the date strip.
        eventEndDate = generalHelper.loadPreferences("event_end_date");

        preference = activity.getSharedPreferences("MyPref", Activity.MODE_PRIVATE);
        editor = preference.edit();

        //---------- TextView ----------//
        tvMonthAppointment = (TextView) findViewById(R.id.tvMonthAppointment);

        //---------- Linear Layout ----------//
        linDateAppointment = (LinearLayout) findViewById(R.id.linDateAppointment);

        //---------- TextView ----------//
        tv10_12 = (TextView) findViewById(R.id.tv10_12);
        // The view id here is tv12_2 while the field is named tv12_02.
        tv12_02 = (TextView) findViewById(R.id.tv12_2);
        tv02_04 = (TextView) findViewById(R.id.tv02_04);
        tv04_06 = (TextView) findViewById(R.id.tv04_06);
        tv06_08 = (TextView) findViewById(R.id.tv06_08);
        tv08_10 = (TextView) findViewById(R.id.tv08_10);

        // Slot labels. A new slot needs a binding here, a typeface, a click listener, a case in
        // onClick, and a branch in each of the three colouring methods, the reset block and
        // setMeetingInterface.
        tv10PM = (TextView) findViewById(R.id.tv10PM);
        tv1020PM = (TextView) findViewById(R.id.tv1020PM);
        tv1040PM = (TextView) findViewById(R.id.tv1040PM);
        tv11PM = (TextView) findViewById(R.id.tv11PM);
        tv1120PM = (TextView) findViewById(R.id.tv1120PM);
        tv1140PM = (TextView) findViewById(R.id.tv1140PM);
        tv12PM = (TextView) findViewById(R.id.tv12PM);
        tv1220PM = (TextView) findViewById(R.id.tv1220PM);
        tv1240PM = (TextView) findViewById(R.id.tv1240PM);
        tv01PM = (TextView) findViewById(R.id.tv01PM);
        tv0120PM = (TextView) findViewById(R.id.tv0120PM);
        tv0140PM = (TextView) findViewById(R.id.tv0140PM);
        tv02PM = (TextView) findViewById(R.id.tv02PM);
        tv0220PM = (TextView) findViewById(R.id.tv0220PM);
        tv0240PM = (TextView) findViewById(R.id.tv0240PM);
        tv03PM = (TextView) findViewById(R.id.tv03PM);
        tv0320PM = (TextView) findViewById(R.id.tv0320PM);
        tv0340PM = (TextView) findViewById(R.id.tv0340PM);
        tv04PM = (TextView) findViewById(R.id.tv04PM);
        tv0420PM = (TextView) findViewById(R.id.tv0420PM);
        tv0440PM = (TextView) findViewById(R.id.tv0440PM);
        tv05PM = (TextView) findViewById(R.id.tv05PM);
        tv0520PM = (TextView) findViewById(R.id.tv0520PM);
        tv0540PM = (TextView) findViewById(R.id.tv0540PM);
        tv06PM = (TextView) findViewById(R.id.tv06PM);
        tv0620PM = (TextView) findViewById(R.id.tv0620PM);
        tv0640PM = (TextView) findViewById(R.id.tv0640PM);
        tv07PM = (TextView) findViewById(R.id.tv07PM);
        tv0720PM = (TextView) findViewById(R.id.tv0720PM);
        tv0740PM = (TextView) findViewById(R.id.tv0740PM);
        tv08PM = (TextView) findViewById(R.id.tv08PM);
        tv0820PM = (TextView) findViewById(R.id.tv0820PM);
        tv0840PM = (TextView) findViewById(R.id.tv0840PM);
        tv09PM = (TextView) findViewById(R.id.tv09PM);
        tv0920PM = (TextView) findViewById(R.id.tv0920PM);
        tv0940PM = (TextView) findViewById(R.id.tv0940PM);

        //---------- TypeFace ----------//
        tv10_12.setTypeface(typeFace, Typeface.BOLD);
        tv12_02.setTypeface(typeFace, Typeface.BOLD);
        tv02_04.setTypeface(typeFace, Typeface.BOLD);
        tv04_06.setTypeface(typeFace, Typeface.BOLD);
        tv06_08.setTypeface(typeFace, Typeface.BOLD);
        tv08_10.setTypeface(typeFace, Typeface.BOLD);

        // Slot labels take the plain style of the same typeface; only the headers above are bold.
        tv10PM.setTypeface(typeFace);
        tv1020PM.setTypeface(typeFace);
        tv1040PM.setTypeface(typeFace);
        tv11PM.setTypeface(typeFace);
        tv1120PM.setTypeface(typeFace);
        tv1140PM.setTypeface(typeFace);
        tv12PM.setTypeface(typeFace);
        tv1220PM.setTypeface(typeFace);
        tv1240PM.setTypeface(typeFace);
        tv01PM.setTypeface(typeFace);
        tv0120PM.setTypeface(typeFace);
        tv0140PM.setTypeface(typeFace);
        tv02PM.setTypeface(typeFace);
        tv0220PM.setTypeface(typeFace);
        tv0240PM.setTypeface(typeFace);
        tv03PM.setTypeface(typeFace);
        tv0320PM.setTypeface(typeFace);
        tv0340PM.setTypeface(typeFace);
        tv04PM.setTypeface(typeFace);
        tv0420PM.setTypeface(typeFace);
        tv0440PM.setTypeface(typeFace);
        tv05PM.setTypeface(typeFace);
        tv0520PM.setTypeface(typeFace);
        tv0540PM.setTypeface(typeFace);
        tv06PM.setTypeface(typeFace);
        tv0620PM.setTypeface(typeFace);
        tv0640PM.setTypeface(typeFace);
        tv07PM.setTypeface(typeFace);
        tv0720PM.setTypeface(typeFace);
        tv0740PM.setTypeface(typeFace);
        tv08PM.setTypeface(typeFace);
        tv0820PM.setTypeface(typeFace);
        tv0840PM.setTypeface(typeFace);
        tv09PM.setTypeface(typeFace);
        tv0920PM.setTypeface(typeFace);
        tv0940PM.setTypeface(typeFace);

        //---------- Click Events ----------//
        tv10PM.setOnClickListener(this);
        // Every slot label routes to this activity's onClick, which opens the meeting dialog for
        // that label's time.
        tv1020PM.setOnClickListener(this);
        tv1040PM.setOnClickListener(this);
        tv11PM.setOnClickListener(this);
        tv1120PM.setOnClickListener(this);
        tv1140PM.setOnClickListener(this);
        tv12PM.setOnClickListener(this);
        tv1220PM.setOnClickListener(this);
        tv1240PM.setOnClickListener(this);
        tv01PM.setOnClickListener(this);
        tv0120PM.setOnClickListener(this);
        tv0140PM.setOnClickListener(this);
        tv02PM.setOnClickListener(this);
        tv0220PM.setOnClickListener(this);
        tv0240PM.setOnClickListener(this);
        tv03PM.setOnClickListener(this);
        tv0320PM.setOnClickListener(this);
        tv0340PM.setOnClickListener(this);
        tv04PM.setOnClickListener(this);
        tv0420PM.setOnClickListener(this);
        tv0440PM.setOnClickListener(this);
        tv05PM.setOnClickListener(this);
        tv0520PM.setOnClickListener(this);
        tv0540PM.setOnClickListener(this);
        tv06PM.setOnClickListener(this);
        tv0620PM.setOnClickListener(this);
        tv0640PM.setOnClickListener(this);
        tv07PM.setOnClickListener(this);
        tv0720PM.setOnClickListener(this);
        tv0740PM.setOnClickListener(this);
        tv08PM.setOnClickListener(this);
        tv0820PM.setOnClickListener(this);
        tv0840PM.setOnClickListener(this);
        tv09PM.setOnClickListener(this);
        tv0920PM.setOnClickListener(this);
        tv0940PM.setOnClickListener(this);

        //---------- Text Color ----------//
        tv10_12.setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
        // Headers take the event colour. Color.parseColor throws IllegalArgumentException if the
        // stored value is not a colour string it recognises, and the action bar above parses the
        // same value.
        tv12_02.setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
        tv02_04.setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
        tv04_06.setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
        tv06_08.setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
        tv08_10.setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));

        // Without extras user_id stays null; the fetch below then leaves the key out of its
        // request.
        if (getIntent().getExtras() != null) {

            // Keys are tested in this fixed order and the first one present wins, so an intent
            // carrying two of these keys uses the earlier one.
            if (getIntent().getExtras().containsKey("attendee_set_appointment")) {

                attendeeInfo = getIntent().getExtras().getParcelable("attendee_set_appointment");
                // The target id is the user id carried by the attendee parcelable; the branches
                // below do the same for the other parcelable kinds.
                user_id = attendeeInfo.getUser_id().toString();

                // Writes the chosen id to standard output, which Android routes to logcat.
                System.out.println(user_id);

            } else if (getIntent().getExtras().containsKey("bookmark_attendee_set_appointment")) {

                bookmarkListUser = getIntent().getExtras().getParcelable("bookmark_attendee_set_appointment");
                user_id = bookmarkListUser.getUser_id().toString();

                System.out.println(user_id);

            } else if (getIntent().getExtras().containsKey("note_attendee_set_appointment")) {

                fetchAllNote = getIntent().getExtras().getParcelable("note_attendee_set_appointment");
                user_id = fetchAllNote.getUser_id().toString();

                System.out.println(user_id);

            } else if (getIntent().getExtras().containsKey("popular_attendee_set_appointment")) {

                // The popular and recent question lists each get their own key but are read the
                // same way.
                scheduleQuestionPopular = getIntent().getExtras().getParcelable("popular_attendee_set_appointment");
                user_id = scheduleQuestionPopular.getUser_id().toString();

                System.out.println(user_id);

            } else if (getIntent().getExtras().containsKey("discussion_attendee_set_appointment")) {

                discussionForuInfo = getIntent().getExtras().getParcelable("discussion_attendee_set_appointment");
                user_id = discussionForuInfo.getUser_id().toString();

                System.out.println(user_id);

            } else if (getIntent().getExtras().containsKey("recent_attendee_set_appointment")) {

                scheduleQuestionRecent = getIntent().getExtras().getParcelable("recent_attendee_set_appointment");
                user_id = scheduleQuestionRecent.getUser_id().toString();

                System.out.println(user_id);

            } else if (getIntent().getExtras().containsKey("attendee_mutual_set_meeting")) {

                mutualFriends = getIntent().getExtras().getParcelable("attendee_mutual_set_meeting");
                user_id = mutualFriends.getUser_id().toString();

                System.out.println(user_id);

            } else if (getIntent().getExtras().containsKey("polls_attendee_set_meeting")) {

                // The poll parcelable is the only source whose id must be decoded before use.
                pollInfo = getIntent().getExtras().getParcelable("polls_attendee_set_meeting");

                // The poll's user id arrives Base64-encoded
                String poll = pollInfo.getUser_id().toString().trim();
                String pollDecoded = "";
                try {
                    // The trimmed text is decoded as Base64 and the bytes are then read as UTF-8
                    // text.
                    byte[] data = Base64.decode(poll, Base64.DEFAULT);
                    pollDecoded = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The decoded text becomes the target id used by both the fetch and setMeeting.
                user_id = pollDecoded;

                System.out.println(user_id);

            } else if (getIntent().getExtras().containsKey("attendee_discussion_comment_set_meeting")) {

                discussionCommentInfo = getIntent().getExtras().getParcelable("attendee_discussion_comment_set_meeting");

                // This id is trimmed, unlike the ids from the earlier branches.
                user_id = discussionCommentInfo.getUser_id().toString().trim();

                System.out.println(user_id);

            } else if (getIntent().getExtras().containsKey("appointment_attendee_set_meeting")) {

                appointmentInfoBeen = getIntent().getExtras().getParcelable("appointment_attendee_set_meeting");

                // When the logged-in user is the appointment's receiver, the other party is its
                // sender; otherwise it is its receiver. Example: logged-in id 7 with receiver 7
                // and sender 9 gives user_id 9; with receiver 9 it gives 9 as well. Ids are
                // compared as text ignoring case.
                if (generalHelper.loadPreferences("logged_in_user_id").equalsIgnoreCase(appointmentInfoBeen.getRecevier_id())) {

                    user_id = appointmentInfoBeen.getUser_id();

                } else {

                    user_id = appointmentInfoBeen.getRecevier_id();
                }
            }
        }

        //---------- Check Internet ----------//
        if (InternetReachability.hasConnection(activity)) {
            // The constructor shows a progress indicator at once; onPostExecute later builds the
            // date strip and colours the first day.
            new MyAppointmentAsync(activity, user_id).execute();
        } else {
            InternetReachability.showConnectionErrorMessage(activity);
        }
    }

    /**
     * Returns every calendar day from dateString1 through dateString2, both ends included.
     * Example: a start on day 10 and an end on day 12 of one month gives three Dates for days 10,
     * 11 and 12. Equal strings give one Date, and an end before the start gives an empty list.
     */
    private static List<Date> getDates(String dateString1, String dateString2) {

        List<Date> dates = new ArrayList<Date>();

        // No locale is given, so the default one is used; the pattern contains only numeric fields
        // and dashes.
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");

        Date date1 = null;
        Date date2 = null;

        try {
            date1 = df1.parse(dateString1);
            date2 = df1.parse(dateString2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Calendars in the default time zone, matching the zone the strings were parsed in.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        // The loop steps one calendar day at a time, so month and year ends roll over: the last
        // day of a month is followed by day 1 of the next.
        while (!cal1.after(cal2)) {
            dates.add(cal1.getTime());
            cal1.add(Calendar.DATE, 1);
        }

        return dates;
    }

    // Marks and disables every time slot that was cancelled on the given date.
    // Each cancel_time entry holds "<date> <HH:mm:ss>".
    public void cancelTimeSlot(String dateToCompare) {

        // Every cancelled entry is checked, not just this date's; the date filter is applied after
        // the time is converted.
        for (int c = 0; c < cancel_time.size(); c++) {
            String dateAndTime = cancel_time.get(c);

            // The entry is split on runs of whitespace; the first token must be the date and the
            // second the time, so each entry must contain whitespace between them.
            String[] splitted = dateAndTime.split("\\s+");
            String dateCancel = splitted[0];
            String timeCancel = splitted[1];
            String stringTime = "";

            // kk reads a 24-hour hour and hh with aa writes a 12-hour one with a marker. Example:
            // "16:40:00" becomes "04:40 PM" and "09:00:00" becomes "09:00 AM"; the seconds are
            // dropped.
            SimpleDateFormat format1 = new SimpleDateFormat("kk:mm:ss", Locale.ENGLISH);
            try {
                Date dateObj = format1.parse(timeCancel);
                stringTime = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(dateObj);
                // The time is written in English whatever the device's locale, with the AM/PM
                // markers and digits the labels show; upper-casing keeps the comparison exact.
                stringTime = stringTime.replace("am", "AM");
                stringTime = stringTime.replace("pm", "PM");
            } catch (final ParseException e) {
                e.printStackTrace();
            }

            // Only entries on the day being shown affect the labels. The date parts are compared
            // as text ignoring case, so both sides must use the same yyyy-MM-dd form.
            if (dateCancel.equalsIgnoreCase(dateToCompare)) {


                // A matching label gets the cancelled colour and is disabled. A disabled view
                // delivers no clicks, so onClick cannot open the dialog for it until a date tap
                // re-enables every label.
                if(tv10PM.getText().equals(stringTime)){
                    tv10PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv10PM.setEnabled(false);
                }
                if(tv1020PM.getText().equals(stringTime)){
                    tv1020PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv1020PM.setEnabled(false);
                }
                if(tv1040PM.getText().equals(stringTime)){
                    tv1040PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv1040PM.setEnabled(false);
                }
                // Every label is tested against every entry on this date; an entry whose time
                // matches no label leaves the grid as it was.
                if(tv11PM.getText().equals(stringTime)){
                    tv11PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv11PM.setEnabled(false);
                }
                if(tv1120PM.getText().equals(stringTime)){
                    tv1120PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv1120PM.setEnabled(false);
                }
                if(tv1140PM.getText().equals(stringTime)){
                    tv1140PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv1140PM.setEnabled(false);
                }
                if(tv12PM.getText().equals(stringTime)){
                    tv12PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv12PM.setEnabled(false);
                }
                if(tv1220PM.getText().equals(stringTime)){
                    tv1220PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv1220PM.setEnabled(false);
                }
                if(tv1240PM.getText().equals(stringTime)){
                    tv1240PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv1240PM.setEnabled(false);
                }
                if(tv01PM.getText().equals(stringTime)){
                    tv01PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv01PM.setEnabled(false);
                }
                if(tv0120PM.getText().equals(stringTime)){
                    tv0120PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0120PM.setEnabled(false);
                }
                if(tv0140PM.getText().equals(stringTime)){
                    tv0140PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0140PM.setEnabled(false);
                }
                // Text colour is not touched here, so a cancelled slot keeps whatever text colour
                // was set last.
                if(tv02PM.getText().equals(stringTime)){
                    tv02PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv02PM.setEnabled(false);
                }
                if(tv0220PM.getText().equals(stringTime)){
                    tv0220PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0220PM.setEnabled(false);
                }
                if(tv0240PM.getText().equals(stringTime)){
                    tv0240PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0240PM.setEnabled(false);
                }
                if(tv03PM.getText().equals(stringTime)){
                    tv03PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv03PM.setEnabled(false);
                }
                if(tv0320PM.getText().equals(stringTime)){
                    tv0320PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0320PM.setEnabled(false);
                }
                if(tv0340PM.getText().equals(stringTime)){
                    tv0340PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0340PM.setEnabled(false);
                }
                if(tv04PM.getText().equals(stringTime)){
                    tv04PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv04PM.setEnabled(false);
                }
                if(tv0420PM.getText().equals(stringTime)){
                    tv0420PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0420PM.setEnabled(false);
                }
                if(tv0440PM.getText().equals(stringTime)){
                    tv0440PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0440PM.setEnabled(false);
                }
                if(tv05PM.getText().equals(stringTime)){
                    tv05PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv05PM.setEnabled(false);
                }
                if(tv0520PM.getText().equals(stringTime)){
                    tv0520PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0520PM.setEnabled(false);
                }
                if(tv0540PM.getText().equals(stringTime)){
                    tv0540PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0540PM.setEnabled(false);
                }

                // Entries are applied in list order, but each one only sets the same colour and
                // disables, so order among entries makes no difference here.
                if(tv06PM.getText().equals(stringTime)){
                    tv06PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv06PM.setEnabled(false);
                }
                if(tv0620PM.getText().equals(stringTime)){
                    tv0620PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0620PM.setEnabled(false);
                }
                if(tv0640PM.getText().equals(stringTime)){
                    tv0640PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0640PM.setEnabled(false);
                }
                if(tv07PM.getText().equals(stringTime)){
                    tv07PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv07PM.setEnabled(false);
                }
                if(tv0720PM.getText().equals(stringTime)){
                    tv0720PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0720PM.setEnabled(false);
                }
                if(tv0740PM.getText().equals(stringTime)){
                    tv0740PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0740PM.setEnabled(false);
                }

                // Because approvePendingSlots runs after this method in both callers, it can still
                // change a slot marked here.
                if(tv08PM.getText().equals(stringTime)){
                    tv08PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv08PM.setEnabled(false);
                }
                if(tv0820PM.getText().equals(stringTime)){
                    tv0820PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0820PM.setEnabled(false);
                }
                if(tv0840PM.getText().equals(stringTime)){
                    tv0840PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0840PM.setEnabled(false);
                }
                if(tv09PM.getText().equals(stringTime)){
                    tv09PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv09PM.setEnabled(false);
                }
                if(tv0920PM.getText().equals(stringTime)){
                    tv0920PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0920PM.setEnabled(false);
                }
                // After the last label the loop moves on to the next entry; the method returns
                // nothing and only changes views.
                if(tv0940PM.getText().equals(stringTime)){
                    tv0940PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0940PM.setEnabled(false);
                }
            }
        }
    }

    /**
     * Check if any of the time slot is matching with any approved meeting
     * and give approved meeting UI accordingly
     * */
    private void approvePendingSlots(String DateCompare){
        // Runs over every request in response order. For each request on DateCompare it tests all
        // 36 labels, and a matching label takes one of four states from two flags: whether
        // approvedMap holds "1" for that request, and whether the logged-in user is its receiver
        // (approved case) or its sender (not approved case).
        for(int i = 0; i < requestTime.size(); i++){
            String strTmp = requestTime.get(i);
            // Index i also selects the sender and receiver below, so the three lists must be
            // parallel.
            String strDateSplit[] = strTmp.split("\\s+");

            String strDate,strTime;
            strDate = strDateSplit[0];
            strTime = strDateSplit[1];
            String timeInNewFormat = "";
            // Same conversion as in cancelTimeSlot. Example: "20:20:00" gives "08:20 PM" and
            // "10:20:00" gives "10:20 AM", each matching only a label with exactly that text.
            SimpleDateFormat f = new SimpleDateFormat("kk:mm:ss", Locale.ENGLISH);
            Date d = null;
            try {
                d = f.parse(strTime);
                SimpleDateFormat f1 = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                // The time is written in English whatever the device's locale. The replace calls
                // upper-case a lower-case "am" or "pm" because the label comparison below is exact
                // and case-sensitive.
                timeInNewFormat = f1.format(d).replace("am", "AM").replace("pm", "PM");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Requests for other days never reach the label tests, so their slots keep the state
            // that cancelTimeSlot or the reset left.
            if (strDate.equalsIgnoreCase(DateCompare)) {
                // Worked example with logged-in id 5: approved with receiver 5 gives the approved
                // colour; approved with receiver 8 gives the cancelled colour; not approved with
                // sender 5 gives the pending colour; not approved with sender 8 gives white and
                // enabled.
                if(tv10PM.getText().equals(timeInNewFormat)) {
                    // The key is the whole "<date> <time>" entry, not just the time. The flag is
                    // compared with "1" ignoring case; any other value, such as "0", takes the not
                    // approved branch.
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        // The logged-in id is read from preferences on every test and compared as
                        // text ignoring case.
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv10PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            // White text is drawn over the coloured background. Nothing in this
                            // method sets the text colour to anything else. A view whose text was turned white here keeps white text even
                            // if a later entry sets its background back to white.
                            tv10PM.setTextColor(Color.WHITE);
                            tv10PM.setEnabled(false);
                        } else {
                            // When other user approved slot. So show on current user for unavaliable.
                            tv10PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv10PM.setEnabled(false);
                        }
                    } else {
                        // The not approved branch checks the sender list, whereas the approved
                        // branch checks the receiver list.
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv10PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv10PM.setTextColor(Color.WHITE);
                            tv10PM.setEnabled(false);
                        } else{
                            // A request neither approved nor sent by the logged-in user leaves the
                            // slot bookable. Because cancelTimeSlot runs before this method, this
                            // branch decides the final state of a slot that both methods touch.
                            tv10PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
                            tv10PM.setEnabled(true);
                        }
                    }
                }
                // The label blocks are independent ifs, not else-ifs, so every label whose text
                // equals the converted time is updated, not only the first.
                if(tv1020PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1020PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1020PM.setTextColor(Color.WHITE);
                            tv1020PM.setEnabled(false);
                        } else {
                            tv1020PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1020PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1020PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv1020PM.setTextColor(Color.WHITE);
                            tv1020PM.setEnabled(false);
                        } else {
                            tv1020PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv1020PM.setEnabled(true);
                        }
                    }
                }

                // The comparison is exact and case-sensitive; a label whose text differs by a
                // space or by letter case never matches.
                if(tv1040PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1040PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1040PM.setTextColor(Color.WHITE);
                            tv1040PM.setEnabled(false);
                        } else {
                            tv1040PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1040PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1040PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv1040PM.setTextColor(Color.WHITE);
                            tv1040PM.setEnabled(false);
                        } else {
                            tv1040PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv1040PM.setEnabled(true);
                        }
                    }
                }

                // An approved request blocks the slot for both parties. Example: sender 5,
                // receiver 8, logged-in 5 and flag "1" gives the cancelled colour, because the
                // approved colour is reserved for the receiver.
                if(tv11PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv11PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv11PM.setTextColor(Color.WHITE);
                            tv11PM.setEnabled(false);
                        } else {
                            tv11PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv11PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv11PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv11PM.setTextColor(Color.WHITE);
                            tv11PM.setEnabled(false);
                        } else {
                            tv11PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv11PM.setEnabled(true);
                        }
                    }
                }

                // The same user can land in different branches depending on the flag: as sender
                // they see the pending colour until approval and the cancelled colour after it.
                if(tv1120PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1120PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1120PM.setTextColor(Color.WHITE);
                            tv1120PM.setEnabled(false);
                        } else {
                            tv1120PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1120PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1120PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv1120PM.setTextColor(Color.WHITE);
                            tv1120PM.setEnabled(false);
                        } else {
                            tv1120PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv1120PM.setEnabled(true);
                        }
                    }
                }

                // Seconds never affect matching: "11:40:30" converts to "11:40 AM" just as
                // "11:40:00" does.
                if(tv1140PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1140PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1140PM.setTextColor(Color.WHITE);
                            tv1140PM.setEnabled(false);
                        } else {
                            tv1140PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1140PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1140PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv1140PM.setTextColor(Color.WHITE);
                            tv1140PM.setEnabled(false);
                        } else {
                            tv1140PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv1140PM.setEnabled(true);
                        }
                    }
                }

                // hh writes hour 12 as 12, so "12:00:00" converts to "12:00 PM" and can only match
                // a label with that text.
                if(tv12PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv12PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv12PM.setTextColor(Color.WHITE);
                            tv12PM.setEnabled(false);
                        } else {
                            tv12PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv12PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv12PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv12PM.setTextColor(Color.WHITE);
                            tv12PM.setEnabled(false);
                        } else {
                            tv12PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv12PM.setEnabled(true);
                        }
                    }
                }

                // Here setEnabled runs before setTextColor; the two calls are independent, so
                // their order does not change the result.
                if(tv1220PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1220PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1220PM.setEnabled(false);
                            tv1220PM.setTextColor(Color.WHITE);
                        } else {
                            tv1220PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1220PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1220PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv1220PM.setEnabled(false);
                            tv1220PM.setTextColor(Color.WHITE);
                        } else {
                            tv1220PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv1220PM.setEnabled(true);
                        }
                    }

                }

                // Entries are applied in list order, so the last request on a slot decides it.
                // Example: entry 0 approved with the logged-in user as receiver and entry 1 not
                // approved from another sender on the same slot leave it white and enabled.
                if(tv1240PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1240PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1240PM.setTextColor(Color.WHITE);
                            tv1240PM.setEnabled(false);
                        } else {
                            tv1240PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1240PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1240PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv1240PM.setTextColor(Color.WHITE);
                            tv1240PM.setEnabled(false);
                        } else {
                            tv1240PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv1240PM.setEnabled(true);
                        }
                    }
                }

                // Afternoon times go through the same conversion; for example "13:40:00" becomes
                // "01:40 PM" before the comparison.
                if (tv01PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv01PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv01PM.setTextColor(Color.WHITE);
                            tv01PM.setEnabled(false);
                        } else {
                            tv01PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv01PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv01PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv01PM.setTextColor(Color.WHITE);
                            tv01PM.setEnabled(false);
                        } else {
                            tv01PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv01PM.setEnabled(true);
                        }
                    }
                }

                if (tv0120PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0120PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0120PM.setTextColor(Color.WHITE);
                            tv0120PM.setEnabled(false);
                        } else {
                            tv0120PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0120PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0120PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0120PM.setTextColor(Color.WHITE);
                            tv0120PM.setEnabled(false);
                        } else {
                            tv0120PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0120PM.setEnabled(true);
                        }
                    }
                }

                // White text is set only in the approved-as-receiver and own-pending branches; the
                // cancelled-colour and white branches leave the text colour as it was.
                if (tv0140PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0140PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0140PM.setTextColor(Color.WHITE);
                            tv0140PM.setEnabled(false);
                        } else {
                            tv0140PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0140PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0140PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0140PM.setTextColor(Color.WHITE);
                            tv0140PM.setEnabled(false);
                        } else {
                            tv0140PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0140PM.setEnabled(true);
                        }
                    }
                }

                if (tv02PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv02PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv02PM.setTextColor(Color.WHITE);
                            tv02PM.setEnabled(false);
                        } else {
                            tv02PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv02PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv02PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv02PM.setTextColor(Color.WHITE);
                            tv02PM.setEnabled(false);
                        } else {
                            tv02PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv02PM.setEnabled(true);
                        }
                    }

                }

                // A disabled label delivers no clicks, so the three disabling branches stop
                // onClick from opening a second request for this slot.
                if (tv0220PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0220PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0220PM.setTextColor(Color.WHITE);
                            tv0220PM.setEnabled(false);
                        } else {
                            tv0220PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0220PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0220PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0220PM.setTextColor(Color.WHITE);
                            tv0220PM.setEnabled(false);
                        } else {
                            tv0220PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0220PM.setEnabled(true);
                        }
                    }
                }

                if (tv0240PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0240PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0240PM.setTextColor(Color.WHITE);
                            tv0240PM.setEnabled(false);
                        } else {
                            tv0240PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0240PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0240PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0240PM.setTextColor(Color.WHITE);
                            tv0240PM.setEnabled(false);
                        } else {
                            tv0240PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0240PM.setEnabled(true);
                        }
                    }
                }

                // The blocks follow the order of the label fields, not of the times; since they
                // are independent, that order has no effect.
                if (tv03PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv03PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv03PM.setTextColor(Color.WHITE);
                            tv03PM.setEnabled(false);
                        } else {
                            tv03PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv03PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv03PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv03PM.setTextColor(Color.WHITE);
                            tv03PM.setEnabled(false);
                        } else {
                            tv03PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv03PM.setEnabled(true);
                        }
                    }
                }

                if (tv0320PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0320PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0320PM.setTextColor(Color.WHITE);
                            tv0320PM.setEnabled(false);
                        } else {
                            tv0320PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0320PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0320PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0320PM.setTextColor(Color.WHITE);
                            tv0320PM.setEnabled(false);
                        } else {
                            tv0320PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0320PM.setEnabled(true);
                        }
                    }
                }

                if (tv0340PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0340PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0340PM.setTextColor(Color.WHITE);
                            tv0340PM.setEnabled(false);
                        } else {
                            tv0340PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0340PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0340PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0340PM.setTextColor(Color.WHITE);
                            tv0340PM.setEnabled(false);
                        } else {
                            tv0340PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0340PM.setEnabled(true);
                        }
                    }
                }

                // If one entry's time could not be parsed, the converted string stays as it was
                // initialised and that entry is compared with that string.
                if (tv04PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv04PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv04PM.setTextColor(Color.WHITE);
                            tv04PM.setEnabled(false);
                        } else {
                            tv04PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv04PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv04PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv04PM.setTextColor(Color.WHITE);
                            tv04PM.setEnabled(false);
                        } else {
                            tv04PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv04PM.setEnabled(true);
                        }
                    }
                }

                if (tv0420PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0420PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0420PM.setEnabled(false);
                            tv0420PM.setTextColor(Color.WHITE);
                        } else {
                            tv0420PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0420PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0420PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0420PM.setEnabled(false);
                            tv0420PM.setTextColor(Color.WHITE);
                        } else {
                            tv0420PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0420PM.setEnabled(true);
                        }
                    }
                }

                if (tv0440PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0440PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0440PM.setEnabled(false);
                            tv0440PM.setTextColor(Color.WHITE);
                        } else {
                            tv0440PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0440PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0440PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0440PM.setEnabled(false);
                            tv0440PM.setTextColor(Color.WHITE);
                        } else {
                            tv0440PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0440PM.setEnabled(true);
                        }
                    }

                }

                // Within one entry at most the labels sharing the converted text change; all
                // others keep their state from earlier entries.
                if (tv05PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv05PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv05PM.setTextColor(Color.WHITE);
                            tv05PM.setEnabled(false);
                        } else {
                            tv05PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv05PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv05PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv05PM.setTextColor(Color.WHITE);
                            tv05PM.setEnabled(false);
                        } else {
                            tv05PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv05PM.setEnabled(true);
                        }
                    }
                }

                if (tv0520PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0520PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0520PM.setEnabled(false);
                            tv0520PM.setTextColor(Color.WHITE);
                        } else {
                            tv0520PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0520PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0520PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0520PM.setEnabled(false);
                            tv0520PM.setTextColor(Color.WHITE);
                        } else {
                            tv0520PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0520PM.setEnabled(true);
                        }
                    }

                }

                if (tv0540PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0540PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0540PM.setTextColor(Color.WHITE);
                            tv0540PM.setEnabled(false);
                        } else {
                            tv0540PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0540PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0540PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0540PM.setTextColor(Color.WHITE);
                            tv0540PM.setEnabled(false);
                        } else {
                            tv0540PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0540PM.setEnabled(true);
                        }
                    }
                }

                // The receiver and sender ids come from the same index as the request time, so an
                // entry with a field missing shifts which ids are read here.
                if (tv06PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv06PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv06PM.setTextColor(Color.WHITE);
                            tv06PM.setEnabled(false);
                        } else {
                            tv06PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv06PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv06PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv06PM.setTextColor(Color.WHITE);
                            tv06PM.setEnabled(false);
                        } else {
                            tv06PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv06PM.setEnabled(true);
                        }
                    }
                }

                if (tv0620PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0620PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0620PM.setEnabled(false);
                            tv0620PM.setTextColor(Color.WHITE);
                        } else {
                            tv0620PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0620PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0620PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0620PM.setEnabled(false);
                            tv0620PM.setTextColor(Color.WHITE);
                        } else {
                            tv0620PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0620PM.setEnabled(true);
                        }
                    }

                }

                if (tv0640PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0640PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0640PM.setTextColor(Color.WHITE);
                            tv0640PM.setEnabled(false);
                        } else {
                            tv0640PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0640PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0640PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0640PM.setTextColor(Color.WHITE);
                            tv0640PM.setEnabled(false);
                        } else {
                            tv0640PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0640PM.setEnabled(true);
                        }
                    }
                }

                // This block is the same decision as every other label's; only the view differs.
                if (tv07PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv07PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv07PM.setTextColor(Color.WHITE);
                            tv07PM.setEnabled(false);
                        } else {
                            tv07PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv07PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv07PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv07PM.setTextColor(Color.WHITE);
                            tv07PM.setEnabled(false);
                        } else {
                            tv07PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv07PM.setEnabled(true);
                        }
                    }
                }

                if (tv0720PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0720PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0720PM.setTextColor(Color.WHITE);
                            tv0720PM.setEnabled(false);
                        } else {
                            tv0720PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0720PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0720PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0720PM.setTextColor(Color.WHITE);
                            tv0720PM.setEnabled(false);
                        } else {
                            tv0720PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0720PM.setEnabled(true);
                        }
                    }
                }

                if (tv0740PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0740PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0740PM.setTextColor(Color.WHITE);
                            tv0740PM.setEnabled(false);
                        } else {
                            tv0740PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0740PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0740PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0740PM.setTextColor(Color.WHITE);
                            tv0740PM.setEnabled(false);
                        } else {
                            tv0740PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0740PM.setEnabled(true);
                        }
                    }
                }

                // An approved slot is disabled for both parties: only the colour tells the
                // receiver's view apart from the sender's.
                if (tv08PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv08PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv08PM.setTextColor(Color.WHITE);
                            tv08PM.setEnabled(false);
                        } else {
                            tv08PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv08PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv08PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv08PM.setTextColor(Color.WHITE);
                            tv08PM.setEnabled(false);
                        } else {
                            tv08PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv08PM.setEnabled(true);
                        }
                    }
                }

                if (tv0820PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0820PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0820PM.setTextColor(Color.WHITE);
                            tv0820PM.setEnabled(false);
                        } else {
                            tv0820PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0820PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0820PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0820PM.setTextColor(Color.WHITE);
                            tv0820PM.setEnabled(false);
                        } else {
                            tv0820PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0820PM.setEnabled(true);
                        }
                    }
                }

                if (tv0840PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0840PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0840PM.setTextColor(Color.WHITE);
                            tv0840PM.setEnabled(false);
                        } else {
                            tv0840PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0840PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0840PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0840PM.setTextColor(Color.WHITE);
                            tv0840PM.setEnabled(false);
                        } else {
                            tv0840PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0840PM.setEnabled(true);
                        }
                    }
                }

                // The white branch re-enables the label, which lets onClick open a request for it
                // again.
                if (tv09PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv09PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv09PM.setTextColor(Color.WHITE);
                            tv09PM.setEnabled(false);
                        } else {
                            tv09PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv09PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv09PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv09PM.setTextColor(Color.WHITE);
                            tv09PM.setEnabled(false);
                        } else {
                            tv09PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv09PM.setEnabled(true);
                        }
                    }
                }

                if (tv0920PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0920PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0920PM.setTextColor(Color.WHITE);
                            tv0920PM.setEnabled(false);
                        } else {
                            tv0920PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0920PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0920PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0920PM.setTextColor(Color.WHITE);
                            tv0920PM.setEnabled(false);
                        } else {
                            tv0920PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0920PM.setEnabled(true);
                        }
                    }
                }

                // Last label tested for this entry; the outer loop then moves to the next request.
                if (tv0940PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0940PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0940PM.setTextColor(Color.WHITE);
                            tv0940PM.setEnabled(false);
                        } else {
                            tv0940PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0940PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0940PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0940PM.setTextColor(Color.WHITE);
                            tv0940PM.setEnabled(false);
                        } else {
                            tv0940PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0940PM.setEnabled(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same four-state rules as approvePendingSlots, written with else-if instead of a nested else.
     * It is called only by MyAppointmentForDateAsync, after the lists have been replaced, so it
     * sees the requests just fetched; cancelTimeSlot is not run again after that fetch.
     */
    private void approvePendingSlotsClick(String dateToCompare) {

        //Pending Requests For Meeting ..
        for (int i = 0; i < requestTime.size(); i++) {

            // Splits each entry into its date and time; the date part must be the same yyyy-MM-dd
            // text that dateToCompare uses.
            String[] splitted = requestTime.get(i).split("\\s+");

            String dateSplit = splitted[0];
            String timeSplit = splitted[1];

            //Convert Hours to 12 HourFormat
            String stringTime = "";
            // "kk" is hour-of-day 1–24 on parse. Parse and format both use the default time zone
            // and English, so the hour read in is the hour written out in the labels' form.
            SimpleDateFormat format1 = new SimpleDateFormat("kk:mm:ss", Locale.ENGLISH);
            try {
                Date dateObj = format1.parse(timeSplit);
                // Example: "13:20:00" becomes "01:20 PM" and "12:00:00" becomes "12:00 PM".
                // Seconds are dropped, so "13:20:45" also becomes "01:20 PM" and lands on the same
                // slot. The replace calls turn lower-case markers into the upper-case form the
                // labels use.
                stringTime = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(dateObj).replace("am", "AM").replace("pm", "PM");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Requests on other days are skipped, leaving their slots as the date click handler's
            // reset and first pass left them.
            if (dateSplit.equalsIgnoreCase(dateToCompare)) {

                //10PM..
                if (tv10PM.getText().equals(stringTime)) {
                    // The full request_time entry is the lookup key; a flag other than "1",
                    // ignoring case, takes one of the two not approved branches.
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv10PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv10PM.setTextColor(Color.WHITE);
                            tv10PM.setEnabled(false);
                        } else {
                            tv10PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv10PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        // Reached when the request is not approved and the logged-in user sent it:
                        // the slot shows as pending and cannot be tapped again.
                        tv10PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv10PM.setTextColor(Color.WHITE);
                        tv10PM.setEnabled(false);
                    } else {
                        // Neither approved nor the logged-in user's own request: the slot is white
                        // and can be booked.
                        tv10PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
                        tv10PM.setEnabled(true);
                    }
                }

                //1020PM..
                if (tv1020PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1020PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1020PM.setTextColor(Color.WHITE);
                            tv1020PM.setEnabled(false);
                        } else {
                            tv1020PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1020PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv1020PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv1020PM.setTextColor(Color.WHITE);
                        tv1020PM.setEnabled(false);
                    } else {
                        tv1020PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv1020PM.setEnabled(true);
                    }
                }

                //1040PM..
                if (tv1040PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1040PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1040PM.setTextColor(Color.WHITE);
                            tv1040PM.setEnabled(false);
                        } else {
                            tv1040PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1040PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv1040PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv1040PM.setTextColor(Color.WHITE);
                        tv1040PM.setEnabled(false);
                    } else {
                        tv1040PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv1040PM.setEnabled(true);
                    }
                }

                //11PM..
                if (tv11PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv11PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv11PM.setTextColor(Color.WHITE);
                            tv11PM.setEnabled(false);
                        } else {
                            tv11PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv11PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv11PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv11PM.setTextColor(Color.WHITE);
                        tv11PM.setEnabled(false);
                    } else {
                        tv11PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv11PM.setEnabled(true);
                    }
                }

                //1120PM..
                if (tv1120PM.getText().equals(stringTime)) {
                    // Because the preceding click handler reset every label to white and enabled,
                    // each label here starts from that state before the fresh entries are applied.
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1120PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1120PM.setTextColor(Color.WHITE);
                            tv1120PM.setEnabled(false);
                        } else {
                            tv1120PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1120PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv1120PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv1120PM.setTextColor(Color.WHITE);
                        tv1120PM.setEnabled(false);
                    } else {
                        tv1120PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv1120PM.setEnabled(true);
                    }
                }

                //1140PM..
                if (tv1140PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1140PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1140PM.setTextColor(Color.WHITE);
                            tv1140PM.setEnabled(false);
                        } else {
                            tv1140PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1140PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv1140PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv1140PM.setTextColor(Color.WHITE);
                        tv1140PM.setEnabled(false);
                    } else {
                        tv1140PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv1140PM.setEnabled(true);
                    }
                }

                //12PM..
                if (tv12PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv12PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv12PM.setTextColor(Color.WHITE);
                            tv12PM.setEnabled(false);
                        } else {
                            tv12PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv12PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv12PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv12PM.setTextColor(Color.WHITE);
                        tv12PM.setEnabled(false);
                    } else {
                        tv12PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv12PM.setEnabled(true);
                    }
                }

                //1220PM..
                if (tv1220PM.getText().equals(stringTime)) {
                    // For a label matched by no fresh entry, the state from the click handler's
                    // first pass stays, including any cancelled colour.
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1220PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1220PM.setEnabled(false);
                            tv1220PM.setTextColor(Color.WHITE);
                        } else {
                            tv1220PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1220PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv1220PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv1220PM.setEnabled(false);
                        tv1220PM.setTextColor(Color.WHITE);
                    } else {
                        tv1220PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv1220PM.setEnabled(true);
                    }
                }

                //1240PM..
                if (tv1240PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1240PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1240PM.setTextColor(Color.WHITE);
                            tv1240PM.setEnabled(false);
                        } else {
                            tv1240PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1240PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv1240PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv1240PM.setTextColor(Color.WHITE);
                        tv1240PM.setEnabled(false);
                    } else {
                        tv1240PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv1240PM.setEnabled(true);
                    }
                }

                //01PM..
                if (tv01PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv01PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv01PM.setTextColor(Color.WHITE);
                            tv01PM.setEnabled(false);
                        } else {
                            tv01PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv01PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv01PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv01PM.setTextColor(Color.WHITE);
                        tv01PM.setEnabled(false);
                    } else {
                        tv01PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv01PM.setEnabled(true);
                    }
                }

                //0120PM..
                if (tv0120PM.getText().equals(stringTime)) {
                    // Entries are applied in order, so a later request on the same slot overrides
                    // an earlier one.
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0120PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0120PM.setTextColor(Color.WHITE);
                            tv0120PM.setEnabled(false);
                        } else {
                            tv0120PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0120PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0120PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0120PM.setTextColor(Color.WHITE);
                        tv0120PM.setEnabled(false);
                    } else {
                        tv0120PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0120PM.setEnabled(true);
                    }
                }

                //0140PM..
                if (tv0140PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0140PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0140PM.setTextColor(Color.WHITE);
                            tv0140PM.setEnabled(false);
                        } else {
                            tv0140PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0140PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0140PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0140PM.setTextColor(Color.WHITE);
                        tv0140PM.setEnabled(false);
                    } else {
                        tv0140PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0140PM.setEnabled(true);
                    }
                }

                //02PM..
                if (tv02PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv02PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv02PM.setTextColor(Color.WHITE);
                            tv02PM.setEnabled(false);
                        } else {
                            tv02PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv02PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv02PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv02PM.setTextColor(Color.WHITE);
                        tv02PM.setEnabled(false);
                    } else {
                        tv02PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv02PM.setEnabled(true);
                    }
                }

                //0220PM..
                if (tv0220PM.getText().equals(stringTime)) {
                    // Same worked rule as above: logged-in id 5 with an approved request whose
                    // receiver is 5 gives the approved colour, white text and a disabled label.
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0220PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0220PM.setTextColor(Color.WHITE);
                            tv0220PM.setEnabled(false);
                        } else {
                            tv0220PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0220PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0220PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0220PM.setTextColor(Color.WHITE);
                        tv0220PM.setEnabled(false);
                    } else {
                        tv0220PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0220PM.setEnabled(true);
                    }
                }

                //0240PM..
                if (tv0240PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0240PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0240PM.setTextColor(Color.WHITE);
                            tv0240PM.setEnabled(false);
                        } else {
                            tv0240PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0240PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0240PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0240PM.setTextColor(Color.WHITE);
                        tv0240PM.setEnabled(false);
                    } else {
                        tv0240PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0240PM.setEnabled(true);
                    }
                }

                //03PM..
                if (tv03PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv03PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv03PM.setTextColor(Color.WHITE);
                            tv03PM.setEnabled(false);
                        } else {
                            tv03PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv03PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv03PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv03PM.setTextColor(Color.WHITE);
                        tv03PM.setEnabled(false);
                    } else {
                        tv03PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv03PM.setEnabled(true);
                    }
                }

                //0320PM..
                if (tv0320PM.getText().equals(stringTime)) {
                    // An approved request whose receiver is someone else shows the cancelled
                    // colour, even when the logged-in user sent it.
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0320PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0320PM.setTextColor(Color.WHITE);
                            tv0320PM.setEnabled(false);
                        } else {
                            tv0320PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0320PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0320PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0320PM.setTextColor(Color.WHITE);
                        tv0320PM.setEnabled(false);
                    } else {
                        tv0320PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0320PM.setEnabled(true);
                    }
                }

                //0340PM..
                if (tv0340PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0340PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0340PM.setTextColor(Color.WHITE);
                            tv0340PM.setEnabled(false);
                        } else {
                            tv0340PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0340PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0340PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0340PM.setTextColor(Color.WHITE);
                        tv0340PM.setEnabled(false);
                    } else {
                        tv0340PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0340PM.setEnabled(true);
                    }
                }

                //04PM..
                if (tv04PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv04PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv04PM.setTextColor(Color.WHITE);
                            tv04PM.setEnabled(false);
                        } else {
                            tv04PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv04PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv04PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv04PM.setTextColor(Color.WHITE);
                        tv04PM.setEnabled(false);
                    } else {
                        tv04PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv04PM.setEnabled(true);
                    }
                }

                //0420PM..
                if (tv0420PM.getText().equals(stringTime)) {
                    // setEnabled before setTextColor here; the order of these two independent
                    // calls does not matter.
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0420PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0420PM.setEnabled(false);
                            tv0420PM.setTextColor(Color.WHITE);
                        } else {
                            tv0420PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0420PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0420PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0420PM.setEnabled(false);
                        tv0420PM.setTextColor(Color.WHITE);
                    } else {
                        tv0420PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0420PM.setEnabled(true);
                    }
                }

                //0440PM..
                if (tv0440PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0440PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0440PM.setEnabled(false);
                            tv0440PM.setTextColor(Color.WHITE);
                        } else {
                            tv0440PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0440PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0440PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0440PM.setEnabled(false);
                        tv0440PM.setTextColor(Color.WHITE);
                    } else {
                        tv0440PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0440PM.setEnabled(true);
                    }
                }

                //05PM..
                if (tv05PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv05PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv05PM.setTextColor(Color.WHITE);
                            tv05PM.setEnabled(false);
                        } else {
                            tv05PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv05PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv05PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv05PM.setTextColor(Color.WHITE);
                        tv05PM.setEnabled(false);
                    } else {
                        tv05PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv05PM.setEnabled(true);
                    }
                }

                //0520PM..
                if (tv0520PM.getText().equals(stringTime)) {
                    // Seconds are dropped in conversion, so a request at "17:20:45" matches the
                    // same label as one at "17:20:00".
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0520PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0520PM.setEnabled(false);
                            tv0520PM.setTextColor(Color.WHITE);
                        } else {
                            tv0520PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0520PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0520PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0520PM.setEnabled(false);
                        tv0520PM.setTextColor(Color.WHITE);
                    } else {
                        tv0520PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0520PM.setEnabled(true);
                    }
                }

                //0540PM..
                if (tv0540PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0540PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0540PM.setTextColor(Color.WHITE);
                            tv0540PM.setEnabled(false);
                        } else {
                            tv0540PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0540PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0540PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0540PM.setTextColor(Color.WHITE);
                        tv0540PM.setEnabled(false);
                    } else {
                        tv0540PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0540PM.setEnabled(true);
                    }
                }

                //06PM..
                if (tv06PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv06PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv06PM.setTextColor(Color.WHITE);
                            tv06PM.setEnabled(false);
                        } else {
                            tv06PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv06PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv06PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv06PM.setTextColor(Color.WHITE);
                        tv06PM.setEnabled(false);
                    } else {
                        tv06PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv06PM.setEnabled(true);
                    }
                }

                //0620PM..
                if (tv0620PM.getText().equals(stringTime)) {
                    // The blocks are independent ifs, so several labels with the same text would
                    // all change together.
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0620PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0620PM.setEnabled(false);
                            tv0620PM.setTextColor(Color.WHITE);
                        } else {
                            tv0620PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0620PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0620PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0620PM.setEnabled(false);
                        tv0620PM.setTextColor(Color.WHITE);
                    } else {
                        tv0620PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0620PM.setEnabled(true);
                    }
                }

                //0640PM..
                if (tv0640PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0640PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0640PM.setTextColor(Color.WHITE);
                            tv0640PM.setEnabled(false);
                        } else {
                            tv0640PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0640PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0640PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0640PM.setTextColor(Color.WHITE);
                        tv0640PM.setEnabled(false);
                    } else {
                        tv0640PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0640PM.setEnabled(true);
                    }
                }

                //07PM..
                if (tv07PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv07PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv07PM.setTextColor(Color.WHITE);
                            tv07PM.setEnabled(false);
                        } else {
                            tv07PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv07PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv07PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv07PM.setTextColor(Color.WHITE);
                        tv07PM.setEnabled(false);
                    } else {
                        tv07PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv07PM.setEnabled(true);
                    }
                }

                //0720PM..
                if (tv0720PM.getText().equals(stringTime)) {
                    // The text colour is white only in the approved-as-receiver and own-pending
                    // branches.
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0720PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0720PM.setTextColor(Color.WHITE);
                            tv0720PM.setEnabled(false);
                        } else {
                            tv0720PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0720PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0720PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0720PM.setTextColor(Color.WHITE);
                        tv0720PM.setEnabled(false);
                    } else {
                        tv0720PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0720PM.setEnabled(true);
                    }
                }

                //0740PM..
                if (tv0740PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0740PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0740PM.setTextColor(Color.WHITE);
                            tv0740PM.setEnabled(false);
                        } else {
                            tv0740PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0740PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0740PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0740PM.setTextColor(Color.WHITE);
                        tv0740PM.setEnabled(false);
                    } else {
                        tv0740PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0740PM.setEnabled(true);
                    }
                }

                //08PM..
                if (tv08PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv08PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv08PM.setTextColor(Color.WHITE);
                            tv08PM.setEnabled(false);
                        } else {
                            tv08PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv08PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv08PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv08PM.setTextColor(Color.WHITE);
                        tv08PM.setEnabled(false);
                    } else {
                        tv08PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv08PM.setEnabled(true);
                    }
                }

                //0820PM..
                if (tv0820PM.getText().equals(stringTime)) {
                    // A disabled label delivers no clicks, so approved and pending slots cannot
                    // open the meeting dialog.
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0820PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0820PM.setTextColor(Color.WHITE);
                            tv0820PM.setEnabled(false);
                        } else {
                            tv0820PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0820PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0820PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0820PM.setTextColor(Color.WHITE);
                        tv0820PM.setEnabled(false);
                    } else {
                        tv0820PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0820PM.setEnabled(true);
                    }
                }

                //0840PM..
                if (tv0840PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0840PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0840PM.setTextColor(Color.WHITE);
                            tv0840PM.setEnabled(false);
                        } else {
                            tv0840PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0840PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0840PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0840PM.setTextColor(Color.WHITE);
                        tv0840PM.setEnabled(false);
                    } else {
                        tv0840PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0840PM.setEnabled(true);
                    }
                }

                //09PM..
                if (tv09PM.getText().equals(stringTime)) {
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv09PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv09PM.setTextColor(Color.WHITE);
                            tv09PM.setEnabled(false);
                        } else {
                            tv09PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv09PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv09PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv09PM.setTextColor(Color.WHITE);
                        tv09PM.setEnabled(false);
                    } else {
                        tv09PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv09PM.setEnabled(true);
                    }
                }

                //0920PM..
                if (tv0920PM.getText().equals(stringTime)) {
                    // The comparison of label text with the converted time is exact and
                    // case-sensitive.
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0920PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0920PM.setTextColor(Color.WHITE);
                            tv0920PM.setEnabled(false);
                        } else {
                            tv0920PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0920PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0920PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0920PM.setTextColor(Color.WHITE);
                        tv0920PM.setEnabled(false);
                    } else {
                        tv0920PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0920PM.setEnabled(true);
                    }
                }

                //0940PM..
                if (tv0940PM.getText().equals(stringTime)) {
                    // Last label checked for this entry; the loop then continues with the next
                    // request.
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0940PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0940PM.setTextColor(Color.WHITE);
                            tv0940PM.setEnabled(false);
                        } else {
                            tv0940PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0940PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        tv0940PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv0940PM.setTextColor(Color.WHITE);
                        tv0940PM.setEnabled(false);
                    } else {
                        tv0940PM.setBackgroundColor(getResources().getColor(R.color.white));
                        tv0940PM.setEnabled(true);
                    }
                }
            }
        }

    }

	/**
	 * Converts density-independent pixels to whole pixels, rounding to nearest. Example: at
	 * density 2.0, 55 gives 110.5 and then 110, and 80 gives 160; at density 1.5, 55 gives 83.
	 */
	private int convertDipToPixels(Context context, float dips) {
		return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Builds the date strip: one horizontal row per element of arraydate, each holding that day's
	 * button, with two greyed days before the first day's button and three after the last day's.
	 * totalDays only sizes btnDate, so it must be at least as long as arraydate;
	 * MyAppointmentAsync passes arraydate itself.
	 */
	public void dateContainer(ArrayList<Date> totalDays) {
		android.widget.Button btnDate[] = new android.widget.Button[totalDays.size()];
		// Each iteration builds all five greyed buttons, but only the first and last rows add them
		// to the strip.
		for (int i = 0; i < arraydate.size(); i++) {
			// Each day gets its own row, added to linDateAppointment in date order.
			LinearLayout linDateAndLine = new LinearLayout(activity);
			LinearLayout.LayoutParams layoutParamsForlinDateAndLine = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			// Both size objects are 55 by 80 dp converted to pixels for this device; the first is
			// used for the greyed buttons and the second for the day's own button.
			LinearLayout.LayoutParams layoutParamsForDateButton = new LinearLayout.LayoutParams(convertDipToPixels(activity, 55f), convertDipToPixels(activity, 80f));
			LinearLayout.LayoutParams layoutParamsForDateButton1 = new LinearLayout.LayoutParams(convertDipToPixels(activity, 55f), convertDipToPixels(activity, 80f));

			//For before 2 dates
			android.widget.Button buttonB1 = new android.widget.Button(activity);
			android.widget.Button buttonB2 = new android.widget.Button(activity);
			//For after 3 dates
			android.widget.Button buttonA1 = new android.widget.Button(activity);
			android.widget.Button buttonA2 = new android.widget.Button(activity);
			android.widget.Button buttonA3 = new android.widget.Button(activity);

			// event_start_date_milli must hold a decimal count of milliseconds, or Long.parseLong
			// throws NumberFormatException. 24*60*60*1000 is 86,400,000, which fits in an int, so
			// no overflow happens before the long subtraction. iDate2 is one day before the start
			// and iDate3 two days before.
			long iDate2 = Long.parseLong(generalHelper.loadPreferences("event_start_date_milli")) - (24 * 60 * 60 * 1000);
			long iDate3 = iDate2 - (24 * 60 * 60 * 1000);

			// EEE\n\ndd gives the short weekday name, a blank line, then the two-digit day of the
			// month in the default locale, for example Mon, a blank line, 05.
			SimpleDateFormat formatter = new SimpleDateFormat("EEE\n\ndd");
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(iDate2);
			SimpleDateFormat formatter1 = new SimpleDateFormat("EEE\n\ndd");
			Calendar calendar1 = Calendar.getInstance();
			calendar1.setTimeInMillis(iDate3);
			String strDate1 = formatter.format(calendar.getTime());
			String strDate2 = formatter1.format(calendar1.getTime());
			// buttonB1 shows the day before the start and buttonB2 the day two days before; they
			// are added B2 then B1, so the row reads in date order.
			buttonB1.setText(strDate1);
			buttonB2.setText(strDate2);

			buttonB1.setTextSize(13);
			buttonB2.setTextSize(13);

			buttonB1.setTypeface(typeFace);
			buttonB2.setTypeface(typeFace);

			buttonB1.setGravity(Gravity.CENTER);
			buttonB2.setPadding(0, 5, 0, 0);

			buttonB1.setTextColor(getResources().getColor(R.color.gray_view));
			buttonB2.setTextColor(getResources().getColor(R.color.gray_view));

			buttonB1.setBackgroundResource(R.drawable.button_date);
			buttonB2.setBackgroundResource(R.drawable.button_date);

			// These surrounding days have no listener and are not clickable; they only pad the
			// strip on each side of the event.
			buttonB1.setClickable(false);
			buttonB2.setClickable(false);

			/*For After three Dates*/
			long iDateEnd2 = Long.parseLong(generalHelper.loadPreferences("event_end_date_milli")) + (24 * 60 * 60 * 1000);
			// iDateEnd2, iDateEnd3 and iDate4 are one, two and three days after
			// event_end_date_milli, in the order they are added after the last day.
			long iDateEnd3 = iDateEnd2 + (24 * 60 * 60 * 1000);
			long iDate4 = iDateEnd3 + (24 * 60 * 60 * 1000);

			SimpleDateFormat formatterEnd = new SimpleDateFormat("EEE\n\ndd");
			Calendar calendarEnd = Calendar.getInstance();
			calendarEnd.setTimeInMillis(iDateEnd2);
			SimpleDateFormat formatterEnd1 = new SimpleDateFormat("EEE\n\ndd");
			Calendar calendarEnd1 = Calendar.getInstance();
			calendarEnd1.setTimeInMillis(iDateEnd3);
			SimpleDateFormat formatterEnd2 = new SimpleDateFormat("EEE\n\ndd");
			Calendar calendarEnd2 = Calendar.getInstance();
			calendarEnd2.setTimeInMillis(iDate4);
			String strDateEnd1 = formatterEnd.format(calendarEnd.getTime());
			String strDateEnd2 = formatterEnd1.format(calendarEnd1.getTime());
			// formatterEnd1 has the same pattern as the other formatters, so this label has the
			// same layout as the other two.
			String strDateEnd3 = formatterEnd1.format(calendarEnd2.getTime());

			buttonA1.setText(strDateEnd1);
			buttonA2.setText(strDateEnd2);
			buttonA3.setText(strDateEnd3);

			buttonA1.setTextSize(13);
			buttonA2.setTextSize(13);
			buttonA3.setTextSize(13);

			buttonA1.setTypeface(typeFace);
			buttonA2.setTypeface(typeFace);
			buttonA3.setTypeface(typeFace);

			buttonA1.setGravity(Gravity.CENTER);
			buttonA2.setGravity(Gravity.CENTER);
			buttonA3.setGravity(Gravity.CENTER);

			buttonA1.setTextColor(getResources().getColor(R.color.gray_view));
			buttonA2.setTextColor(getResources().getColor(R.color.gray_view));
			buttonA3.setTextColor(getResources().getColor(R.color.gray_view));

			buttonA1.setBackgroundResource(R.drawable.button_date);
			buttonA2.setBackgroundResource(R.drawable.button_date);
			buttonA3.setBackgroundResource(R.drawable.button_date);

			buttonA1.setClickable(false);
			buttonA2.setClickable(false);
			buttonA3.setClickable(false);

			// A new button for each day; its array slot is what the click handler below compares
			// tags against.
			btnDate[i] = new android.widget.Button(activity);
			btnDate[i].setTypeface(typeFace);
			// android.text.format.DateFormat applies the same weekday, blank line, day pattern to
			// the event day, in the default locale.
			String dateComponent1 = (String) DateFormat.format("EEE\n\ndd", arraydate.get(i));
			btnDate[i].setText(dateComponent1);
			btnDate[i].setBackgroundResource(R.drawable.button_date);

			// The first event day is selected at build time: its slots are coloured straight away
			// from the lists just parsed, without a second fetch.
			if (i == 0) {
				String monthForTv = (String) DateFormat.format("MMMM", arraydate.get(i));
				// Locale.ENGLISH keeps ASCII digits, so this string compares equal to the date
				// part of request_time and cancel_time entries.
				String dateToCompare = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(arraydate.get(i));

				dateSelected = dateToCompare;
				System.out.println("Date To compare --- " + dateToCompare);

				// cancelTimeSlot must run before approvePendingSlots, since the second pass can
				// overwrite the colour and enabled state set by the first.
				cancelTimeSlot(dateToCompare);
				approvePendingSlots(dateToCompare);

				tvMonthAppointment.setText(monthForTv);

				btnDate[i].setBackgroundResource(R.drawable.button_date);
				// The selected day's text takes the event colour; unselected days are black.
				btnDate[i].setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
			} else {
				btnDate[i].setBackgroundResource(R.drawable.button_date);
				btnDate[i].setTextColor(Color.BLACK);
			}
			btnDate[i].setGravity(Gravity.CENTER);
			btnDate[i].setPadding(0, 5, 0, 0);
			btnDate[i].setTypeface(typeFace);
			btnDate[i].setTextSize(13);
			// The tag is the boxed index i; the click handler finds the tapped button by comparing
			// tags.
			btnDate[i].setTag(i);
			// The leading greyed days go only in front of the first day's button. With a single
			// event day, index 0 is also the last, so that row holds all five greyed buttons
			// around it.
			if (i == 0) {
				linDateAndLine.addView(buttonB2, layoutParamsForDateButton);
				linDateAndLine.addView(buttonB1, layoutParamsForDateButton);

			}
			linDateAndLine.addView(btnDate[i], layoutParamsForDateButton1);
			// The trailing greyed days go only after the last day's button.
			if (i == arraydate.size() - 1) {
				linDateAndLine.addView(buttonA1, layoutParamsForDateButton);
				linDateAndLine.addView(buttonA2, layoutParamsForDateButton);
				linDateAndLine.addView(buttonA3, layoutParamsForDateButton);
			}
			// Each day's row is appended in turn, so the strip reads from the event start to its
			// end.
			linDateAppointment.addView(linDateAndLine, layoutParamsForlinDateAndLine);

			// All day buttons share this logic; the loop over j recolours every day button, the
			// tapped one in the event colour and the rest black.
			btnDate[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (int j = 0; j < arraydate.size(); j++) {
						// Tags are compared as object references. v is the tapped button, so its
						// tag is the same object as btnDate[j].getTag() only at its own index;
						// distinct indexes are distinct objects, so exactly one j matches.
						if ((Integer) v.getTag() == btnDate[j].getTag()) {
							String monthForTv = (String) DateFormat.format("MMMM", arraydate.get(j));
							tvMonthAppointment.setText(monthForTv);
							btnDate[j].setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));

							// Uses the same English yyyy-MM-dd form as the first day, so it
							// compares with the entries' date parts.
							String dateToCompare = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(arraydate.get(j));
							dateSelected = dateToCompare;
							// Records the tapped index from the view's tag.
							getTag = (int) v.getTag();

							// The fetch runs in the background. Its onPostExecute is queued on the
							// main thread and can only run after this handler returns, so the
							// reset and recolouring below happen first and
							// approvePendingSlotsClick then applies the fresh data.
							new MyAppointmentForDateAsync(activity, user_id).execute();

							// Reset: every slot label goes back to white and enabled, clearing the
							// previous day's state before this day's is applied.
							tv10PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv10PM.setEnabled(true);
							tv1020PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv1020PM.setEnabled(true);
							tv1040PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv1040PM.setEnabled(true);
							tv11PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv11PM.setEnabled(true);
							tv1120PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv1120PM.setEnabled(true);
							tv1140PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv1140PM.setEnabled(true);
							tv12PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv12PM.setEnabled(true);
							tv1220PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv1220PM.setEnabled(true);
							tv1240PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv1240PM.setEnabled(true);
							tv01PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv01PM.setEnabled(true);
							tv0120PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0120PM.setEnabled(true);
							tv0140PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0140PM.setEnabled(true);
							tv02PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv02PM.setEnabled(true);
							tv0220PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0220PM.setEnabled(true);
							tv0240PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0240PM.setEnabled(true);
							tv03PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv03PM.setEnabled(true);
							tv0320PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0320PM.setEnabled(true);
							tv0340PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0340PM.setEnabled(true);
							// The reset covers all 36 labels, the same set the colouring methods
							// test, so no label keeps a colour from another day.
							tv04PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv04PM.setEnabled(true);
							tv0420PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0420PM.setEnabled(true);
							tv0440PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0440PM.setEnabled(true);
							tv05PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv05PM.setEnabled(true);
							tv0520PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0520PM.setEnabled(true);
							tv0540PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0540PM.setEnabled(true);
							tv06PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv06PM.setEnabled(true);
							tv0620PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0620PM.setEnabled(true);
							tv0640PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0640PM.setEnabled(true);
							tv07PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv07PM.setEnabled(true);
							tv0720PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0720PM.setEnabled(true);
							tv0740PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0740PM.setEnabled(true);
							tv08PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv08PM.setEnabled(true);
							tv0820PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0820PM.setEnabled(true);
							tv0840PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0840PM.setEnabled(true);
							tv09PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv09PM.setEnabled(true);
							tv0920PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0920PM.setEnabled(true);
							tv0940PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
							tv0940PM.setEnabled(true);

							// Text colour goes back to button_bottom_selected, clearing the white
							// text that the approval and pending branches set.
							tv10PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv1020PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv1040PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv11PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv1120PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv1140PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv12PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv1220PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv1240PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv01PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0120PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0140PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv02PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0220PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0240PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv03PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0320PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0340PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							// Like the backgrounds above, every label's text colour is reset, so a
							// label no pass matches shows the default look.
							tv04PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0420PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0440PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv05PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0520PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0540PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv06PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0620PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0640PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv07PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0720PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0740PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv08PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0820PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0840PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv09PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0920PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));
							tv0940PM.setTextColor(activity.getResources().getColor(R.color.button_bottom_selected));

							// This pass still uses the lists from the previous response; the fetch
							// started above replaces them, and approvePendingSlotsClick reapplies
							// the approval pass.
							cancelTimeSlot(dateToCompare);
							approvePendingSlots(dateToCompare);
						} else {
							// Any day button other than the tapped one returns to black text.
							btnDate[j].setTextColor(Color.BLACK);
						}
					}
				}
			});
		}
	}

    /**
     * Opens the meeting dialog for the tapped time slot.
     */
    @Override
    public void onClick(View v) {
        // Each case passes the tapped label's own text as the time, so a label's text is exactly
        // what the server receives as selected_time.
        switch (v.getId()) {
            // Disabled labels deliver no clicks, so only slots left white and enabled by the
            // colouring methods reach these cases.
            case R.id.tv12PM:
                setMeetingPop(tv12PM.getText().toString(), dateSelected);
                break;
            case R.id.tv1220PM:
                setMeetingPop(tv1220PM.getText().toString(), dateSelected);
                break;
            case R.id.tv1240PM:
                setMeetingPop(tv1240PM.getText().toString(), dateSelected);
                break;
            case R.id.tv01PM:
                setMeetingPop(tv01PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0120PM:
                setMeetingPop(tv0120PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0140PM:
                setMeetingPop(tv0140PM.getText().toString(), dateSelected);
                break;
            case R.id.tv02PM:
                setMeetingPop(tv02PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0220PM:
                setMeetingPop(tv0220PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0240PM:
                setMeetingPop(tv0240PM.getText().toString(), dateSelected);
                break;
            case R.id.tv03PM:
                setMeetingPop(tv03PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0320PM:
                setMeetingPop(tv0320PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0340PM:
                setMeetingPop(tv0340PM.getText().toString(), dateSelected);
                break;
            case R.id.tv04PM:
                setMeetingPop(tv04PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0420PM:
                setMeetingPop(tv0420PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0440PM:
                setMeetingPop(tv0440PM.getText().toString(), dateSelected);
                break;
            case R.id.tv05PM:
                setMeetingPop(tv05PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0520PM:
                setMeetingPop(tv0520PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0540PM:
                setMeetingPop(tv0540PM.getText().toString(), dateSelected);
                break;
            case R.id.tv06PM:
                setMeetingPop(tv06PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0620PM:
                setMeetingPop(tv0620PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0640PM:
                setMeetingPop(tv0640PM.getText().toString(), dateSelected);
                break;
            case R.id.tv07PM:
                setMeetingPop(tv07PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0720PM:
                setMeetingPop(tv0720PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0740PM:
                setMeetingPop(tv0740PM.getText().toString(), dateSelected);
                break;
            case R.id.tv08PM:
                setMeetingPop(tv08PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0820PM:
                setMeetingPop(tv0820PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0840PM:
                setMeetingPop(tv0840PM.getText().toString(), dateSelected);
                break;
            case R.id.tv09PM:
                setMeetingPop(tv09PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0920PM:
                setMeetingPop(tv0920PM.getText().toString(), dateSelected);
                break;
            case R.id.tv0940PM:
                setMeetingPop(tv0940PM.getText().toString(), dateSelected);
                break;
            // The cases for the 10 and 11 labels come last; the order of cases in a switch has no
            // effect.
            case R.id.tv10PM:
                setMeetingPop(tv10PM.getText().toString(), dateSelected);
                break;
            case R.id.tv1020PM:
                setMeetingPop(tv1020PM.getText().toString(), dateSelected);
                break;
            case R.id.tv1040PM:
                setMeetingPop(tv1040PM.getText().toString(), dateSelected);
                break;
            case R.id.tv11PM:
                setMeetingPop(tv11PM.getText().toString(), dateSelected);
                break;
            case R.id.tv1120PM:
                setMeetingPop(tv1120PM.getText().toString(), dateSelected);
                break;
            case R.id.tv1140PM:
                setMeetingPop(tv1140PM.getText().toString(), dateSelected);
                break;
        }
    }


    private void setMeetingPop(final String time, final String dateSelected) {
        // A new Dialog on each call, assigned to the shared field so the close buttons and
        // setMeetingInterface dismiss this one.
        dialogSetMeeting = new Dialog(activity);
        // A transparent window background, so only the dialog layout's own drawing shows.
        dialogSetMeeting.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView; Android rejects feature requests
        // once content has been added.
        dialogSetMeeting.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSetMeeting.setContentView(R.layout.layout_set_meeting_dialog);

        // The window is widened to match the parent in both directions after the content is set.
        dialogSetMeeting.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        // ADJUST_PAN moves the window up when the keyboard opens instead of resizing it.
        dialogSetMeeting.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        final EditText etEnterTitle = (EditText) dialogSetMeeting
                .findViewById(R.id.etEnterTitle);
        // The dialog's views are looked up in the dialog, not in the activity, since they live in
        // its content.
        final TextView tvCancelMeeting = (TextView) dialogSetMeeting
                .findViewById(R.id.tvCancelMeeting);
        final TextView tvSaveMeeting = (TextView) dialogSetMeeting
                .findViewById(R.id.tvSaveMeeting);
        final ImageView ivCloseMeeting = (ImageView) dialogSetMeeting
                .findViewById(R.id.ivCloseMeeting);
        etEnterTitle.setTypeface(typeFace);
        tvCancelMeeting.setTypeface(typeFace);
        tvSaveMeeting.setTypeface(typeFace);
        // Cancel and the close icon both just dismiss; no request is sent.
        tvCancelMeeting.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dialogSetMeeting.dismiss();
            }
        });
        ivCloseMeeting.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialogSetMeeting.dismiss();
            }
        });
        tvSaveMeeting.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Text of only spaces counts as empty. Otherwise the raw text, including any
                // leading or trailing spaces, is what gets encoded.
                if (etEnterTitle.getText().toString().trim()
                        .equalsIgnoreCase("")) {
                    Toast.makeText(activity, "Please enter some note",
                            Toast.LENGTH_LONG).show();

                    // show() on the dialog that is already showing keeps it open for another try.
                    dialogSetMeeting.show();
                } else {
                    // The title is sent Base64-encoded
                    String title = "";
                    try {
                        byte[] data = etEnterTitle.getText().toString()
                                .getBytes("UTF-8");
                        // Base64.DEFAULT wraps lines at 76 characters and ends the output with a
                        // newline, so "Hi" encodes as "SGk=" followed by a newline, and that
                        // newline is part of the title sent.
                        title = Base64.encodeToString(data, Base64.DEFAULT);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The dialog stays open here; setMeetingInterface dismisses it when the
                    // response arrives.
                    setMeeting(time, dateSelected, title);


                }
            }
        });
        // Writes the chosen slot time and day to standard output.
        System.out.println(time + " " + dateSelected);


        // Shown at once; nothing is sent until the save button is tapped with a non-empty title.
        dialogSetMeeting.show();

    }

    /**
     * Sends a meeting request with the target user for the given date and time.
     */
    private void setMeeting(String selected_time, String selected_date,
                            String title) {
        // Stored before sending, because the callback gets only the response and needs this text
        // to find the label to mark.
        timeCanceled = selected_time;

        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        // The logged-in user is the sender and the attendee chosen in onCreate is the target.
        nameValuePairs.add(new BasicNameValuePair("user_id", generalHelper
                .loadPreferences("logged_in_user_id")));
        nameValuePairs.add(new BasicNameValuePair("event", UtilityEventApp.EVENT_ID));
        nameValuePairs.add(new BasicNameValuePair("target_id", user_id));
        nameValuePairs.add(new BasicNameValuePair("title", title));
        // The day and time are sent as text, in the yyyy-MM-dd form and in the label's own form
        // respectively.
        nameValuePairs.add(new BasicNameValuePair("selected_date", selected_date));
        nameValuePairs.add(new BasicNameValuePair("selected_time", selected_time));
        // setMeetingInterface is passed in, and its getMeetingResponse handles the result.
        new SetMeetingAsync(UtilityEventApp.URL_FOR_SET_APPOINTMENT, nameValuePairs, setMeetingInterface).execute();
    }


    /**
     * Fetches the target's meetings and cancelled times, fills the shared lists, then builds the
     * date strip. onCreate starts it once per activity instance.
     */
    class MyAppointmentAsync extends AsyncTask<Void, Void, String> {

        private Activity activity;
        private String url;
        private ActivityIndicator activityIndicator;
        private GeneralHelper generalHelper;

        /**
         * The constructor runs on the caller's thread, so the indicator is shown before execute
         * starts the background call.
         */
        public MyAppointmentAsync(Activity mActivity, String user_id) {
            this.activity = mActivity;
            generalHelper = new GeneralHelper(activity);
            activityIndicator = new ActivityIndicator(activity);
            activityIndicator.show();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("event", UtilityEventApp.EVENT_ID);
                // org.json's put with a null value removes the key, so a null user_id sends only
                // the event id.
                jsonObject.put("user_id", user_id);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request data travel in the URL itself as encoded JSON text; no request body is
            // built.
            url = UtilityEventApp.URL_MYAPPOINTMENT
                    + GeneralHelper.uriEncoding(jsonObject.toString());

        }

        @Override
        protected String doInBackground(Void... params) {
            // Runs on a background thread; AsyncTask hands the returned text to onPostExecute on
            // the main thread.
            return GeneralHelper.callWS(url);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ArrayList<MyAppointmentInfo> myAppointmentArray = new ArrayList<MyAppointmentInfo>();
            // Fresh lists for each response, so the slot methods never see an earlier response's
            // times or flags.
            requestTime = new ArrayList<String>();
            approvedMap = new HashMap<String, String>();
            // An empty response skips parsing but still builds the date strip below, with slots
            // coloured only from entries already in cancel_time.
            if (!result.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // One MyAppointmentInfo is filled per entry and a new one created after it is
                    // added, so list elements never share an object.
                    MyAppointmentInfo myAppointmentInfo = new MyAppointmentInfo();

                    if (jsonObject.has("status"))
                        myAppointmentInfo.setStatus(jsonObject
                                .getString("status"));

                    if (jsonObject.has("meetingList")) {
                        JSONArray jsonArray = jsonObject
                                .getJSONArray("meetingList");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonData = jsonArray.getJSONObject(i);
                            if (jsonData.has("id"))
                                myAppointmentInfo.setId(jsonData
                                        .getString("id"));
                            if (jsonData.has("user_id")) {
                                myAppointmentInfo.setSender_id(jsonData
                                        .getString("user_id"));
                                // Appended without clearing; this task runs once per activity, so
                                // the list starts empty.
                                arrayUserId.add(jsonData.getString("user_id"));
                            }
                            if (jsonData.has("receiver_user_id")) {
                                myAppointmentInfo.setRecevier_id(jsonData
                                        .getString("receiver_user_id"));
                                arrayReceiverUserId.add(jsonData
                                        .getString("receiver_user_id"));
                            }
                            if (jsonData.has("meeting_title")) {
                                myAppointmentInfo.setMeeting_title(jsonData
                                        .getString("meeting_title"));
                            }

                            if (jsonData.has("request_time")) {
                                myAppointmentInfo.setRequest_time(jsonData
                                        .getString("request_time"));
                                requestTime.add(jsonData
                                        .getString("request_time"));
                            }

                            if (jsonData.has("is_approved"))
                                myAppointmentInfo.setIs_approved(jsonData
                                        .getString("is_approved"));
                            // getString throws JSONException when request_time or is_approved is
                            // missing. The catch below then ends parsing at that entry, keeping
                            // the entries read so far and skipping cancel_time.
                            approvedMap.put(
                                    jsonData.getString("request_time"),
                                    jsonData.getString("is_approved"));
                            if (jsonData.has("accept_time"))
                                myAppointmentInfo.setAccept_time(jsonData
                                        .getString("accept_time"));

                            if (jsonData.has("sender_firstname"))
                                myAppointmentInfo.setSender_firstname(jsonData
                                        .getString("sender_firstname"));
                            if (jsonData.has("sender_lastname"))
                                myAppointmentInfo.setSender_lastname(jsonData
                                        .getString("sender_lastname"));
                            if (jsonData.has("sender_profile_img"))
                                myAppointmentInfo
                                        .setSender_profile_img(jsonData
                                                .getString("sender_profile_img"));
                            if (jsonData.has("sender_designation"))
                                myAppointmentInfo
                                        .setSender_designation(jsonData
                                                .getString("sender_designation"));
                            if (jsonData.has("sender_organization"))
                                myAppointmentInfo
                                        .setSender_organization(jsonData
                                                .getString("sender_organization"));
                            if (jsonData.has("receiver_firstname"))
                                myAppointmentInfo
                                        .setReceiver_firstname(jsonData
                                                .getString("receiver_firstname"));
                            if (jsonData.has("receiver_lastname"))
                                myAppointmentInfo.setReceiver_lastname(jsonData
                                        .getString("receiver_lastname"));
                            if (jsonData.has("receiver_profile_img"))
                                myAppointmentInfo
                                        .setReceiver_profile_img(jsonData
                                                .getString("receiver_profile_img"));
                            if (jsonData.has("receiver_designation"))
                                myAppointmentInfo
                                        .setReceiver_designation(jsonData
                                                .getString("receiver_designation"));
                            if (jsonData.has("receiver_organization"))
                                myAppointmentInfo
                                        .setReceiver_organization(jsonData
                                                .getString("receiver_organization"));


                            myAppointmentArray.add(myAppointmentInfo);

                            myAppointmentInfo = new MyAppointmentInfo();

                        }
                    }
                    // Cancelled times are appended to the shared list for cancelTimeSlot.
                    if (jsonObject.has("cancel_time")) {
                        JSONArray jsonCancelTime = jsonObject
                                .getJSONArray("cancel_time");
                        for (int c = 0; c < jsonCancelTime.length(); c++) {
                            String cancelTime = jsonCancelTime.getString(c);
                            cancel_time.add(cancelTime);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The indicator is dismissed before the strip is built, whether parsing succeeded or
            // not.
            if (activityIndicator.isShowing()) {
                activityIndicator.dismiss();
            }

            // The days come from the stored event dates, not from the response.
            List<Date> dates = getDates(eventStartDate, eventEndDate);

            // Each day is appended in order; arraydate starts empty because this task runs once.
            for (Date date : dates) {
                arraydate.add(date);

            }

            // dateContainer selects the first day and colours its slots from the lists filled
            // above.
            dateContainer(arraydate);


        }

    }


    /**
     * Sends the same request and parses the same fields as MyAppointmentAsync. It does not rebuild
     * the date list: it refreshes requestTime, approvedMap, the sender and receiver ids and
     * cancel_time, then recolours the selected date's slots with approvePendingSlotsClick.
     */
    class MyAppointmentForDateAsync extends AsyncTask<Void, Void, String> {

        private Activity activity;
        private String url;
        private ActivityIndicator activityIndicator;
        private GeneralHelper generalHelper;

        /**
         * Shows its own indicator on each date tap; onPostExecute dismisses it.
         */
        public MyAppointmentForDateAsync(Activity mActivity, String user_id) {
            this.activity = mActivity;
            generalHelper = new GeneralHelper(activity);
            activityIndicator = new ActivityIndicator(activity);
            activityIndicator.show();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("event", UtilityEventApp.EVENT_ID);
                // A null user_id leaves the key out, as in MyAppointmentAsync.
                jsonObject.put("user_id", user_id);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            url = UtilityEventApp.URL_MYAPPOINTMENT
                    + GeneralHelper.uriEncoding(jsonObject.toString());

        }

        @Override
        protected String doInBackground(Void... params) {
            // The same request as MyAppointmentAsync, sent again so the slots reflect the server's
            // current state.
            return GeneralHelper.callWS(url);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ArrayList<MyAppointmentInfo> myAppointmentArray = new ArrayList<MyAppointmentInfo>();
            requestTime = new ArrayList<String>();
            approvedMap = new HashMap<String, String>();
            // Unlike MyAppointmentAsync, the sender and receiver lists are replaced too, so their
            // indexes line up with the new requestTime.
            arrayUserId = new ArrayList<String>();
            arrayReceiverUserId = new ArrayList<String>();
            if (!result.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    MyAppointmentInfo myAppointmentInfo = new MyAppointmentInfo();

                    if (jsonObject.has("status"))
                        myAppointmentInfo.setStatus(jsonObject
                                .getString("status"));

                    if (jsonObject.has("meetingList")) {
                        JSONArray jsonArray = jsonObject
                                .getJSONArray("meetingList");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonData = jsonArray.getJSONObject(i);
                            if (jsonData.has("id"))
                                myAppointmentInfo.setId(jsonData
                                        .getString("id"));
                            if (jsonData.has("user_id")) {
                                myAppointmentInfo.setSender_id(jsonData
                                        .getString("user_id"));
                                arrayUserId.add(jsonData.getString("user_id"));
                            }
                            if (jsonData.has("receiver_user_id")) {
                                myAppointmentInfo.setRecevier_id(jsonData
                                        .getString("receiver_user_id"));
                                arrayReceiverUserId.add(jsonData.getString("receiver_user_id"));
                            }
                            if (jsonData.has("meeting_title")) {
                                myAppointmentInfo.setMeeting_title(jsonData
                                        .getString("meeting_title"));
                            }

                            if (jsonData.has("request_time")) {
                                myAppointmentInfo.setRequest_time(jsonData
                                        .getString("request_time"));
                                requestTime.add(jsonData
                                        .getString("request_time"));
                            }

                            if (jsonData.has("is_approved"))
                                myAppointmentInfo.setIs_approved(jsonData
                                        .getString("is_approved"));
                            // A missing request_time or is_approved ends parsing here, as in
                            // MyAppointmentAsync.
                            approvedMap.put(
                                    jsonData.getString("request_time"),
                                    jsonData.getString("is_approved"));
                            if (jsonData.has("accept_time"))
                                myAppointmentInfo.setAccept_time(jsonData
                                        .getString("accept_time"));

                            if (jsonData.has("sender_firstname"))
                                myAppointmentInfo.setSender_firstname(jsonData
                                        .getString("sender_firstname"));
                            if (jsonData.has("sender_lastname"))
                                myAppointmentInfo.setSender_lastname(jsonData
                                        .getString("sender_lastname"));
                            if (jsonData.has("sender_profile_img"))
                                myAppointmentInfo
                                        .setSender_profile_img(jsonData
                                                .getString("sender_profile_img"));
                            if (jsonData.has("sender_designation"))
                                myAppointmentInfo
                                        .setSender_designation(jsonData
                                                .getString("sender_designation"));
                            if (jsonData.has("sender_organization"))
                                myAppointmentInfo
                                        .setSender_organization(jsonData
                                                .getString("sender_organization"));
                            if (jsonData.has("receiver_firstname"))
                                myAppointmentInfo
                                        .setReceiver_firstname(jsonData
                                                .getString("receiver_firstname"));
                            if (jsonData.has("receiver_lastname"))
                                myAppointmentInfo.setReceiver_lastname(jsonData
                                        .getString("receiver_lastname"));
                            if (jsonData.has("receiver_profile_img"))
                                myAppointmentInfo
                                        .setReceiver_profile_img(jsonData
                                                .getString("receiver_profile_img"));
                            if (jsonData.has("receiver_designation"))
                                myAppointmentInfo
                                        .setReceiver_designation(jsonData
                                                .getString("receiver_designation"));
                            if (jsonData.has("receiver_organization"))
                                myAppointmentInfo
                                        .setReceiver_organization(jsonData
                                                .getString("receiver_organization"));


                            myAppointmentArray.add(myAppointmentInfo);

                            myAppointmentInfo = new MyAppointmentInfo();

                        }
                    }
                    if (jsonObject.has("cancel_time")) {
                        JSONArray jsonCancelTime = jsonObject
                                .getJSONArray("cancel_time");
                        for (int c = 0; c < jsonCancelTime.length(); c++) {
                            String cancelTime = jsonCancelTime.getString(c);
                            // cancel_time is appended to, not replaced. The new entries are not
                            // applied in this task, since approvePendingSlotsClick reads only the
                            // request lists.
                            cancel_time.add(cancelTime);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The indicator is dismissed whether or not the response could be parsed.
            if (activityIndicator.isShowing()) {
                activityIndicator.dismiss();
            }
            // dateSelected is the day tapped when this task started, unless another tap changed it
            // before the response; the slots are coloured for that day.
            approvePendingSlotsClick(dateSelected);

        }

    }
}
