/*
 * Binds a list of discussion comment records to list rows, showing each commenter's name, the
 * comment text, a relative "time ago" label and a profile picture. getView inflates the row layout
 * only when no recycled view is given, caches its child views in a ViewHolder stored as the view's
 * tag, then fills every field from the record at that position. A record with a profile image name
 * is loaded through ImageLoader with a default drawable; otherwise ImageLoader2 is used with a
 * LetterTileProvider tile as its fallback. Tapping a row opens AttendeeProfile with that record
 * passed as an intent extra.
 */
package com.zenbetra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbetra.social.been.DiscussionCommentInfo;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;
import com.zenbetra.social.imageloader.ImageLoader;
import com.zenbetra.social.imageloader.ImageLoader2;
import com.selsalio.social.AttendeeProfile;
import com.selsalio.social.LetterTileProvider;
import com.selsalio.social.R;
import com.selsalio.social.TextDrawable;

import java.util.List;

public class CustomAdapterDiscussionComment extends BaseAdapter {
	/**
	 * Unit sizes used by getTimeAgo to bucket elapsed milliseconds; DAY_MILLIS is 86,400,000,
	 * which still fits in an int.
	 */
	private static final int SECOND_MILLIS = 1000;
	private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
	private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
	private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

	private Activity activity;
	/**
	 * Held by reference, not copied, so getCount and getView always read the caller's current list
	 * contents.
	 */
	private List<DiscussionCommentInfo> discussionCommentInfo;
	private GeneralHelper generalHelper;
	private Typeface typeface;
	private ImageLoader imageLoader;
	private ImageLoader2 imageLoader2;
	private TextDrawable drawable;
	private Bitmap letterTile;

	public CustomAdapterDiscussionComment(Activity mActivity, List<DiscussionCommentInfo> mDiscussionCommentInfo) {
		activity = mActivity;
		discussionCommentInfo = mDiscussionCommentInfo;
		generalHelper = new GeneralHelper(activity);
		imageLoader2 = new ImageLoader2(activity);
		imageLoader = new ImageLoader(activity);
		// Loaded once here and shared by the text views of every row.
		typeface = generalHelper.fontTypeFace(UtilityEventApp.Roboto);

	}

	@Override
	public int getCount() {
		return discussionCommentInfo.size();
	}

	@Override
	public Object getItem(int position) {
		return discussionCommentInfo.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is only the position, so it does not stay with a record if the list is reordered.
		return position;
	}

	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated, not on
	 * every rebind.
	 */
	private class ViewHolder {
		private ImageView ivProfileCommentDF;
		private TextView tvUserNameCommentDF;
		private TextView tvCommentDF;
		private TextView tvCommentTime;
		private RelativeLayout relCommentList;
	}

	LayoutInflater inflater;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		inflater = activity.getLayoutInflater();
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.layout_discussion_forum_comment, parent, false);

			holder.tvUserNameCommentDF = (TextView) convertView.findViewById(R.id.tvUserNameCommentDF);
			holder.tvCommentDF = (TextView) convertView.findViewById(R.id.tvUserCommentDF);
			holder.tvCommentTime = (TextView) convertView.findViewById(R.id.tvCommentTime);
			holder.ivProfileCommentDF = (ImageView) convertView.findViewById(R.id.ivProfileCommentDF);
			holder.relCommentList = (RelativeLayout) convertView.findViewById(R.id.relCommentList);

			// Fonts are set only at inflation because every row uses the same typeface and
			// recycled views keep it.
			holder.tvCommentDF.setTypeface(typeface);
			holder.tvCommentTime.setTypeface(typeface);
			holder.tvUserNameCommentDF.setTypeface(typeface, Typeface.BOLD);

			convertView.setTag(holder);
		} else {
			// view already defined, retrieve view holder
			holder = (ViewHolder) convertView.getTag();
		}

		// The label is cleared when there is no create time so a recycled row does not keep
		// another comment's time. A non-empty value must be a decimal number, since Long.parseLong
		// throws NumberFormatException otherwise.
		if (!discussionCommentInfo.get(position).getCreate_time_mili().equalsIgnoreCase("")) {
			holder.tvCommentTime.setVisibility(View.VISIBLE);

			if (!discussionCommentInfo.get(position).getCreate_time_mili().equalsIgnoreCase("")) {

				String timeMilli = discussionCommentInfo
						.get(position).getCreate_time_mili();
					long longTime = Long.parseLong(timeMilli);
					
					String timeStart = getTimeAgo(longTime,activity
							,position);
					
					holder.tvCommentTime.setText(timeStart);
				
			}

		} else {
			holder.tvCommentTime.setText("");
		}

		// Shows "first last" when both are non-empty, the first name alone when only the last is
		// empty, and nothing otherwise, including when only the first name is set. Every branch
		// sets the text so recycled rows are overwritten.
		if (!discussionCommentInfo.get(position).getFirstname().equalsIgnoreCase("") && !discussionCommentInfo.get(position).getLastname().equalsIgnoreCase("")) {

			holder.tvUserNameCommentDF.setText(discussionCommentInfo.get(position).getFirstname() + " " + discussionCommentInfo.get(position).getLastname());

		} else if (!discussionCommentInfo.get(position).getFirstname().equalsIgnoreCase("") && discussionCommentInfo.get(position).getLastname().equalsIgnoreCase("")) {
			holder.tvUserNameCommentDF.setText(discussionCommentInfo.get(position).getFirstname());
		} else {
			holder.tvUserNameCommentDF.setText("");
		}

		if (!discussionCommentInfo.get(position).getCommentDiscussion().equalsIgnoreCase("")) {
			holder.tvCommentDF.setText(discussionCommentInfo.get(position).getCommentDiscussion());
		} else {
			holder.tvCommentDF.setText("");
		}

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 0, 0, 100);

		// An empty image name means no server picture, so a placeholder is chosen from the first
		// name instead.
		if (!discussionCommentInfo.get(position).getProfile_img().equalsIgnoreCase("")) {

			imageLoader.DisplayImage(UtilityEventApp.URL_FOR_DOWNLOAD_PROFILE_IMAGE + discussionCommentInfo.get(position).getProfile_img(), holder.ivProfileCommentDF, false, new ProgressBar(activity), false,
					R.drawable.default_profile_pic);

		} else {
			if (discussionCommentInfo.get(position).getFirstname().equalsIgnoreCase("")) {
				drawable = TextDrawable.builder().beginConfig().textColor(Color.BLACK).useFont(Typeface.DEFAULT).fontSize(30).toUpperCase().endConfig().buildRound("", Color.GRAY);

				int tileSize = activity.getResources().getDimensionPixelSize(R.dimen.letter_tile_size);
				LetterTileProvider tileProvider = new LetterTileProvider(activity);
				letterTile = tileProvider.getLetterTile(discussionCommentInfo.get(position).getFirstname(), "key", tileSize, tileSize);

				imageLoader2.DisplayImage2(UtilityEventApp.URL_FOR_DOWNLOAD_PROFILE_IMAGE + discussionCommentInfo.get(position).getProfile_img(), holder.ivProfileCommentDF, false, new ProgressBar(activity),
						false, letterTile);

			} else {
				// substring(0, 1) needs a non-empty first name, which the enclosing check
				// guarantees.
				drawable = TextDrawable.builder().beginConfig().textColor(Color.BLACK).useFont(Typeface.DEFAULT).fontSize(30).toUpperCase().endConfig()
						.buildRound(discussionCommentInfo.get(position).getFirstname().substring(0, 1), Color.GRAY);

				int tileSize = activity.getResources().getDimensionPixelSize(R.dimen.letter_tile_size);
				LetterTileProvider tileProvider = new LetterTileProvider(activity);
				letterTile = tileProvider.getLetterTile(discussionCommentInfo.get(position).getFirstname(), "key", tileSize, tileSize);

				imageLoader2.DisplayImage2(UtilityEventApp.URL_FOR_DOWNLOAD_PROFILE_IMAGE + discussionCommentInfo.get(position).getProfile_img(), holder.ivProfileCommentDF, false, new ProgressBar(activity),
						false, letterTile);

			}
		}

		// The listener is replaced on each bind and captures the final position, so a tap opens
		// the record this row currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent attendeeProfile = new Intent(activity, AttendeeProfile.class);
				attendeeProfile.putExtra("attendee_discussion_comment_pref", discussionCommentInfo.get(position));
				activity.startActivity(attendeeProfile);
			}
		});

		return convertView;
	}

	private String getTimeAgo(long time, Context ctx, int position) {
		// Values below 10^12 are taken as seconds: 1,500,000,000 becomes 1,500,000,000,000 ms.
		if (time < 1000000000000L) {
			// if timestamp given in seconds, convert to millis
			time *= 1000;
		}

		long now = System.currentTimeMillis();
		// A time in the future or not positive yields null rather than a label.
		if (time > now || time <= 0) {
			return null;
		}

		long diff = now - time;
		// Buckets the difference, for example 45 minutes gives "45 minutes ago", 70 minutes "an
		// hour ago", 5 hours "5 hours ago", 30 hours "yesterday" and 10 days "10 days ago". The
		// days bucket ends at 2,592,030,000 ms, which is 30 days plus 30 seconds. Beyond that the
		// count is whole 30-day months, so 40 days gives "1 month ago" and 65 days "2 months ago".
		return diff < MINUTE_MILLIS ? "just now" : diff < 2 * MINUTE_MILLIS ? "a minute ago" : diff < 50 * MINUTE_MILLIS ? diff / MINUTE_MILLIS
				+ " minutes ago" : diff < 90 * MINUTE_MILLIS ? "an hour ago" : diff < 24 * HOUR_MILLIS ? diff / HOUR_MILLIS + " hours ago" : diff < 48 * HOUR_MILLIS ? "yesterday" : diff < 2592030000L ? diff / DAY_MILLIS + " days ago"
				: diff / (30L * DAY_MILLIS) == 1 ? diff / (30L * DAY_MILLIS) + " month ago" : diff / (30L * DAY_MILLIS) + " months ago";
	}
}
