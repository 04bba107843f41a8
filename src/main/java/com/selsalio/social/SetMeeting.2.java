package com.selsalio.social;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.InternetReachability;
import com.zenbetra.social.helper.UtilityEventApp;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Meeting-slot screen for one other attendee, whose id is taken from whichever intent extra is
 * present. It has six bold header labels and 36 clickable slot labels, and all clicks go to this
 * activity's onClick.
 */
public class SetMeeting extends AppCompatActivity implements View.OnClickListener {

    /**
     * The six range labels are headers. The other 36 are the selectable slots, three per hour by
     * their names.
     */
    private TextView
            tv10_12,
            tv12_02,
            tv02_04,
            tv04_06,
            tv06_08,
            tv08_10,
            tv10PM,
            tv1020PM,
            tv1040PM,
            tv11PM,
            tv1120PM,
            tv1140PM,
            tv12PM,
            tv1220PM,
            tv1240PM,
            tv01PM,
            tv0120PM,
            tv0140PM,
            tv02PM,
            tv0220PM,
            tv0240PM,
            tv03PM,
            tv0320PM,
            tv0340PM,
            tv04PM,
            tv0420PM,
            tv0440PM,
            tv05PM,
            tv0520PM,
            tv0540PM,
            tv06PM,
            tv0620PM,
            tv0640PM,
            tv07PM,
            tv0720PM,
            tv0740PM,
            tv08PM,
            tv0820PM,
            tv0840PM,
            tv09PM,
            tv0920PM,
            tv0940PM;

    private TextView tvMonthAppointment;
    private LinearLayout linDateAppointment;
    private Typeface typeFace;

    private String user_id;

    // Store
    private SharedPreferences preference;
    private SharedPreferences.Editor editor;

    private Activity activity;

    // Helper
    private GeneralHelper generalHelper;

    // Intent
    private AttendeeInfo attendeeInfo;
    /**
     * These holders start as empty instances and are replaced only when their own intent key is
     * present.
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
     * Empty until onCreate reads the event dates from preferences.
     */
    private String eventStartDate = "", eventEndDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_set_meeting);

        generalHelper = new GeneralHelper(SetMeeting.this);
        activity = SetMeeting.this;
        typeFace = generalHelper.fontTypeFace(UtilityEventApp.Roboto);

        //---------- Toolbar ----------//
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolBar);
        // setSupportActionBar has to run before the getSupportActionBar calls below, or those
        // calls would return null.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // setStatusBarColor exists only from API 21. The transparent bar together with the
        // LAYOUT_FULLSCREEN and LAYOUT_STABLE flags lets the content draw behind the status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // The toolbar's up arrow just closes this screen.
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
        eventEndDate = generalHelper.loadPreferences("event_end_date");

        // Private preference file named MyPref, separate from the values read through
        // generalHelper.loadPreferences.
        preference = activity.getSharedPreferences("MyPref", Activity.MODE_PRIVATE);
        editor = preference.edit();

        //---------- TextView ----------//
        tvMonthAppointment = (TextView) findViewById(R.id.tvMonthAppointment);

        //---------- Linear Layout ----------//
        linDateAppointment = (LinearLayout) findViewById(R.id.linDateAppointment);

        //---------- TextView ----------//
        tv10_12 = (TextView) findViewById(R.id.tv10_12);
        // This field is bound to R.id.tv12_2, so the field and view names differ here.
        tv12_02 = (TextView) findViewById(R.id.tv12_2);
        tv02_04 = (TextView) findViewById(R.id.tv02_04);
        tv04_06 = (TextView) findViewById(R.id.tv04_06);
        tv06_08 = (TextView) findViewById(R.id.tv06_08);
        tv08_10 = (TextView) findViewById(R.id.tv08_10);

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
        tv12_02.setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
        tv02_04.setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
        tv04_06.setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
        tv06_08.setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
        tv08_10.setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));

        // Only the first key found in this else-if chain sets user_id, so the order of the checks
        // decides which extra wins. With no extras, or none of these keys, user_id stays null and
        // is still passed to MyAppointmentAsync.
        if (getIntent().getExtras() != null) {

            if (getIntent().getExtras().containsKey("attendee_set_appointment")) {

                attendeeInfo = getIntent().getExtras().getParcelable("attendee_set_appointment");
                user_id = attendeeInfo.getUser_id().toString();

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

                pollInfo = getIntent().getExtras().getParcelable("polls_attendee_set_meeting");

                // The poll's user id arrives Base64-encoded
                String poll = pollInfo.getUser_id().toString().trim();
                String pollEncode = "";
                try {
                    byte[] data = Base64.decode(poll, Base64.DEFAULT);
                    pollEncode = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                user_id = pollEncode;

                System.out.println(user_id);

            } else if (getIntent().getExtras().containsKey("attendee_discussion_comment_set_meeting")) {

                discussionCommentInfo = getIntent().getExtras().getParcelable("attendee_discussion_comment_set_meeting");

                // Trimmed before use, as the poll id is before decoding.
                user_id = discussionCommentInfo.getUser_id().toString().trim();

                System.out.println(user_id);

            } else if (getIntent().getExtras().containsKey("appointment_attendee_set_meeting")) {

                appointmentInfoBeen = getIntent().getExtras().getParcelable("appointment_attendee_set_meeting");

                // The id comparison ignores case. If the logged-in user is the receiver, the
                // appointment's user id is used. Otherwise the receiver id is used.
                if (generalHelper.loadPreferences("logged_in_user_id").equalsIgnoreCase(appointmentInfoBeen.getRecevier_id())) {

                    user_id = appointmentInfoBeen.getUser_id();

                } else {

                    user_id = appointmentInfoBeen.getRecevier_id();
                }
            }
        }

        //---------- Check Internet ----------//
        if (InternetReachability.hasConnection(activity)) {
            // The appointment request is only started when a connection is reported. Otherwise the
            // error message is shown and nothing loads.
            new MyAppointmentAsync(activity, user_id).execute();
        } else {
            InternetReachability.showConnectionErrorMessage(activity);
        }
    }

    /**
     * Expands two yyyy-MM-dd strings into one Date per day, including both ends. For example,
     * "2017-03-01" to "2017-03-03" gives three dates at midnight. If the start is after the end,
     * the list is empty.
     */
    private static List<Date> getDates(String dateString1, String dateString2) {

        List<Date> dates = new ArrayList<Date>();

        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");

        Date date1 = null;
        Date date2 = null;

        try {
            // Both strings must match yyyy-MM-dd. Parsing is done in the device's default time
            // zone.
            date1 = df1.parse(dateString1);
            date2 = df1.parse(dateString2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        // Compares with !after rather than before so the end date itself is added. Adding whole
        // days with Calendar.DATE keeps every entry at local midnight.
        while (!cal1.after(cal2)) {
            dates.add(cal1.getTime());
            cal1.add(Calendar.DATE, 1);
        }

        return dates;
    }
}
