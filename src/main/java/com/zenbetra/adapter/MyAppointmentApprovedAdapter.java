/*
 * Feeds a list view with one row per appointment entry from the list given at construction. For
 * each row, getView compares the logged-in user id kept in preferences with the entry's receiver
 * id, then fills the same widgets from either the sender's or the receiver's fields: name, 12-hour
 * time, designation, Base64-decoded meeting title, profile photo or grey initial avatar, and an
 * approved or declined icon. Rows are recycled through a ViewHolder kept in the view's tag.
 * Tapping a row opens AttendeeProfile with that entry attached to the intent.
 */
package com.zenbetra.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbetra.social.been.MyAppointmentInfoBeen;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UsaerLoginPreferenceUtil;
import com.zenbetra.social.helper.UtilityEventApp;
import com.zenbetra.social.imageloader.ImageLoader;
import com.selsalio.social.AttendeeProfile;
import com.selsalio.social.LetterTileProvider;
import com.selsalio.social.R;
import com.selsalio.social.TextDrawable;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Rows are built from the layout layout_appointment_apporved_list, and every row rebuilds its
 * contents from the entry at its position.
 */
public class MyAppointmentApprovedAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater mInflater;
	/**
	 * The constructor replaces this empty list with the caller's own list reference. Later changes
	 * the caller makes to that list appear here once the list view refreshes.
	 */
	private ArrayList<MyAppointmentInfoBeen> arrayListMyAppointmentInfoBeens=new ArrayList<MyAppointmentInfoBeen>();
	/**
	 * Gives access to stored preferences, such as the logged-in user id and the event colour, and
	 * to the app font.
	 */
	private GeneralHelper generalHelper;
	private UsaerLoginPreferenceUtil loginPreferenceUtil;
	private ImageLoader imageLoader;
	/**
	 * A scratch field shared by all rows. It is reassigned each time a row without a photo builds
	 * its avatar, so it only ever holds the last avatar built.
	 */
	private TextDrawable drawable;
	/**
	 * Loaded once in the constructor and reused for every row's text views.
	 */
	private Typeface typeface;
	private Bitmap letterTile;

	/**
	 * Every helper is created from the activity once, so getView does no setup beyond reading
	 * preferences per row.
	 */
	public MyAppointmentApprovedAdapter(Activity mActivity,ArrayList<MyAppointmentInfoBeen> mArrayListMyAppointmentInfoBeens) {
		activity=mActivity;
		generalHelper=new GeneralHelper(activity);
		loginPreferenceUtil=new UsaerLoginPreferenceUtil(activity);
		mInflater=LayoutInflater.from(activity);
		imageLoader=new ImageLoader(activity);
		typeface=generalHelper.fontTypeFace(UtilityEventApp.Roboto);
		arrayListMyAppointmentInfoBeens=mArrayListMyAppointmentInfoBeens;
	}

	@Override
	public int getCount() {
		// The row count comes straight from the shared list. An empty list gives zero rows and
		// getView is never called.
		return arrayListMyAppointmentInfoBeens.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayListMyAppointmentInfoBeens.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself serves as the row id, so ids are not stable if entries are
		// reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only a fresh inflation keeps this holder. On a recycled view it is replaced by the one
		// stored in the tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			// Passing parent with attachToRoot false lets the layout params from the XML apply
			// without adding the row to the list yet.
			convertView = mInflater.inflate(R.layout.layout_appointment_apporved_list, parent, false);
			holder.ivAppointPersonProfile=(ImageView)convertView.findViewById(R.id.ivAppointPersonProfile);
			holder.ivAppointPersonProfileNA=(ImageView)convertView.findViewById(R.id.ivAppointPersonProfileNA);
			holder.ivApprovedAppoinment=(ImageView)convertView.findViewById(R.id.ivApprovedAppoinment);
			holder.tvAppointmentTime=(TextView)convertView.findViewById(R.id.tvAppointmentTime);
			holder.tvAppointPersonName=(TextView)convertView.findViewById(R.id.tvAppointPersonName);
			holder.tvAppointPersonDesig=(TextView)convertView.findViewById(R.id.tvAppointPersonDesig);
			holder.tvAppointPersonMessage=(TextView)convertView.findViewById(R.id.tvAppointPersonMessage);
			holder.relApprovedList=(RelativeLayout)convertView.findViewById(R.id.relApprovedList);

			// The font and the time colour are applied only when a row is inflated. A recycled row
			// keeps them, so changing the stored event colour affects only newly inflated rows.
			holder.tvAppointmentTime.setTypeface(typeface,Typeface.BOLD);
			holder.tvAppointPersonName.setTypeface(typeface,Typeface.BOLD);
			holder.tvAppointPersonDesig.setTypeface(typeface);
			holder.tvAppointPersonMessage.setTypeface(typeface);
			holder.tvAppointmentTime.setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
			// Storing the holder in the tag lets later calls skip the findViewById lookups for
			// this row.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The logged-in user received the request: show the sender's details, otherwise the receiver's
		if(generalHelper.loadPreferences("logged_in_user_id").equalsIgnoreCase(arrayListMyAppointmentInfoBeens.get(position).getRecevier_id())){
			// If both names are present the label shows "first last". If only the first name is
			// present, it shows that alone. An empty first name hides the label.
			if(!arrayListMyAppointmentInfoBeens.get(position).getSender_firstname().equalsIgnoreCase("") && !arrayListMyAppointmentInfoBeens.get(position).getSender_lastname().equalsIgnoreCase("")){
				holder.tvAppointPersonName.setVisibility(View.VISIBLE);
				holder.tvAppointPersonName.setText(arrayListMyAppointmentInfoBeens.get(position).getSender_firstname()+" "+arrayListMyAppointmentInfoBeens.get(position).getSender_lastname());
			}else if(!arrayListMyAppointmentInfoBeens.get(position).getSender_firstname().equalsIgnoreCase("") && arrayListMyAppointmentInfoBeens.get(position).getSender_lastname().equalsIgnoreCase("")){
				holder.tvAppointPersonName.setVisibility(View.VISIBLE);
				holder.tvAppointPersonName.setText(arrayListMyAppointmentInfoBeens.get(position).getSender_firstname());
			}else{
				holder.tvAppointPersonName.setVisibility(View.GONE);
			}
			// An empty time string leaves the label blank instead of hiding it, so the row layout
			// keeps its height.
			if(!arrayListMyAppointmentInfoBeens.get(position).getTime().equalsIgnoreCase("")){
				String stringTime="";
				// For the sender branch the stored time is read as 24-hour "kk:mm:ss". For
				// example, "14:05:30" becomes "02:05 PM". If parsing fails, stringTime stays empty
				// and the label is cleared.
				SimpleDateFormat inFormat = new SimpleDateFormat("kk:mm:ss");
				try {
					Date dateObj=   inFormat.parse(arrayListMyAppointmentInfoBeens.get(position).getTime());
					stringTime=new SimpleDateFormat("hh:mm aa").format(dateObj);
					// The am/pm marker follows the device locale. These replacements make a
					// lowercase marker uppercase, so "02:05 pm" becomes "02:05 PM".
					stringTime = stringTime.replace("am", "AM");
					stringTime = stringTime.replace("pm", "PM");
				}catch (ParseException e) {
					e.printStackTrace();
				}
				holder.tvAppointmentTime.setText(""+stringTime);
			}else{
				holder.tvAppointmentTime.setText("");
			}

			// Because views are recycled, both outcomes set visibility explicitly. Otherwise a
			// designation hidden for one entry would stay hidden when the view is reused for
			// another.
			if(!arrayListMyAppointmentInfoBeens.get(position).getSender_designation().equalsIgnoreCase("")){
				holder.tvAppointPersonDesig.setVisibility(View.VISIBLE);
				holder.tvAppointPersonDesig.setText(""+arrayListMyAppointmentInfoBeens.get(position).getSender_designation());
			}else{
				holder.tvAppointPersonDesig.setVisibility(View.GONE);
			}

			if(!arrayListMyAppointmentInfoBeens.get(position).getMeeting_title().equalsIgnoreCase("")){
				holder.tvAppointPersonMessage.setVisibility(View.VISIBLE);

				// The meeting title arrives Base64-encoded
				String message=arrayListMyAppointmentInfoBeens.get(position).getMeeting_title();

				String messageDecoded="";
				try {
					byte[] data1 = Base64.decode(message, Base64.DEFAULT);
					// If the decode step throws UnsupportedEncodingException, messageDecoded stays
					// empty and the message label is shown blank.
					messageDecoded = new String(data1,"UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				holder.tvAppointPersonMessage.setText(""+messageDecoded);
			}else{
				holder.tvAppointPersonMessage.setVisibility(View.GONE);
			}

			// With an image name, the photo view is shown and the initial avatar is hidden.
			// Without one, the reverse happens, so exactly one of the two is visible per row.
			if(!arrayListMyAppointmentInfoBeens.get(position).getSender_profile_img().equalsIgnoreCase("")){
				holder.ivAppointPersonProfileNA.setVisibility(View.GONE);
				holder.ivAppointPersonProfile.setVisibility(View.VISIBLE);
				// The download URL is the fixed profile-image prefix joined with the file name
				// from the entry, and the default profile picture resource is handed to the loader
				// with it.
				imageLoader.DisplayImage(UtilityEventApp.URL_FOR_DOWNLOAD_PROFILE_IMAGE+arrayListMyAppointmentInfoBeens.get(position).getSender_profile_img(), holder.ivAppointPersonProfile,false,new ProgressBar(activity),false,R.drawable.default_profile_pic);
			}else{
				holder.ivAppointPersonProfileNA.setVisibility(View.VISIBLE);
				holder.ivAppointPersonProfile.setVisibility(View.GONE);

				// A 20dp font size is converted to pixels with the screen density. At density 2.0
				// this gives 40 pixels, and at 1.5 it gives 30.
				float fontSizePx = (20* activity.getResources().getDisplayMetrics().density);
				int fontSize = (int)fontSizePx;
				// An empty first name builds the round grey badge with no text. This also avoids
				// substring(0,1) on an empty string in the other branch.
				if(arrayListMyAppointmentInfoBeens.get(position).getSender_firstname().equalsIgnoreCase("")){
					drawable = TextDrawable
							.builder()
							.beginConfig()
							.textColor(Color.WHITE)
							.useFont(Typeface.SANS_SERIF)
							.fontSize(fontSize)
							.toUpperCase()
							.endConfig()
							.buildRound("",Color.parseColor("#666666"));

					Resources res = activity.getResources();
					int tileSize = res.getDimensionPixelSize(R.dimen.letter_tile_size);

					LetterTileProvider tileProvider = new LetterTileProvider(activity);

					letterTile = tileProvider.getLetterTile(arrayListMyAppointmentInfoBeens.get(position).getSender_firstname(), "key", tileSize, tileSize);
					holder.ivAppointPersonProfileNA.setImageDrawable(drawable);
				}else{
					drawable = TextDrawable
							.builder()
							.beginConfig()
							.textColor(Color.WHITE)
							.useFont(Typeface.SANS_SERIF)
							.fontSize(fontSize)
							.toUpperCase()
							.endConfig()
							.buildRound(arrayListMyAppointmentInfoBeens.get(position).getSender_firstname().substring(0,1),Color.parseColor("#666666"));

					Resources res = activity.getResources();
					int tileSize = res.getDimensionPixelSize(R.dimen.letter_tile_size);

					LetterTileProvider tileProvider = new LetterTileProvider(activity);

					letterTile = tileProvider.getLetterTile(arrayListMyAppointmentInfoBeens.get(position).getSender_firstname(), "key", tileSize, tileSize);
					holder.ivAppointPersonProfileNA.setImageDrawable(drawable);
				}
			}

			// Only the exact string "1" (case does not matter for digits) counts as approved. Any
			// other value, such as "0" or an empty string, shows the decline icon.
			if(arrayListMyAppointmentInfoBeens.get(position).getIs_approved().equalsIgnoreCase("1")){
				holder.ivApprovedAppoinment.setImageDrawable(activity.getResources().getDrawable(R.drawable.appointment_approved));
			}else{
				holder.ivApprovedAppoinment.setImageDrawable(activity.getResources().getDrawable(R.drawable.decline_icon));
			}

		}else{
			// The receiver's name follows the same rule as the sender's: "first last", or the
			// first name alone, and the label is hidden when the first name is empty.
			if(!arrayListMyAppointmentInfoBeens.get(position).getReceiver_firstname().equalsIgnoreCase("") && !arrayListMyAppointmentInfoBeens.get(position).getReceiver_lastname().equalsIgnoreCase("")){
				holder.tvAppointPersonName.setVisibility(View.VISIBLE);
				holder.tvAppointPersonName.setText(arrayListMyAppointmentInfoBeens.get(position).getReceiver_firstname()+" "+arrayListMyAppointmentInfoBeens.get(position).getReceiver_lastname());
			}else if(!arrayListMyAppointmentInfoBeens.get(position).getReceiver_firstname().equalsIgnoreCase("") && arrayListMyAppointmentInfoBeens.get(position).getReceiver_lastname().equalsIgnoreCase("")){
				holder.tvAppointPersonName.setVisibility(View.VISIBLE);
				holder.tvAppointPersonName.setText(arrayListMyAppointmentInfoBeens.get(position).getReceiver_firstname());
			}else{
				holder.tvAppointPersonName.setVisibility(View.GONE);
			}
			if(!arrayListMyAppointmentInfoBeens.get(position).getTime().equalsIgnoreCase("")){
				String stringTime="";
				// This branch reads the time as 24-hour "kk:mm", ignoring any seconds. For example,
				// "12:40:00" is shown as "12:40 PM".
				SimpleDateFormat inFormat = new SimpleDateFormat("kk:mm");
				try {
					Date dateObj= inFormat.parse(arrayListMyAppointmentInfoBeens.get(position).getTime());
					// The output pattern is the same as in the sender branch, so both branches
					// give the same "hh:mm AM/PM" shape even though they parse different input
					// patterns.
					stringTime=new SimpleDateFormat("hh:mm aa").format(dateObj);
					stringTime = stringTime.replace("am", "AM");
					stringTime = stringTime.replace("pm", "PM");
				}catch (ParseException e) {
					e.printStackTrace();
				}
				holder.tvAppointmentTime.setText(""+stringTime);
			}else{
				holder.tvAppointmentTime.setText("");
			}
			if(!arrayListMyAppointmentInfoBeens.get(position).getReceiver_designation().equalsIgnoreCase("")){
				holder.tvAppointPersonDesig.setVisibility(View.VISIBLE);
				holder.tvAppointPersonDesig.setText(""+arrayListMyAppointmentInfoBeens.get(position).getReceiver_designation());
			}else{
				holder.tvAppointPersonDesig.setVisibility(View.GONE);
			}

			// As in the sender branch, the title is Base64-decoded as UTF-8. A failed charset
			// lookup leaves the label empty but visible.
			if(!arrayListMyAppointmentInfoBeens.get(position).getMeeting_title().equalsIgnoreCase("")){
				holder.tvAppointPersonMessage.setVisibility(View.VISIBLE);

				String message=arrayListMyAppointmentInfoBeens.get(position).getMeeting_title();
				String messageDecoded="";
				try {
					byte[] data1 = Base64.decode(message, Base64.DEFAULT);
					messageDecoded = new String(data1,"UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				holder.tvAppointPersonMessage.setText(""+messageDecoded);
			}else{
				holder.tvAppointPersonMessage.setVisibility(View.GONE);
			}
			if(!arrayListMyAppointmentInfoBeens.get(position).getReceiver_profile_img().equalsIgnoreCase("")){
				holder.ivAppointPersonProfileNA.setVisibility(View.GONE);
				holder.ivAppointPersonProfile.setVisibility(View.VISIBLE);
				imageLoader.DisplayImage(UtilityEventApp.URL_FOR_DOWNLOAD_PROFILE_IMAGE+arrayListMyAppointmentInfoBeens.get(position).getReceiver_profile_img(), holder.ivAppointPersonProfile,false,new ProgressBar(activity),false,R.drawable.default_profile_pic);
			}else{
				holder.ivAppointPersonProfileNA.setVisibility(View.VISIBLE);
				holder.ivAppointPersonProfile.setVisibility(View.GONE);

				// The receiver avatar uses the same 20dp text size and grey colour as the sender
				// avatar, so both branches look the same.
				float fontSizePx = (20* activity.getResources().getDisplayMetrics().density);
				int fontSize = (int)fontSizePx;
				if(arrayListMyAppointmentInfoBeens.get(position).getReceiver_firstname().equalsIgnoreCase("")){
					drawable = TextDrawable
							.builder()
							.beginConfig()
							.textColor(Color.WHITE)
							.useFont(Typeface.SANS_SERIF)
							.fontSize(fontSize)
							.toUpperCase()
							.endConfig()
							.buildRound("",Color.parseColor("#666666"));
					Resources res = activity.getResources();
					int tileSize = res.getDimensionPixelSize(R.dimen.letter_tile_size);

					LetterTileProvider tileProvider = new LetterTileProvider(activity);

					letterTile = tileProvider.getLetterTile(arrayListMyAppointmentInfoBeens.get(position).getReceiver_firstname(), "key", tileSize, tileSize);
					holder.ivAppointPersonProfileNA.setImageDrawable(drawable);
				}else{
					drawable = TextDrawable
							.builder()
							.beginConfig()
							.textColor(Color.WHITE)
							.useFont(Typeface.SANS_SERIF)
							.fontSize(fontSize)
							.toUpperCase()
							.endConfig()
							.buildRound(arrayListMyAppointmentInfoBeens.get(position).getReceiver_firstname().substring(0,1),Color.parseColor("#666666"));
					Resources res = activity.getResources();
					int tileSize = res.getDimensionPixelSize(R.dimen.letter_tile_size);

					LetterTileProvider tileProvider = new LetterTileProvider(activity);

					letterTile = tileProvider.getLetterTile(arrayListMyAppointmentInfoBeens.get(position).getReceiver_firstname(), "key", tileSize, tileSize);
					holder.ivAppointPersonProfileNA.setImageDrawable(drawable);
				}
			}
			// Both branches use the same approval test on the shared is_approved field, so the
			// icon does not depend on who sent the request.
			if(arrayListMyAppointmentInfoBeens.get(position).getIs_approved().equalsIgnoreCase("1")){
				holder.ivApprovedAppoinment.setImageDrawable(activity.getResources().getDrawable(R.drawable.appointment_approved));
			}else{
				holder.ivApprovedAppoinment.setImageDrawable(activity.getResources().getDrawable(R.drawable.decline_icon));
			}
		}


		// The listener is set again on every call so that a recycled view opens the entry at its
		// current position, not the one it was first built for.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(activity,AttendeeProfile.class);
				// The whole entry is passed under the key "attendee_approved_list_pref".
				// Intent.putExtra only accepts it this way if MyAppointmentInfoBeen is
				// Serializable or Parcelable.
				intent.putExtra("attendee_approved_list_pref",arrayListMyAppointmentInfoBeens.get(position));
				activity.startActivity(intent);
			}
		});
		return convertView;
	}


	/**
	 * Caches the row's child views after the first inflation. It reaches later getView calls
	 * through the row view's tag.
	 */
	public class ViewHolder {
		private ImageView ivAppointPersonProfileNA,ivAppointPersonProfile,ivApprovedAppoinment;
		private TextView tvAppointmentTime,tvAppointPersonName,tvAppointPersonDesig,tvAppointPersonMessage;
		private RelativeLayout relApprovedList;
	}

}
