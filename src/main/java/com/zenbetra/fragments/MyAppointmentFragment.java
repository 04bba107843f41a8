/*
 * onCreateView colours the action bar, builds the request from the event id and the logged-in user
 * id and starts MyAppointmentListAsync. That task reads meetingList, copies each meeting's fields
 * into a MyAppointmentInfoBeen and sorts it into pending or answered by is_approved; both lists
 * then get new adapters, so each load replaces what was shown.
 */
package com.zenbetra.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selsalio.social.HomeActivity;
import com.selsalio.social.R;
import com.zenbetra.adapter.MyAppointmentApprovedAdapter;
import com.zenbetra.adapter.MyAppointmentPendingAdapter;
import com.zenbetra.social.been.MyAppointmentInfoBeen;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The logged-in user's meeting requests, sent and received: pending ones above (received ones can
 * be approved or declined), approved and declined ones below.
 */
public class MyAppointmentFragment extends Fragment {

	private ListView lvPendingAppointment, lvApprovedAppointment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_appointment, container, false);
		GeneralHelper generalHelper = new GeneralHelper(getActivity());
		((HomeActivity) getActivity()).getSupportActionBar().show();
		((HomeActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(generalHelper.loadPreferences("event_color"))));
		lvPendingAppointment = (ListView) view.findViewById(R.id.lvPendingAppointment);
		lvApprovedAppointment = (ListView) view.findViewById(R.id.lvApprovedAppointment);

		JSONObject request = new JSONObject();
		try {
			// This service takes the event id under "event", not "event_id".
			request.put("event", UtilityEventApp.EVENT_ID);
			request.put("user_id", generalHelper.loadPreferences("logged_in_user_id"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new MyAppointmentListAsync().execute(UtilityEventApp.URL_MYAPPOINTMENT + GeneralHelper.uriEncoding(request.toString()));
		return view;
	}

	/**
	 * Fetches the user's meeting list and splits it between the two lists by is_approved ("0" is
	 * pending).
	 */
	class MyAppointmentListAsync extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... url) {
			return GeneralHelper.callWS(url[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// Skips an answer that arrives after the fragment was detached, when getActivity()
			// would be null.
			if (!isAdded()) {
				return;
			}
			ArrayList<MyAppointmentInfoBeen> pending = new ArrayList<MyAppointmentInfoBeen>();
			ArrayList<MyAppointmentInfoBeen> answered = new ArrayList<MyAppointmentInfoBeen>();
			try {
				JSONArray meetings = new JSONObject(result).optJSONArray("meetingList");
				// A missing meetingList skips the loop, leaving both lists with empty adapters.
				for (int i = 0; meetings != null && i < meetings.length(); i++) {
					JSONObject meeting = meetings.getJSONObject(i);
					MyAppointmentInfoBeen been = new MyAppointmentInfoBeen();
					been.setId(meeting.optString("id"));
					been.setUser_id(meeting.optString("user_id"));
					been.setRecevier_id(meeting.optString("receiver_user_id"));
					been.setSender_firstname(meeting.optString("sender_firstname"));
					been.setSender_lastname(meeting.optString("sender_lastname"));
					been.setSender_designation(meeting.optString("sender_designation"));
					been.setSender_profile_img(meeting.optString("sender_profile_img"));
					been.setReceiver_firstname(meeting.optString("receiver_firstname"));
					been.setReceiver_lastname(meeting.optString("receiver_lastname"));
					been.setReceiver_designation(meeting.optString("receiver_designation"));
					been.setReceiver_profile_img(meeting.optString("receiver_profile_img"));
					been.setMeeting_title(meeting.optString("meeting_title"));
					// request_time is "yyyy-MM-dd HH:mm:ss"; the rows show its time
					been.setTime(meeting.optString("request_time").replaceFirst("^\\S*\\s+", ""));
					// optString gives "" for a missing is_approved; the split that follows sends
					// every value but "0", e.g. "1", "2" or "", to answered.
					been.setIs_approved(meeting.optString("is_approved"));
					(been.getIs_approved().equals("0") ? pending : answered).add(been);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Set after the catch, so a bad item midway still shows the meetings read before it.
			lvPendingAppointment.setAdapter(new MyAppointmentPendingAdapter(getActivity(), pending));
			lvApprovedAppointment.setAdapter(new MyAppointmentApprovedAdapter(getActivity(), answered));
		}
	}
}
