package com.selsalio.social;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import com.zenbetra.social.helper.GeneralHelper;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * This part holds the logic that colours and enables the time-slot text views according to
 * the pending, approved and cancelled meeting requests.
 */
public class SetMeeting extends AppCompatActivity implements View.OnClickListener{
    /**
     * Maps each full request string from requestTime to its approval flag; "1" marks an approved
     * meeting. Every request string must be present as a key.
     */
    private HashMap<String,String> approvedMap;
    /**
     * Used for a single colour lookup in approvePendingSlots; every other lookup there goes
     * through this activity's own getResources().
     */
    private Activity activity;
    private GeneralHelper generalHelper;
    /**
     * Request entries in the form "<date> <time>", with the time in 24-hour "kk:mm:ss" form. The
     * same strings are the keys of approvedMap, and the index of each entry lines up with
     * arrayUserId and arrayReceiverUserId.
     */
    private ArrayList<String> requestTime;
    /**
     * Slot views. approvePendingSlots matches them by their displayed text in "hh:mm AM" or "hh:mm
     * PM" form, so a view's label, not its field name, decides which requests reach it.
     */
    private TextView tv0120PM;
    private TextView tv0140PM;
    private TextView tv01PM;
    private TextView tv0220PM;
    private TextView tv0240PM;
    private TextView tv02PM;
    private TextView tv0320PM;
    private TextView tv0340PM;
    private TextView tv03PM;
    private TextView tv0420PM;
    private TextView tv0440PM;
    private TextView tv04PM;
    private TextView tv0520PM;
    private TextView tv0540PM;
    private TextView tv05PM;
    private TextView tv0620PM;
    private TextView tv0640PM;
    private TextView tv06PM;
    private TextView tv0720PM;
    private TextView tv0740PM;
    private TextView tv07PM;
    private TextView tv0820PM;
    private TextView tv0840PM;
    private TextView tv08PM;
    private TextView tv0920PM;
    private TextView tv0940PM;
    private TextView tv09PM;
    private TextView tv1020PM;
    private TextView tv1040PM;
    private TextView tv10PM;
    private TextView tv1120PM;
    private TextView tv1140PM;
    private TextView tv11PM;
    private TextView tv1220PM;
    private TextView tv1240PM;
    private TextView tv12PM;
    /**
     * Receiver id for the request at the same index in requestTime. It is compared with the
     * logged-in user only when that request is approved.
     */
    private ArrayList<String> arrayReceiverUserId = new ArrayList<>();
    /**
     * User id for the request at the same index in requestTime. It is compared with the logged-in
     * user only when that request is not approved.
     */
    private ArrayList<String> arrayUserId = new ArrayList<>();

    /**
     * Check if any of the time slot is matching with any approved meeting
     * and give approved meeting UI accordingly
     * */
    private void approvePendingSlots(String DateCompare){
        // requestTime, arrayUserId and arrayReceiverUserId are read at the same index, so the two
        // id lists must be in the same order as requestTime and at least as long. A shorter list
        // throws IndexOutOfBoundsException partway through the loop, after earlier slots have
        // already been recoloured. Entries are applied in list order, and a later entry that
        // matches the same slot overwrites the background and enabled state set by an earlier one.
        // For a slot with several requests, the last matching entry in the list decides how it
        // looks.
        for(int i = 0; i < requestTime.size(); i++){
            String strTmp = requestTime.get(i);
            // Each entry must be a date, then whitespace, then a time. Splitting on "\\s+" accepts
            // any run of spaces or tabs between the two, and any token after the time is ignored.
            // An entry with no whitespace has no second element, so strDateSplit[1] throws
            // ArrayIndexOutOfBoundsException. An entry with leading whitespace yields an empty
            // first element, which shifts the date into the time position and makes the parse
            // below fail.
            String strDateSplit[] = strTmp.split("\\s+");

            String strDate,strTime;
            strDate = strDateSplit[0];
            strTime = strDateSplit[1];
            String timeInNewFormat = "";
            // "kk" is the 1 to 24 hour field, so the stored time is read as 24-hour clock text.
            // Parsing and formatting both use the default time zone, so the clock time comes
            // through the round trip unchanged.
            SimpleDateFormat f = new SimpleDateFormat("kk:mm:ss");
            Date d = null;
            try {
                // DateFormat.parse(String) reads from the start of the string and ignores trailing
                // text. So "22:20:00.0" parses as well as "22:20:00".
                d = f.parse(strTime);
                // "hh" is the 12-hour field padded to two digits. For example, "22:20:00" becomes
                // "10:20 PM" and "13:00:00" becomes "01:00 PM", with the leading zero. This is the
                // exact form a slot label must show to be matched.
                SimpleDateFormat f1 = new SimpleDateFormat("hh:mm aa");
                // The AM/PM marker text comes from the default locale. The replace calls
                // upper-case a lower-case "am" or "pm" because the label comparison below is exact
                // and case-sensitive. A marker in any other form passes through unchanged and
                // compares unequal to a label that shows "AM" or "PM".
                timeInNewFormat = f1.format(d).replace("am", "AM").replace("pm", "PM");
            } catch (ParseException e) {
                // On a ParseException the trace is printed and the loop carries on with this
                // entry. timeInNewFormat stays empty, so the entry cannot match any slot whose
                // label shows a time.
                e.printStackTrace();
            }

            // Only entries on the date passed in are applied. The comparison ignores case but
            // otherwise needs the date part to be textually identical to DateCompare, so both must
            // use the same date format. A null DateCompare makes equalsIgnoreCase return false for
            // every entry and leaves all slots as they were. The time is parsed before this check,
            // so an entry on another date still prints a parse failure.
            if (strDate.equalsIgnoreCase(DateCompare)) {
                // Slots are found by the text each view currently shows, never by the field name.
                // A view changes only when its text equals timeInNewFormat exactly, e.g.
                // "22:00:00" gives "10:00 PM". The blocks that follow repeat this test for every
                // slot view independently. If two views show the same text, one entry updates
                // both.
                if(tv10PM.getText().equals(timeInNewFormat)) {
                    // approvedMap is keyed by the whole request string, not just its time part. So
                    // every entry in requestTime needs a key there: get returns null for a missing
                    // key, and calling equalsIgnoreCase on that null throws NullPointerException.
                    // Only the value "1" counts as approved; any other value, including "0" or an
                    // empty string, falls to the not-approved branch below.
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        // For an approved request, the receiver decides the look. The slot shows
                        // as the logged-in user's own approved meeting only when that user is the
                        // receiver at this index. The id comparison ignores case. A null element
                        // in arrayReceiverUserId throws NullPointerException here, while a null
                        // preference value simply compares unequal and leads to the else branch.
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv10PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            // -1 is the ARGB int 0xFFFFFFFF, opaque white, drawn over the coloured
                            // background. Nothing in this method sets the text colour to anything
                            // else. A view whose text was turned white here keeps white text even
                            // if a later entry sets its background back to white.
                            tv10PM.setTextColor(-1);
                            // A disabled view does not deliver clicks to its OnClickListener, so a
                            // slot that already holds this user's approved meeting cannot be
                            // picked again.
                            tv10PM.setEnabled(false);
                        } else {
                            // When other user approved slot. So show on current user for unavaliable.
                            tv10PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv10PM.setEnabled(false);
                        }
                    } else {
                        // The not-approved branch compares arrayUserId, not arrayReceiverUserId.
                        // The pending colour therefore appears only when the logged-in user is the
                        // user at arrayUserId for this request. When that user appears only as the
                        // receiver, the slot is left white and enabled.
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv10PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv10PM.setTextColor(-1);
                            // The slot is disabled so the same user cannot pick a time they
                            // already have a pending request for.
                            tv10PM.setEnabled(false);
                        } else{
                            // A slot matched only by someone else's request that is not approved
                            // stays open: white background and enabled. Because later entries
                            // overwrite earlier ones, this branch can also re-enable a slot that
                            // an earlier entry for the same date and time had disabled.
                            tv10PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
                            tv10PM.setEnabled(true);
                        }
                    }
                }
                if(tv1020PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1020PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1020PM.setTextColor(-1);
                            tv1020PM.setEnabled(false);
                        } else {
                            tv1020PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1020PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1020PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv1020PM.setTextColor(-1);
                            tv1020PM.setEnabled(false);
                        } else {
                            tv1020PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv1020PM.setEnabled(true);
                        }
                    }
                }

                if(tv1040PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1040PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1040PM.setTextColor(-1);
                            tv1040PM.setEnabled(false);
                        } else {
                            tv1040PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1040PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1040PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv1040PM.setTextColor(-1);
                            tv1040PM.setEnabled(false);
                        } else {
                            tv1040PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv1040PM.setEnabled(true);
                        }
                    }
                }

                if(tv11PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv11PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv11PM.setTextColor(-1);
                            tv11PM.setEnabled(false);
                        } else {
                            tv11PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv11PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv11PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv11PM.setTextColor(-1);
                            tv11PM.setEnabled(false);
                        } else {
                            tv11PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv11PM.setEnabled(true);
                        }
                    }
                }

                if(tv1120PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1120PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1120PM.setTextColor(-1);
                            tv1120PM.setEnabled(false);
                        } else {
                            tv1120PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1120PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1120PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv1120PM.setEnabled(false);
                        } else {
                            tv1120PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv1120PM.setEnabled(true);
                        }
                    }
                }

                if(tv1140PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1140PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1140PM.setTextColor(-1);
                            tv1140PM.setEnabled(false);
                        } else {
                            tv1140PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1140PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1140PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv1140PM.setTextColor(-1);
                            tv1140PM.setEnabled(false);
                        } else {
                            tv1140PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv1140PM.setEnabled(true);
                        }
                    }
                }

                // The hour 12 in the stored time is noon, so "12:40:00" becomes "12:40 PM" and can
                // match the noon slot labels. A stored hour of 24 is midnight under "kk", so
                // "24:40:00" becomes "12:40 AM" and matches none of these views.
                if(tv12PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv12PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv12PM.setTextColor(-1);
                            tv12PM.setEnabled(false);
                        } else {
                            tv12PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv12PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv12PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv12PM.setTextColor(-1);
                            tv12PM.setEnabled(false);
                        } else {
                            tv12PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv12PM.setEnabled(true);
                        }
                    }
                }

                if(tv1220PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1220PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1220PM.setEnabled(false);
                            tv1220PM.setTextColor(-1);
                        } else {
                            tv1220PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1220PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1220PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv1220PM.setEnabled(false);
                            tv1220PM.setTextColor(-1);
                        } else {
                            tv1220PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv1220PM.setEnabled(true);
                        }
                    }

                }

                if(tv1240PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1240PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv1240PM.setTextColor(-1);
                            tv1240PM.setEnabled(false);
                        } else {
                            tv1240PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv1240PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv1240PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv1240PM.setTextColor(-1);
                            tv1240PM.setEnabled(false);
                        } else {
                            tv1240PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv1240PM.setEnabled(true);
                        }
                    }
                }

                // The padded hour matters here: a stored "13:00:00" becomes "01:00 PM". A label
                // written as "1:00 PM" would never be matched.
                if (tv01PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv01PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv01PM.setTextColor(-1);
                            tv01PM.setEnabled(false);
                        } else {
                            tv01PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv01PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv01PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv01PM.setTextColor(-1);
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
                            tv0120PM.setTextColor(-1);
                            tv0120PM.setEnabled(false);
                        } else {
                            tv0120PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0120PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0120PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0120PM.setTextColor(-1);
                            tv0120PM.setEnabled(false);
                        } else {
                            tv0120PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0120PM.setEnabled(true);
                        }
                    }
                }

                if (tv0140PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0140PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0140PM.setTextColor(-1);
                            tv0140PM.setEnabled(false);
                        } else {
                            tv0140PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0140PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0140PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0140PM.setTextColor(-1);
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
                            tv02PM.setTextColor(-1);
                            tv02PM.setEnabled(false);
                        } else {
                            tv02PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv02PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv02PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv02PM.setTextColor(-1);
                            tv02PM.setEnabled(false);
                        } else {
                            tv02PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv02PM.setEnabled(true);
                        }
                    }

                }

                if (tv0220PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0220PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0220PM.setTextColor(-1);
                            tv0220PM.setEnabled(false);
                        } else {
                            tv0220PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0220PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0220PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0220PM.setTextColor(-1);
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
                            tv0240PM.setTextColor(-1);
                            tv0240PM.setEnabled(false);
                        } else {
                            tv0240PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0240PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0240PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0240PM.setTextColor(-1);
                            tv0240PM.setEnabled(false);
                        } else {
                            tv0240PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0240PM.setEnabled(true);
                        }
                    }
                }

                if (tv03PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv03PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv03PM.setTextColor(-1);
                            tv03PM.setEnabled(false);
                        } else {
                            tv03PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv03PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv03PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv03PM.setTextColor(-1);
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
                            tv0320PM.setTextColor(-1);
                            tv0320PM.setEnabled(false);
                        } else {
                            tv0320PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0320PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0320PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0320PM.setTextColor(-1);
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
                            tv0340PM.setTextColor(-1);
                            tv0340PM.setEnabled(false);
                        } else {
                            tv0340PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0340PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0340PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0340PM.setTextColor(-1);
                            tv0340PM.setEnabled(false);
                        } else {
                            tv0340PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0340PM.setEnabled(true);
                        }
                    }
                }

                if (tv04PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv04PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv04PM.setTextColor(-1);
                            tv04PM.setEnabled(false);
                        } else {
                            tv04PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv04PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv04PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv04PM.setTextColor(-1);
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
                            tv0420PM.setTextColor(-1);
                        } else {
                            tv0420PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0420PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0420PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0420PM.setEnabled(false);
                            tv0420PM.setTextColor(-1);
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
                            tv0440PM.setTextColor(-1);
                        } else {
                            tv0440PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0440PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0440PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0440PM.setEnabled(false);
                            tv0440PM.setTextColor(-1);
                        } else {
                            tv0440PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0440PM.setEnabled(true);
                        }
                    }

                }

                if (tv05PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv05PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv05PM.setTextColor(-1);
                            tv05PM.setEnabled(false);
                        } else {
                            tv05PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv05PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv05PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv05PM.setTextColor(-1);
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
                            tv0520PM.setTextColor(-1);
                        } else {
                            tv0520PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0520PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0520PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0520PM.setEnabled(false);
                            tv0520PM.setTextColor(-1);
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
                            tv0540PM.setTextColor(-1);
                            tv0540PM.setEnabled(false);
                        } else {
                            tv0540PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0540PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0540PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0540PM.setTextColor(-1);
                            tv0540PM.setEnabled(false);
                        } else {
                            tv0540PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0540PM.setEnabled(true);
                        }
                    }
                }

                if (tv06PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv06PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv06PM.setTextColor(-1);
                            tv06PM.setEnabled(false);
                        } else {
                            tv06PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv06PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv06PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv06PM.setTextColor(-1);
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
                            tv0620PM.setTextColor(-1);
                        } else {
                            tv0620PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0620PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0620PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0620PM.setEnabled(false);
                            tv0620PM.setTextColor(-1);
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
                            tv0640PM.setTextColor(-1);
                            tv0640PM.setEnabled(false);
                        } else {
                            tv0640PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0640PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0640PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0640PM.setTextColor(-1);
                            tv0640PM.setEnabled(false);
                        } else {
                            tv0640PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0640PM.setEnabled(true);
                        }
                    }
                }

                if (tv07PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv07PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv07PM.setTextColor(-1);
                            tv07PM.setEnabled(false);
                        } else {
                            tv07PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv07PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv07PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv07PM.setTextColor(-1);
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
                            tv0720PM.setTextColor(-1);
                            tv0720PM.setEnabled(false);
                        } else {
                            tv0720PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0720PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0720PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0720PM.setTextColor(-1);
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
                            tv0740PM.setTextColor(-1);
                            tv0740PM.setEnabled(false);
                        } else {
                            tv0740PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0740PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0740PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0740PM.setTextColor(-1);
                            tv0740PM.setEnabled(false);
                        } else {
                            tv0740PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0740PM.setEnabled(true);
                        }
                    }
                }

                if (tv08PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv08PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv08PM.setTextColor(-1);
                            tv08PM.setEnabled(false);
                        } else {
                            tv08PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv08PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv08PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv08PM.setTextColor(-1);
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
                            tv0820PM.setTextColor(-1);
                            tv0820PM.setEnabled(false);
                        } else {
                            tv0820PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0820PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0820PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0820PM.setTextColor(-1);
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
                            tv0840PM.setTextColor(-1);
                            tv0840PM.setEnabled(false);
                        } else {
                            tv0840PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0840PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0840PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0840PM.setTextColor(-1);
                            tv0840PM.setEnabled(false);
                        } else {
                            tv0840PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0840PM.setEnabled(true);
                        }
                    }
                }

                if (tv09PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv09PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv09PM.setTextColor(-1);
                            tv09PM.setEnabled(false);
                        } else {
                            tv09PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv09PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv09PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv09PM.setTextColor(-1);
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
                            tv0920PM.setTextColor(-1);
                            tv0920PM.setEnabled(false);
                        } else {
                            tv0920PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0920PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0920PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0920PM.setTextColor(-1);
                            tv0920PM.setEnabled(false);
                        } else {
                            tv0920PM.setBackgroundColor(getResources().getColor(R.color.white));
                            tv0920PM.setEnabled(true);
                        }
                    }
                }

                if (tv0940PM.getText().equals(timeInNewFormat)) {
                    if(approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")){
                        if(arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0940PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv0940PM.setTextColor(-1);
                            tv0940PM.setEnabled(false);
                        } else {
                            tv0940PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv0940PM.setEnabled(false);
                        }
                    } else {
                        if(arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            tv0940PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                            tv0940PM.setTextColor(-1);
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
}
