package com.selsalio.social;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zenbetra.social.helper.GeneralHelper;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SetMeeting extends AppCompatActivity implements View.OnClickListener {

	private GeneralHelper generalHelper;
	private String user_id, dateSelected;
	private Activity activity;
	private ArrayList<Date> arraydate = new ArrayList<>();
	private Typeface typeFace;
	private TextView tv10PM, tv1020PM, tv1040PM, tv11PM, tv1120PM, tv1140PM, tv12PM, tv1220PM, tv1240PM, tv01PM, tv0120PM, tv0140PM, tv02PM, tv0220PM,
			tv0240PM, tv03PM, tv0320PM, tv0340PM, tv04PM, tv0420PM, tv0440PM, tv05PM, tv0520PM, tv0540PM, tv06PM, tv0620PM, tv0640PM, tv07PM, tv0720PM,
			tv0740PM, tv08PM, tv0820PM, tv0840PM, tv09PM, tv0920PM, tv0940PM, tvMonthAppointment;
	private LinearLayout linDateAppointment;

	int getTag;

	/**
	 * Converts density-independent pixels to pixels, rounding to the nearest pixel. For example,
	 * 55 dp at density 1.5 gives 82.5 + 0.5 = 83 px, and 80 dp at density 2.0 gives 160 px.
	 */
	private int convertDipToPixels(Context context, float dips) {
		return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Appends one row to linDateAppointment for each entry in arraydate. totalDays only sets the
	 * size of the button array. Each call adds rows without removing earlier ones. If arraydate is
	 * empty, nothing is added and dateSelected keeps its old value.
	 */
	public void dateContainer(ArrayList<Date> totalDays) {
		android.widget.Button btnDate[] = new android.widget.Button[totalDays.size()];
		for (int i = 0; i < arraydate.size(); i++) {
			LinearLayout linDateAndLine = new LinearLayout(activity);
			LinearLayout.LayoutParams layoutParamsForlinDateAndLine = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			LinearLayout.LayoutParams layoutParamsForDateButton = new LinearLayout.LayoutParams(convertDipToPixels(activity, 55f), convertDipToPixels(activity, 80f));
			LinearLayout.LayoutParams layoutParamsForDateButton1 = new LinearLayout.LayoutParams(convertDipToPixels(activity, 55f), convertDipToPixels(activity, 80f));

			//For before 2 dates
			android.widget.Button buttonB1 = new android.widget.Button(activity);
			android.widget.Button buttonB2 = new android.widget.Button(activity);
			//For after 3 dates
			android.widget.Button buttonA1 = new android.widget.Button(activity);
			android.widget.Button buttonA2 = new android.widget.Button(activity);
			android.widget.Button buttonA3 = new android.widget.Button(activity);

			// This is the day before the event start. The stored start must be a decimal
			// millisecond string, or parseLong throws. One day is 24 * 60 * 60 * 1000 = 86,400,000
			// ms, which still fits in an int. A start of 172,800,000 gives 86,400,000 here and 0
			// for iDate3.
			long iDate2 = Long.parseLong(generalHelper.loadPreferences("event_start_date_milli")) - (24 * 60 * 60 * 1000);
			// This is two days before the start. It is shown left of iDate2 so the strip reads in
			// date order.
			long iDate3 = iDate2 - (24 * 60 * 60 * 1000);

			// These padding labels use Calendar.getInstance(), so they follow the device's default
			// time zone and locale.
			SimpleDateFormat formatter = new SimpleDateFormat("EEE\n\ndd");
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(iDate2);
			SimpleDateFormat formatter1 = new SimpleDateFormat("EEE\n\ndd");
			Calendar calendar1 = Calendar.getInstance();
			calendar1.setTimeInMillis(iDate3);
			String strDate1 = formatter.format(calendar.getTime());
			String strDate2 = formatter1.format(calendar1.getTime());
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

			// Padding days are for display only and get no click listener.
			buttonB1.setClickable(false);
			buttonB2.setClickable(false);

			/*For After three Dates*/
			long iDateEnd2 = Long.parseLong(generalHelper.loadPreferences("event_end_date_milli")) + (24 * 60 * 60 * 1000);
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

			btnDate[i] = new android.widget.Button(activity);
			btnDate[i].setTypeface(typeFace);
			// The weekday sits above the two-digit day of month with a blank line between them,
			// for example "Mon\n\n05".
			String dateComponent1 = (String) DateFormat.format("EEE\n\ndd", arraydate.get(i));
			btnDate[i].setText(dateComponent1);
			btnDate[i].setBackgroundResource(R.drawable.button_date);

			// The first event date is the initial selection. It sets dateSelected, loads slot
			// state for that day, shows its month and takes the event colour.
			if (i == 0) {
				String monthForTv = (String) DateFormat.format("MMMM", arraydate.get(i));
				// The yyyy-MM-dd form is the key passed to cancelTimeSlot and approvePendingSlots.
				// For example, 5 March 2024 becomes "2024-03-05".
				String dateToCompare = (String) DateFormat.format("yyyy-MM-dd", arraydate.get(i));

				dateSelected = dateToCompare;
				System.out.println("Date To compare --- " + dateToCompare);

				cancelTimeSlot(dateToCompare);
				approvePendingSlots(dateToCompare);

				tvMonthAppointment.setText(monthForTv);

				btnDate[i].setBackgroundResource(R.drawable.button_date);
				// The stored event colour must be a string Color.parseColor accepts, such as
				// "#RRGGBB". Otherwise this throws IllegalArgumentException.
				btnDate[i].setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
			} else {
				btnDate[i].setBackgroundResource(R.drawable.button_date);
				btnDate[i].setTextColor(Color.BLACK);
			}
			btnDate[i].setGravity(Gravity.CENTER);
			btnDate[i].setPadding(0, 5, 0, 0);
			btnDate[i].setTypeface(typeFace);
			btnDate[i].setTextSize(13);
			// The tag holds this button's index in arraydate and btnDate. The click handler uses
			// it to find the matching date.
			btnDate[i].setTag(i);
			if (i == 0) {
				// The leading padding days go in front of the first event date only. buttonB2 (two
				// days before) is added before buttonB1 (one day before) to keep the order
				// chronological.
				linDateAndLine.addView(buttonB2, layoutParamsForDateButton);
				linDateAndLine.addView(buttonB1, layoutParamsForDateButton);

			}
			linDateAndLine.addView(btnDate[i], layoutParamsForDateButton1);
			// The three trailing padding days follow only the last event date.
			if (i == arraydate.size() - 1) {
				linDateAndLine.addView(buttonA1, layoutParamsForDateButton);
				linDateAndLine.addView(buttonA2, layoutParamsForDateButton);
				linDateAndLine.addView(buttonA3, layoutParamsForDateButton);
			}
			linDateAppointment.addView(linDateAndLine, layoutParamsForlinDateAndLine);

			btnDate[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Every date button is visited on each click. The matching one gets the event
					// colour and the rest go back to black, so only one date is highlighted.
					for (int j = 0; j < arraydate.size(); j++) {
						if ((Integer) v.getTag() == btnDate[j].getTag()) {
							String monthForTv = (String) DateFormat.format("MMMM", arraydate.get(j));
							tvMonthAppointment.setText(monthForTv);
							btnDate[j].setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));

							String dateToCompare = (String) DateFormat.format("yyyy-MM-dd", arraydate.get(j));
							dateSelected = dateToCompare;
							// The index of the chosen date is kept for later use outside this
							// handler.
							getTag = (int) v.getTag();

							new MyAppointmentForDateAsync(activity, user_id).execute();

							// Every slot is reset to white and enabled before cancelTimeSlot and
							// approvePendingSlots run for the new date. This way markings from the
							// previously chosen date do not carry over.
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

							// The slot text colour is reset for the same reason, before the
							// date-specific marking below.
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

							// These run last so their marking for dateToCompare is applied on top
							// of the reset state.
							cancelTimeSlot(dateToCompare);
							approvePendingSlots(dateToCompare);
						} else {
							btnDate[j].setTextColor(Color.BLACK);
						}
					}
				}
			});
		}
	}

}
