package com.selsalio.social;

import android.app.Activity;
import android.graphics.Color;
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
 * Activity that colours a grid of meeting time slots from the logged-in user's meeting requests.
 * The slots run from noon to 11:40 PM in 20-minute steps, one TextView each. A slot is matched by
 * its displayed text, so a slot's label and a formatted request time must agree character for
 * character.
 */
public class SetMeeting extends AppCompatActivity implements View.OnClickListener {
    
    /**
     * In the shown method this is read for resources only in the 10 PM reset branch. It must be
     * assigned before approvePendingSlotsClick runs, or that branch throws a NullPointerException.
     */
    private Activity activity;
    /**
     * Supplies the logged-in user's id under the "logged_in_user_id" preference key. It is read
     * again for every slot check that reaches an id comparison.
     */
    private GeneralHelper generalHelper;

    //Pending Approved Requests..
    private ArrayList<String> arrayReceiverUserId = new ArrayList<>();
    /**
     * Parallel to requestTime and arrayReceiverUserId: index i in each list describes the same
     * request. Both id lists must be at least as long as requestTime, or get(i) throws
     * IndexOutOfBoundsException. This id is compared with the logged-in user only when the request
     * is not marked "1".
     */
    private ArrayList<String> arrayUserId = new ArrayList<>();
    /**
     * Each entry is a date and a 24-hour "kk:mm:ss" time separated by whitespace. The whole entry
     * is also the key into approvedMap.
     */
    private ArrayList<String> requestTime;
    /**
     * Keyed by the full requestTime entry, and the value "1" (compared ignoring case) takes the
     * approved branch. Every requestTime entry whose time matches a slot needs a key here. A
     * missing key returns null, and calling equalsIgnoreCase on it throws.
     */
    private HashMap<String, String> approvedMap;

    /**
     * One view per 20-minute slot. The label text must be in the "hh:mm aa" form with upper-case
     * AM/PM, e.g. "01:20 PM", to match a request time.
     */
    private TextView tv12PM, tv1220PM, tv1240PM, tv01PM, tv0120PM, tv0140PM, tv02PM, tv0220PM, tv0240PM, tv03PM, tv0320PM, tv0340PM, tv04PM, tv0420PM, tv0440PM, tv05PM, tv0520PM, tv0540PM, tv06PM, tv0620PM, tv0640PM, tv07PM, tv0720PM, tv0740PM, tv08PM, tv0820PM, tv0840PM, tv09PM, tv0920PM, tv0940PM, tv10PM, tv1020PM, tv1040PM, tv11PM, tv1120PM, tv1140PM;
    /**
     * Recolours and enables or disables the slots that requests on dateToCompare fall on. Entries
     * are handled in list order, and each matching entry overwrites the slot's colour and enabled
     * state. When several entries hit the same slot the last one wins, and the white branch can
     * re-enable a slot an earlier entry disabled. Slots that no entry matches are not touched, so
     * they keep whatever state they had before the call. An empty requestTime leaves every slot as
     * it was.
     */
    private void approvePendingSlotsClick(String dateToCompare) {

        //Pending Requests For Meeting ..
        for (int i = 0; i < requestTime.size(); i++) {

            // Precondition: the date and the time are separated by at least one whitespace
            // character. An entry with no whitespace splits into one element, and splitted[1]
            // throws ArrayIndexOutOfBoundsException. Leading whitespace makes splitted[0] an empty
            // string and shifts the date into splitted[1].
            String[] splitted = requestTime.get(i).split("\\s+");

            // The date is never parsed; it is compared with dateToCompare as text, ignoring case.
            // Both must therefore use the same date format and padding.
            String dateSplit = splitted[0];
            String timeSplit = splitted[1];

            //Convert Hours to 12 HourFormat
            String stringTime = "";
            // "kk" is hour-of-day 1–24 on parse. Parse and format both use the default time zone
            // and locale, so the hour read in is the hour written out.
            SimpleDateFormat format1 = new SimpleDateFormat("kk:mm:ss");
            try {
                // The time has no date part, so only its hour and minute carry into the formatted
                // text.
                Date dateObj = format1.parse(timeSplit);
                // Example: "13:20:00" becomes "01:20 PM" and "12:00:00" becomes "12:00 PM".
                // Seconds are dropped, so "13:20:45" also becomes "01:20 PM" and lands on the same
                // slot. The replace calls turn lower-case locale markers into the upper-case form
                // the labels use; other marker strings pass through unchanged.
                stringTime = new SimpleDateFormat("hh:mm aa").format(dateObj).replace("am", "AM").replace("pm", "PM");
            } catch (ParseException e) {
                // Only a stack trace is printed on failure. stringTime keeps its initial value,
                // and the entry still goes through the date check and every slot comparison below.
                e.printStackTrace();
            }

            // Requests on other dates are skipped entirely, leaving their slots unchanged.
            if (dateSplit.equalsIgnoreCase(dateToCompare)) {

                //10PM..
                if (tv10PM.getText().equals(stringTime)) {
                    // Slot rules, repeated for every slot below. Approved requests lock the slot,
                    // showing it green-style for the receiver and cancel-style for anyone else.
                    // Unapproved requests lock it as pending for the user in arrayUserId.
                    // Otherwise the slot is reset and clickable. Any value other than "1" counts
                    // as not approved.
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        // The receiver at index i is compared with the logged-in user ignoring
                        // case.
                        if (arrayReceiverUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                            // Approved with the logged-in user as receiver: the approved colour
                            // with white text, disabled so it cannot be booked again.
                            tv10PM.setBackgroundColor(getResources().getColor(R.color.approved_slot));
                            tv10PM.setTextColor(Color.WHITE);
                            tv10PM.setEnabled(false);
                        } else {
                            // Approved for a different receiver: the cancel colour and disabled.
                            // The text colour is not changed here, so it stays as previously set.
                            tv10PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                            tv10PM.setEnabled(false);
                        }
                    } else if (arrayUserId.get(i).equalsIgnoreCase(generalHelper.loadPreferences("logged_in_user_id"))) {
                        // Not approved, and the logged-in user matches arrayUserId at index i: the
                        // pending colour with white text, disabled.
                        tv10PM.setBackgroundColor(getResources().getColor(R.color.pending_slot));
                        tv10PM.setTextColor(Color.WHITE);
                        tv10PM.setEnabled(false);
                    } else {
                        // No match on either id: back to a white background. Only this slot reads
                        // resources through the activity field; the others read them from this
                        // Activity. The text colour is not reset, so white text set by an earlier
                        // entry stays.
                        tv10PM.setBackgroundColor(activity.getResources().getColor(R.color.white));
                        // Because later entries overwrite earlier ones, this can re-enable a slot
                        // an earlier entry locked.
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
                    // After the 10 PM to 11:40 PM blocks, the checks resume at noon. Each block
                    // only reads and changes its own view, so the order of the blocks has no
                    // effect on the result. With "kk", "12:00:00" parses as noon and formats as
                    // "12:00 PM", matching this slot.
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
                        // Same rules as the 10 PM block. Here the enabled state is set before the
                        // text colour, which gives the same result as the other order.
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
                    if (approvedMap.get(requestTime.get(i)).equalsIgnoreCase("1")) {
                        // Same rules as the 10 PM block. The order of setEnabled and setTextColor
                        // has no effect on the outcome.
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
                    // Last block checked for each entry. Every slot from noon to 11:40 PM has been
                    // compared once before the loop moves on to the next request.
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
}
