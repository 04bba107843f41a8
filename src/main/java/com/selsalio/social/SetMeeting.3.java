package com.selsalio.social;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SetMeeting extends AppCompatActivity implements View.OnClickListener {

    private ArrayList<String> cancel_time = new ArrayList<>();
    private TextView tv1020PM, tv1040PM,tv10PM,
            tv1120PM, tv1140PM, tv11PM,
            tv1220PM, tv1240PM,tv12PM,
            tv0120PM, tv0140PM, tv01PM,
            tv0220PM, tv0240PM, tv02PM,
            tv0320PM, tv0340PM, tv03PM,
            tv0420PM, tv0440PM, tv04PM,
            tv0520PM, tv0540PM, tv05PM,
            tv0620PM, tv0640PM, tv06PM,
            tv0720PM, tv0740PM, tv07PM,
            tv0820PM, tv0840PM, tv08PM,
            tv0920PM, tv0940PM, tv09PM;


    // Marks and disables every time slot that was cancelled on the given date.
    // Each cancel_time entry holds "<date> <HH:mm:ss>".
    public void cancelTimeSlot(String dateToCompare) {

        // Marking is one-way. Slots are only ever disabled here and never re-enabled, so calling
        // this again for another date keeps the earlier slots disabled. An empty cancel_time
        // leaves every slot unchanged.
        for (int c = 0; c < cancel_time.size(); c++) {
            String dateAndTime = cancel_time.get(c);

            // Entries are split on any run of whitespace. An entry without a second token throws
            // ArrayIndexOutOfBoundsException at splitted[1]. Leading whitespace makes splitted[0]
            // an empty string, so that entry's date never matches.
            String[] splitted = dateAndTime.split("\\s+");
            String dateCancel = splitted[0];
            String timeCancel = splitted[1];
            String stringTime = "";

            SimpleDateFormat format1 = new SimpleDateFormat("kk:mm:ss");
            try {
                Date dateObj = format1.parse(timeCancel);
                // Converts the 24-hour "kk" time into the 12-hour form the slot labels use, for
                // example "13:20:00" becomes "01:20 PM". The hour is zero-padded, so a label
                // written as "1:20 PM" would never match.
                stringTime = new SimpleDateFormat("hh:mm aa").format(dateObj);
                // The AM/PM marker comes from the default locale and may be lower case.
                // Upper-casing it keeps the text comparison below exact. Locales with other
                // markers produce text that no label matches.
                stringTime = stringTime.replace("am", "AM");
                stringTime = stringTime.replace("pm", "PM");
            } catch (final ParseException e) {
                // On a parse failure stringTime stays empty. The entry can then only match a slot
                // whose text is empty, so in practice it marks nothing.
                e.printStackTrace();
            }

            // Dates are compared as plain text, ignoring case only. dateToCompare must be written
            // in exactly the same form as the stored date part.
            if (dateCancel.equalsIgnoreCase(dateToCompare)) {


                // Every slot is checked on its own, with no early exit. Any slot whose label
                // equals stringTime is marked, including several with the same label. All of these
                // views must already be assigned, or this throws NullPointerException.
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
                if(tv0940PM.getText().equals(stringTime)){
                    tv0940PM.setBackgroundColor(getResources().getColor(R.color.cancel_slot));
                    tv0940PM.setEnabled(false);
                }
            }
        }
    }

}
