package com.selsalio.social;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.zenbetra.social.been.MyAppointmentInfo;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;
import com.hubiloevetnapp.social.async.SetMeetingAsync;
import com.nectarbits.activityindicator.ActivityIndicator;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * This file shows one part of the SetMeeting class. It covers the click handling
 * for the time slots, the dialog that collects a meeting title and submits it,
 * and two background tasks that load a user's appointments.
 *
 * Members used here but declared in other parts of the class:
 *
 *   private SetMeetingAsync.SetMeetingInterface setMeetingInterface
 *   private static List<Date> getDates(String dateString1, String dateString2)
 *   public void dateContainer(ArrayList<Date> totalDays)
 */
public class SetMeeting extends AppCompatActivity implements OnClickListener {

    private Activity activity;
    private String user_id, eventStartDate = "", eventEndDate = "";
    private String dateSelected;
    private Dialog dialogSetMeeting;
    /**
     * Holds the event's days for dateContainer; it is appended to on each MyAppointmentAsync run.
     */
    private ArrayList<Date> arraydate = new ArrayList<Date>();

    private String timeCanceled;

    private ArrayList<String> arrayUserId = new ArrayList<String>();
    /**
     * Rebuilt on every appointment load with each meeting's request_time, in response order.
     */
    private ArrayList<String> requestTime;
    /**
     * Keyed by request_time, with the is_approved value of the last meeting that has that time.
     */
    private HashMap<String, String> approvedMap;
    /**
     * Filled from the response's cancel_time array and only ever appended to.
     */
    private ArrayList<String> cancel_time = new ArrayList<String>();
    private ArrayList<String> arrayReceiverUserId = new ArrayList<String>();

    private GeneralHelper generalHelper;
    private Typeface typeFace;

    /**
     * 36 slot views in twelve rows of three. Only their text is read, so the label shown is the
     * time value sent.
     */
    private TextView tv12PM, tv1220PM, tv1240PM;
    private TextView tv01PM, tv0120PM, tv0140PM;
    private TextView tv02PM, tv0220PM, tv0240PM;
    private TextView tv03PM, tv0320PM, tv0340PM;
    private TextView tv04PM, tv0420PM, tv0440PM;
    private TextView tv05PM, tv0520PM, tv0540PM;
    private TextView tv06PM, tv0620PM, tv0640PM;
    private TextView tv07PM, tv0720PM, tv0740PM;
    private TextView tv08PM, tv0820PM, tv0840PM;
    private TextView tv09PM, tv0920PM, tv0940PM;
    private TextView tv10PM, tv1020PM, tv1040PM;
    private TextView tv11PM, tv1120PM, tv1140PM;


    /**
     * Opens the meeting dialog for the tapped time slot.
     */
    @Override
    public void onClick(View v) {
        // Each case sends the slot view's displayed text, so the time posted is exactly its label.
        // Views not listed here are ignored.
        switch (v.getId()) {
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
        // A new dialog is built on every tap and replaces the field, so the cancel and close
        // listeners always dismiss the one most recently opened.
        dialogSetMeeting = new Dialog(activity);
        // A transparent window background lets the layout draw its own frame instead of the
        // default dialog panel.
        dialogSetMeeting.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView; Android rejects window features
        // once content has been added.
        dialogSetMeeting.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSetMeeting.setContentView(R.layout.layout_set_meeting_dialog);

        // Applied after setContentView so the dialog fills the screen instead of wrapping its
        // content.
        dialogSetMeeting.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        // ADJUST_PAN shifts the window so the focused title field stays above the keyboard instead
        // of resizing the full-screen layout.
        dialogSetMeeting.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        final EditText etEnterTitle = (EditText) dialogSetMeeting
                .findViewById(R.id.etEnterTitle);
        final TextView tvCancelMeeting = (TextView) dialogSetMeeting
                .findViewById(R.id.tvCancelMeeting);
        final TextView tvSaveMeeting = (TextView) dialogSetMeeting
                .findViewById(R.id.tvSaveMeeting);
        final ImageView ivCloseMeeting = (ImageView) dialogSetMeeting
                .findViewById(R.id.ivCloseMeeting);
        etEnterTitle.setTypeface(typeFace);
        tvCancelMeeting.setTypeface(typeFace);
        tvSaveMeeting.setTypeface(typeFace);
        // Cancel and the close icon both only dismiss; neither sends anything.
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
                // A title of only spaces counts as empty.
                if (etEnterTitle.getText().toString().trim()
                        .equalsIgnoreCase("")) {
                    Toast.makeText(activity, "Please enter some note",
                            Toast.LENGTH_LONG).show();

                    // The dialog is already showing, so show() just keeps it open for another try,
                    // with the field's text left in place.
                    dialogSetMeeting.show();
                } else {
                    // The title is sent Base64-encoded
                    String title = "";
                    try {
                        byte[] data = etEnterTitle.getText().toString()
                                .getBytes("UTF-8");
                        // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so
                        // "Hi" is sent as "SGk=\n". The emptiness check above trims, but the text
                        // encoded here is untrimmed.
                        title = Base64.encodeToString(data, Base64.DEFAULT);
                    } catch (UnsupportedEncodingException e) {
                        // If encoding fails the title stays empty and the request is still sent.
                        e.printStackTrace();
                    }
                    // Save does not dismiss the dialog; it stays open while the request runs.
                    setMeeting(time, dateSelected, title);


                }
            }
        });
        System.out.println(time + " " + dateSelected);


        dialogSetMeeting.show();

    }

    /**
     * Sends a meeting request with the target user for the given date and time.
     */
    private void setMeeting(String selected_time, String selected_date,
                            String title) {
        // Records the slot of the latest request before it is sent; this is the only write to
        // timeCanceled shown here.
        timeCanceled = selected_time;

        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        // The sender is the logged-in user read from preferences, while target_id is this screen's
        // user_id field.
        nameValuePairs.add(new BasicNameValuePair("user_id", generalHelper
                .loadPreferences("logged_in_user_id")));
        nameValuePairs.add(new BasicNameValuePair("event", UtilityEventApp.EVENT_ID));
        nameValuePairs.add(new BasicNameValuePair("target_id", user_id));
        nameValuePairs.add(new BasicNameValuePair("title", title));
        nameValuePairs.add(new BasicNameValuePair("selected_date", selected_date));
        nameValuePairs.add(new BasicNameValuePair("selected_time", selected_time));
        // The result is reported through setMeetingInterface, not handled in this method.
        new SetMeetingAsync(UtilityEventApp.URL_FOR_SET_APPOINTMENT, nameValuePairs, setMeetingInterface).execute();
    }


    class MyAppointmentAsync extends AsyncTask<Void, Void, String> {

        /**
         * These fields shadow the outer activity and generalHelper, so the task works with the
         * activity passed to its constructor.
         */
        private Activity activity;
        private String url;
        private ActivityIndicator activityIndicator;
        private GeneralHelper generalHelper;

        /**
         * The indicator is shown in the constructor, so the task must be created on the UI thread.
         * The user_id parameter, not the outer field, goes into the query.
         */
        public MyAppointmentAsync(Activity mActivity, String user_id) {
            this.activity = mActivity;
            generalHelper = new GeneralHelper(activity);
            activityIndicator = new ActivityIndicator(activity);
            activityIndicator.show();
            // put with string values does not throw in practice; the catch only satisfies the
            // checked exception.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("event", UtilityEventApp.EVENT_ID);
                jsonObject.put("user_id", user_id);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The query is a JSON object holding event and user_id, URI-encoded and appended
            // directly to URL_MYAPPOINTMENT.
            url = UtilityEventApp.URL_MYAPPOINTMENT
                    + GeneralHelper.uriEncoding(jsonObject.toString());

        }

        @Override
        protected String doInBackground(Void... params) {
            // Runs off the UI thread; the returned string is parsed in onPostExecute back on the
            // UI thread.
            return GeneralHelper.callWS(url);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ArrayList<MyAppointmentInfo> myAppointmentArray = new ArrayList<MyAppointmentInfo>();
            // requestTime and approvedMap are replaced on each run. arrayUserId,
            // arrayReceiverUserId and cancel_time are only appended to, so they keep entries from
            // earlier runs.
            requestTime = new ArrayList<String>();
            // A new map per run, so approvals from an earlier response never linger.
            approvedMap = new HashMap<String, String>();
            // An empty response skips parsing, but the indicator is still dismissed and the dates
            // are still built below.
            if (!result.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    MyAppointmentInfo myAppointmentInfo = new MyAppointmentInfo();

                    // Status goes on the object that becomes the first meeting's entry, so only
                    // the first element of myAppointmentArray carries it. With an empty or absent
                    // meetingList it is dropped.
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
                                // Collected only when the key is present, so this list can be
                                // shorter than the meeting list.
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
                            // Unlike the guarded fields around it, this put needs both
                            // request_time and is_approved on every item. getString throws
                            // JSONException when either is missing, and the catch below then drops
                            // the remaining items and the cancel_time list. When request_time
                            // repeats, only the last item's approval value is kept.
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

                            // A fresh instance per item keeps the list entries distinct; reusing
                            // one object would leave every entry holding the last item's values.
                            myAppointmentInfo = new MyAppointmentInfo();

                        }
                    }
                    // Read after meetingList, so a parse failure inside the meeting loop leaves
                    // this list unfilled for that run.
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

            // The catch sits inside, so the indicator is dismissed whether the response was empty,
            // valid or failed to parse.
            if (activityIndicator.isShowing()) {
                activityIndicator.dismiss();
            }

            // Runs even when the appointment data was empty or unparsable, so the date strip
            // always comes from the event's start and end dates.
            List<Date> dates = getDates(eventStartDate, eventEndDate);

            for (Date date : dates) {
                // arraydate is not cleared here, so each run appends the range again before
                // dateContainer receives it.
                arraydate.add(date);

            }

            dateContainer(arraydate);


        }

    }


    /**
     * Sends the same request and parses the same fields as MyAppointmentAsync. It does not collect
     * sender and receiver ids and does not rebuild the date list, so it only refreshes
     * requestTime, approvedMap and cancel_time.
     */
    class MyAppointmentForDateAsync extends AsyncTask<Void, Void, String> {

        private Activity activity;
        private String url;
        private ActivityIndicator activityIndicator;
        private GeneralHelper generalHelper;

        /**
         * As in MyAppointmentAsync, the indicator shows on construction, so create this task on
         * the UI thread.
         */
        public MyAppointmentForDateAsync(Activity mActivity, String user_id) {
            this.activity = mActivity;
            generalHelper = new GeneralHelper(activity);
            activityIndicator = new ActivityIndicator(activity);
            activityIndicator.show();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("event", UtilityEventApp.EVENT_ID);
                jsonObject.put("user_id", user_id);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            url = UtilityEventApp.URL_MYAPPOINTMENT
                    + GeneralHelper.uriEncoding(jsonObject.toString());

        }

        @Override
        protected String doInBackground(Void... params) {
            return GeneralHelper.callWS(url);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ArrayList<MyAppointmentInfo> myAppointmentArray = new ArrayList<MyAppointmentInfo>();
            requestTime = new ArrayList<String>();
            approvedMap = new HashMap<String, String>();
            // An empty response skips parsing and only dismisses the indicator.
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
                            }
                            if (jsonData.has("receiver_user_id")) {
                                myAppointmentInfo.setRecevier_id(jsonData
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
                            // Needs both request_time and is_approved on every item, as in
                            // MyAppointmentAsync; a missing key ends parsing of the rest of the
                            // response. A repeated request_time keeps only the last approval
                            // value.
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
                            cancel_time.add(cancelTime);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Dismissed whatever the parse outcome, since the catch sits inside.
            if (activityIndicator.isShowing()) {
                activityIndicator.dismiss();
            }

        }

    }
}
