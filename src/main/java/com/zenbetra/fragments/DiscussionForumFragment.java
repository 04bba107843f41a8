/*
 * onCreateView shows the action bar in the stored event colour and starts TopicListAsync; a tap on
 * a topic starts CommentListAsync for that topic's id. Both tasks share DataAsync, which calls the
 * service off the main thread and passes the answer's "data" array to onData on the main thread,
 * ignoring it once the fragment is detached. topicIds links the two steps: TopicListAsync fills it
 * in row order and the click reads it by position.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selsalio.social.HomeActivity;
import com.selsalio.social.R;
import com.zenbetra.adapter.CustomAdapterDiscussionComment;
import com.zenbetra.social.been.DiscussionCommentInfo;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The discussion forum of the drawer: the event's topics above and, for the chosen topic, its
 * comments below (a comment opens its author's profile).
 */
public class DiscussionForumFragment extends Fragment {

	private ListView lvDiscussionTopics, lvDiscussionComments;
	/**
	 * Index i holds the id of the topic shown at row i.
	 */
	private ArrayList<String> topicIds = new ArrayList<String>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_discussion_forum, container, false);
		GeneralHelper generalHelper = new GeneralHelper(getActivity());
		((HomeActivity) getActivity()).getSupportActionBar().show();
		((HomeActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(generalHelper.loadPreferences("event_color"))));
		lvDiscussionTopics = (ListView) view.findViewById(R.id.lvDiscussionTopics);
		lvDiscussionComments = (ListView) view.findViewById(R.id.lvDiscussionComments);
		lvDiscussionTopics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
				// The request is the event id plus forum_id, e.g. {"event_id":…,"forum_id":"12"}
				// before encoding.
				new CommentListAsync().execute(UtilityEventApp.URL_FOR_DISCUSSION_FORUM_COMMENT_LIST + request("forum_id", topicIds.get(position)));
			}
		});
		// No key, so the request carries only the event id.
		new TopicListAsync().execute(UtilityEventApp.URL_FOR_DISCUSSION_FORUM_LIST + request(null, null));
		return view;
	}

	/** The URL-encoded request {"event_id":…}, with the given key and value added when a key is given. */
	private static String request(String key, String value) {
		JSONObject request = new JSONObject();
		try {
			request.put("event_id", UtilityEventApp.EVENT_ID);
			if (key != null) {
				request.put(key, value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The JSON text is encoded before the callers append it to the service URL.
		return GeneralHelper.uriEncoding(request.toString());
	}

	/** The service's answer to a GET of the URL, its "data" array read by onData. */
	abstract class DataAsync extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... url) {
			return GeneralHelper.callWS(url[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// The answer can arrive after the fragment is detached; getActivity() would then be
			// null for the adapters.
			if (!isAdded()) {
				return;
			}
			try {
				JSONArray data = new JSONObject(result).optJSONArray("data");
				// A missing "data" array counts as empty, so the list is still set, with no rows.
				onData(data == null ? new JSONArray() : data);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		/**
		 * May throw JSONException so a malformed item ends in the catch above and the list keeps
		 * its previous adapter.
		 */
		abstract void onData(JSONArray data) throws JSONException;
	}

	/** Lists the topic titles. */
	class TopicListAsync extends DataAsync {

		@Override
		void onData(JSONArray data) throws JSONException {
			ArrayList<String> titles = new ArrayList<String>();
			for (int i = 0; i < data.length(); i++) {
				topicIds.add(data.getJSONObject(i).optString("id"));
				titles.add(data.getJSONObject(i).optString("title"));
			}
			// Titles are added in the same order as topicIds, keeping click positions and ids
			// aligned.
			lvDiscussionTopics.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_activated_1, titles));
		}
	}

	/** Lists the chosen topic's comments. */
	class CommentListAsync extends DataAsync {

		@Override
		void onData(JSONArray data) throws JSONException {
			ArrayList<DiscussionCommentInfo> comments = new ArrayList<DiscussionCommentInfo>();
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				DiscussionCommentInfo comment = new DiscussionCommentInfo();
				comment.setUser_id(item.optString("user_id"));
				comment.setFirstname(item.optString("firstname"));
				comment.setLastname(item.optString("lastname"));
				comment.setProfile_img(item.optString("profile_img"));
				comment.setCommentDiscussion(item.optString("comment"));
				comment.setCreate_time_mili(item.optString("create_time_mili"));
				comments.add(comment);
			}
			// A new adapter per tap replaces the previous topic's comments.
			lvDiscussionComments.setAdapter(new CustomAdapterDiscussionComment(getActivity(), comments));
		}
	}
}
