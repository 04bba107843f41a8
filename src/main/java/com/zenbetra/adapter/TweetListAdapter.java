/*
 * Shows a list of twitter4j statuses as tweet rows, with the author's screen name after "@", the
 * text, a media image when the tweet has one, and a shortened creation date. getView reuses
 * recycled rows through a ViewHolder kept in the view tag, then fills each field from the status
 * at the given position.
 */
package com.zenbetra.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;
import com.zenbetra.social.imageloader.ImageLoader;
import com.selsalio.social.R;

import java.util.List;

import twitter4j.MediaEntity;
import twitter4j.Status;

public class TweetListAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private Activity activity;
	private List<Status> mStatus;		
	private ImageLoader imageLoader;		
	private GeneralHelper generalHelper;
	private Typeface typeface;
	
	public TweetListAdapter(Activity mActivity,List<Status> status){
		activity=mActivity;
		// The caller's list object itself is kept, so the count and the rows follow whatever it
		// holds when the list asks.
		mStatus=status;
		generalHelper=new GeneralHelper(activity);
		imageLoader=new ImageLoader(activity);
		typeface=generalHelper.fontTypeFace(UtilityEventApp.Roboto);
	}

	@Override
	public int getCount() {
		return mStatus.size();
	}

	@Override
	public Object getItem(int index) {
		return mStatus.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater=activity.getLayoutInflater();
		final ViewHolder holder;
		MediaEntity[] mediaEntity;
		// Views are looked up only for a newly inflated row; the date typeface is set once here
		// because recycled rows keep it.
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.layout_tweet_wall, null);
			holder = new ViewHolder();
			holder.tvTweetsName=(TextView)convertView.findViewById(R.id.tvTweetsName);
			holder.tvTweetsText=(TextView)convertView.findViewById(R.id.tvTweetsText);
			holder.tvTweetDate=(TextView)convertView.findViewById(R.id.tvTweetDate);
			holder.ivTweetLogo=(ImageView)convertView.findViewById(R.id.ivTweetLogo);
			holder.ivTweetImage=(ImageView)convertView.findViewById(R.id.ivTweetImage);
			holder.tvTweetDate.setTypeface(typeface);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		
		holder.tvTweetsName.setText("@"+mStatus.get(position).getUser().getScreenName());
		holder.tvTweetsText.setText(mStatus.get(position).getText());
		mediaEntity = mStatus.get(position).getMediaEntities();
		// When getMediaEntities returns null, neither branch runs and the image view keeps
		// whatever visibility the recycled row had.
		if(mediaEntity!=null){
		if(mediaEntity.length!=0){
				holder.ivTweetImage.setVisibility(View.VISIBLE);
			// Every media URL is sent to the same image view one after another, so all of them
			// share that single view.
			for(int itr=0; itr<mediaEntity.length;itr++)
			{
				System.out.println(mediaEntity[itr].getMediaURL());
				imageLoader.DisplayImage(mediaEntity[itr].getMediaURL(),holder.ivTweetImage,false, new ProgressBar(activity), false, R.drawable.blank_button);
			}
		}else{
			holder.ivTweetImage.setVisibility(View.GONE);
		}
		}
		
		// toLocaleString output depends on the device locale, and only the first three
		// whitespace-separated words are kept. For example, "Mar 5, 2015 3:04:05 PM" becomes "Mar
		// 5, 2015". A format with fewer than three words is shown whole.
		String str=mStatus.get(position).getCreatedAt().toLocaleString();
		String splitted[]=str.split("\\s+");
		String tmp=splitted.length<3 ? str : splitted[0]+" "+splitted[1]+" "+splitted[2];
		holder.tvTweetDate.setText(tmp);
		
		return convertView;
	}
	
	/**
	 * Holds the row's views so recycled rows skip findViewById.
	 */
	class ViewHolder{
		private TextView tvTweetsName;
		private TextView tvTweetsText;
		private TextView tvTweetDate;
		private ImageView ivTweetLogo;
		private ImageView ivTweetImage;
	}

}
