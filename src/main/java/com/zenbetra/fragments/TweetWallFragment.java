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
import com.zenbetra.adapter.TweetListAdapter;
import com.zenbetra.social.helper.GeneralHelper;

import java.util.List;

import twitter4j.Query;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.conf.ConfigurationBuilder;

/**
 * The tweet wall of the drawer: the tweets a Twitter search finds for the event's name. The search
 * goes to the REST base URL of the system property twitter.url (Twitter's own by default).
 */
public class TweetWallFragment extends Fragment {

	/** The app's Twitter API keys: placeholders until it has its own (the search stand-in does not check them). */
	private static final String CONSUMER_KEY = "event-app-key";
	private static final String CONSUMER_SECRET = "event-app-secret";
	private static final String ACCESS_TOKEN = "event-app-token";
	private static final String ACCESS_TOKEN_SECRET = "event-app-token-secret";

	private ListView lvTweets;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tweet_wall, container, false);
		GeneralHelper generalHelper = new GeneralHelper(getActivity());
		((HomeActivity) getActivity()).getSupportActionBar().show();
		((HomeActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(generalHelper.loadPreferences("event_color"))));
		lvTweets = (ListView) view.findViewById(R.id.lvTweets);
		new SearchTweetsAsync().execute(generalHelper.loadPreferences("event_name"));
		return view;
	}

	/**
	 * Searches the tweets for the given text; a failed search leaves the wall empty. (Status is
	 * named in full because AsyncTask has a Status of its own.)
	 */
	class SearchTweetsAsync extends AsyncTask<String, Void, List<twitter4j.Status>> {

		@Override
		protected List<twitter4j.Status> doInBackground(String... text) {
			ConfigurationBuilder configuration = new ConfigurationBuilder()
					.setRestBaseURL(System.getProperty("twitter.url", "https://api.twitter.com/1.1/"))
					.setOAuthConsumerKey(CONSUMER_KEY).setOAuthConsumerSecret(CONSUMER_SECRET)
					.setOAuthAccessToken(ACCESS_TOKEN).setOAuthAccessTokenSecret(ACCESS_TOKEN_SECRET);
			try {
				return new TwitterFactory(configuration.build()).getInstance().search(new Query(text[0])).getTweets();
			} catch (TwitterException e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(List<twitter4j.Status> tweets) {
			if (tweets != null && isAdded()) {
				lvTweets.setAdapter(new TweetListAdapter(getActivity(), tweets));
			}
		}
	}
}
