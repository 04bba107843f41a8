/*
 * Shows a list of notifications, one row per message, all taken from the first element of the list
 * passed to the constructor. For each position, getView reads the message, time and user id at
 * that index. It then uses the user id to look up name and avatar data. A known user gets their
 * name before the message and either a downloaded photo or a round letter badge. An unknown sender
 * gets the message alone with a fixed organizer icon. The row's time text comes from getTimeAgo,
 * which turns the stored timestamp into a phrase such as "5 minutes ago".
 */
package com.zenbetra.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbetra.social.been.NotificationListInfo;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;
import com.zenbetra.social.imageloader.ImageLoader;
import com.zenbetra.social.imageloader.ImageLoader2;
import com.selsalio.social.LetterTileProvider;
import com.selsalio.social.R;
import com.selsalio.social.TextDrawable;

import java.util.ArrayList;

/**
 * Every row reads element 0 of the notification list, so that list must not be empty, and its msg,
 * time and user id lists must be at least as long as getMsg, because they are all indexed by the
 * same position.
 */
public class NotificationListAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater;
	private ArrayList<NotificationListInfo> notificationListInfos=new ArrayList<NotificationListInfo>();
	private ImageLoader imageLoader;
	private ImageLoader2 imageLoader2;
	private GeneralHelper generalHelper;
	private Typeface typeface;
	private Bitmap letterTile;
	/**
	 * Holds the round badge built most recently in getView; each badge row replaces it before
	 * setting it on its image view.
	 */
	private TextDrawable drawable;
	
	/**
	 * Intervals in milliseconds for getTimeAgo; for example DAY_MILLIS is 86,400,000.
	 */
	private final static int SECOND_MILLIS = 1000;
	private final static int MINUTE_MILLIS = 60 * SECOND_MILLIS;
	private final static int HOUR_MILLIS = 60 * MINUTE_MILLIS;
	private final static int DAY_MILLIS = 24 * HOUR_MILLIS;
	private final static int MONTHS_MILLIS = 30 * DAY_MILLIS;
	
	

	
	public NotificationListAdapter(Activity mActivity,ArrayList<NotificationListInfo> mNotificationList) {
		activity=mActivity;
		// The caller's list object itself is kept, so changes the caller makes to it show up the
		// next time rows are bound.
		notificationListInfos=mNotificationList;
		generalHelper=new GeneralHelper(activity);
		imageLoader=new ImageLoader(activity);
		imageLoader2=new ImageLoader2(activity);
		typeface=generalHelper.fontTypeFace(UtilityEventApp.Roboto);
				
	}

	@Override
	public int getCount() {	
		// The row count is the number of messages in element 0; an empty outer list makes this
		// throw IndexOutOfBoundsException.
		return notificationListInfos.get(0).getMsg().size();
	}

	@Override
	public Object getItem(int position) {	
		return notificationListInfos.get(0).getMsg().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		inflater=activity.getLayoutInflater();
		final ViewHolder holder;	
		
		// Row views are inflated and looked up only when no recycled view is offered. The
		// typefaces are set here once, because a recycled row keeps them.
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.notification_list, null);
			holder = new ViewHolder();
			holder.txtDetail=(TextView)convertView.findViewById(R.id.txtNameMsg);
			holder.txtTime=(TextView)convertView.findViewById(R.id.txtTime);
			holder.imgViewProfilePic=(ImageView)convertView.findViewById(R.id.imgViewProfilePic);
			holder.imgViewProfilePicNA=(ImageView)convertView.findViewById(R.id.imgViewProfilePicNA);
			holder.txtDetail.setTypeface(typeface,Typeface.BOLD);
			holder.txtTime.setTypeface(typeface);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		
		// Chooses the layout by whether the user id at this position has an entry in the user
		// data.
		if(notificationListInfos.get(0).getUserData().containsKey(notificationListInfos.get(0).getUser_ids().get(position)))
		{
			System.out.println(notificationListInfos.get(0).getFirstname().get(notificationListInfos.get(0).getUser_ids().get(position)));
			// The text is first name, last name and message joined by single spaces; for example
			// first "A", last "B" and message "joined" give "A B joined".
			holder.txtDetail.setText(notificationListInfos.get(0).getFirstname().get(notificationListInfos.get(0).getUser_ids().get(position))+" "+notificationListInfos.get(0).getLastname().get(notificationListInfos.get(0).getUser_ids().get(position))+" "+notificationListInfos.get(0).getMsg().get(position));
			// A non-empty profile image name selects the downloaded photo; the photo view is shown
			// and the badge view hidden so that a recycled badge row does not show both.
			if(!notificationListInfos.get(0).getProfile_img().get(notificationListInfos.get(0).getUser_ids().get(position)).equalsIgnoreCase(""))
			{
				holder.imgViewProfilePic.setVisibility(View.VISIBLE);
				holder.imgViewProfilePicNA.setVisibility(View.GONE);
				String profileImage = notificationListInfos.get(0).getProfile_img().get(notificationListInfos.get(0).getUser_ids().get(position));
				// The image URL is the download base URL with the stored image name appended.
				imageLoader.DisplayImage(UtilityEventApp.URL_FOR_DOWNLOAD_PROFILE_IMAGE+profileImage, holder.imgViewProfilePic,false, new ProgressBar(activity), false, R.drawable.default_profile_pic);
			}  else if(!notificationListInfos.get(0).getFirstname().get(notificationListInfos.get(0).getUser_ids().get(position)).equalsIgnoreCase("")){
				holder.imgViewProfilePicNA.setVisibility(View.VISIBLE);
				holder.imgViewProfilePic.setVisibility(View.GONE);
				
				// The font size is 20 dp in pixels. At density 2.0 it is 40 px; the cast truncates,
				// so density 1.33 gives 26.
				float fontSizePx = 20 * activity.getResources().getDisplayMetrics().density;
			    int fontSize = (int) fontSizePx;
			    drawable = TextDrawable.builder()
				    .beginConfig()
				    .textColor(Color.WHITE)
				    .useFont(Typeface.SANS_SERIF)
				    .fontSize(fontSize)
				    .toUpperCase()
				    .endConfig()
				    .buildRound(notificationListInfos.get(0).getFirstname().get(notificationListInfos.get(0).getUser_ids().get(position)).substring(0, 1), Color.parseColor("#666666"));
				int letterTileSize = activity.getResources().getDimensionPixelSize(R.dimen.letter_tile_size);
				LetterTileProvider tileProvider = new LetterTileProvider(activity);
				letterTile = tileProvider.getLetterTile(notificationListInfos.get(0).getFirstname().get(notificationListInfos.get(0).getUser_ids().get(position)), "key", letterTileSize, letterTileSize);
				holder.imgViewProfilePicNA.setImageDrawable(drawable);
				
			}else{
				holder.imgViewProfilePicNA.setVisibility(View.VISIBLE);
				holder.imgViewProfilePic.setVisibility(View.GONE);
				
				float fontSizePx = 20 * activity.getResources().getDisplayMetrics().density;
			    int fontSize = (int) fontSizePx;
			    drawable = TextDrawable.builder()
				    .beginConfig()
				    .textColor(Color.WHITE)
				    .useFont(Typeface.SANS_SERIF)
				    .fontSize(fontSize)
				    .toUpperCase()
				    .endConfig()
				    .buildRound("", Color.parseColor("#666666"));
				int letterTileSize = activity.getResources().getDimensionPixelSize(R.dimen.letter_tile_size);
				LetterTileProvider tileProvider = new LetterTileProvider(activity);
				letterTile = tileProvider.getLetterTile(notificationListInfos.get(0).getFirstname().get(notificationListInfos.get(0).getUser_ids().get(position)), "key", letterTileSize, letterTileSize);
				holder.imgViewProfilePicNA.setImageDrawable(drawable);	
				
			}
		} else{
			// For a sender without user data, the message stands alone beside the organizer icon.
			// Both visibilities are set again because a recycled row may have been showing a
			// badge.
			holder.txtDetail.setText(notificationListInfos.get(0).getMsg().get(position));
			holder.imgViewProfilePic.setVisibility(View.VISIBLE);
			holder.imgViewProfilePicNA.setVisibility(View.GONE);
			holder.imgViewProfilePic.setImageDrawable(activity.getResources().getDrawable(R.drawable.organizer_notification_icon));
		}
		// The stored time must be a numeric string; anything else makes Long.parseLong throw
		// NumberFormatException.
		long times =  Long.parseLong(notificationListInfos.get(0).getTime().get(position))  ;
		
		holder.txtTime.setText(getTimeAgo(times, activity,position));
				
		return convertView;
	}
	
	/**
	 * Picks the first bucket whose bound exceeds the age, using integer division for counts. For
	 * example, an age of 3 h 10 min (11,400,000 ms) gives 11,400,000 / 3,600,000 = 3, so the
	 * result is "3 hours ago". An age of 55 minutes falls below 90 minutes and gives "an hour
	 * ago".
	 */
	private String getTimeAgo(long time,Activity act,int position) {
		// For example, 1,500,000,000 is below the bound and becomes 1,500,000,000,000 ms.
		if (time < 1000000000000L) {
		// if timestamp given in seconds, convert to millis
		time *= 1000;
		}

		long now = System.currentTimeMillis();
		// A future or non-positive time returns null, which leaves the time view empty.
		if (time > now || time <= 0) {
		return null;
		}

		final long diff = now - time;
		if (diff < MINUTE_MILLIS) {
		return "just now";
		} else if (diff < 2 * MINUTE_MILLIS) {
		return "a minute ago";
		} else if (diff < 50 * MINUTE_MILLIS) {
		// For example, 125 s is not under 2 minutes, and 125,000 / 60,000 = 2 gives "2 minutes
		// ago".
		return diff / MINUTE_MILLIS + " minutes ago";
		} else if (diff < 90 * MINUTE_MILLIS) {
		return "an hour ago";
		} else if (diff < 24 * HOUR_MILLIS) {
		return diff / HOUR_MILLIS + " hours ago";
		} else if (diff < 48 * HOUR_MILLIS) {
		return "yesterday";
		} else if (diff < 2592030000L) {
		// Fractions are dropped, so an age of 5.9 days reads "5 days ago".
		return diff / DAY_MILLIS + " days ago";
		} else {
			// a month is counted as 30 days
			if(diff/(30L * DAY_MILLIS)==1){
				return diff/(30L * DAY_MILLIS)+" month ago";
			}else{
				return diff/(30L * DAY_MILLIS)+" months ago";
			}
		}

		}
	
	/**
	 * Caches the row's views in the row's tag, so recycled rows skip findViewById.
	 */
	class ViewHolder{
		private TextView txtDetail;
		private TextView txtTime;
		private ImageView imgViewProfilePic;
		private ImageView imgViewProfilePicNA;
	}

}
