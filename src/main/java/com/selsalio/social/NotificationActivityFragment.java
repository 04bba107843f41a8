package com.selsalio.social;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.zenbetra.adapter.NotificationListAdapter;
import com.zenbetra.social.been.NotificationListInfo;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The event's notifications for the logged-in user: the sender's name and photo (or the organizer
 * icon), the message and how long ago it came.
 */
public class NotificationActivityFragment extends AppCompatActivity {

	private ListView lvNotification;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_notification_list);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Notifications");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		lvNotification = (ListView) findViewById(R.id.lvNotification);

		JSONObject request = new JSONObject();
		try {
			request.put("user_id", new GeneralHelper(this).loadPreferences("logged_in_user_id"));
			request.put("event_id", UtilityEventApp.EVENT_ID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new NotificationListAsync().execute(UtilityEventApp.URL_NOTIFICATION_FESTIVAL_EVENT_LIST + GeneralHelper.uriEncoding(request.toString()));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Home was finished when this screen opened: back and up start it anew.
		startActivity(new Intent(NotificationActivityFragment.this, HomeActivity.class));
	}

	/**
	 * Fetches the notification list into one NotificationListInfo; only senders the service gives a
	 * name for go into its user data, the others (the organizer) show the organizer icon.
	 */
	class NotificationListAsync extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... url) {
			return GeneralHelper.callWS(url[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			NotificationListInfo info = new NotificationListInfo();
			try {
				JSONArray data = new JSONObject(result).optJSONArray("data");
				for (int i = 0; data != null && i < data.length(); i++) {
					JSONObject item = data.getJSONObject(i);
					String userId = item.optString("user_id");
					info.getMsg().add(item.optString("msg"));
					info.getUser_ids().add(userId);
					info.getTime().add(item.optString("time"));
					if (item.has("firstname")) {
						info.getUserData().put(userId, userId);
						info.getFirstname().put(userId, item.optString("firstname"));
						info.getLastname().put(userId, item.optString("lastname"));
						info.getProfile_img().put(userId, item.optString("profile_img"));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ArrayList<NotificationListInfo> list = new ArrayList<NotificationListInfo>();
			list.add(info);
			lvNotification.setAdapter(new NotificationListAdapter(NotificationActivityFragment.this, list));
		}
	}
}
