/*
 * Binds a list of pending meeting requests to list rows and sends approve or decline calls for
 * them. For each row, getView compares the stored logged-in user id with the entry's receiver id.
 * A received request shows its sender and gets working approve and decline buttons, while a sent
 * request shows its receiver and a disabled pending icon. The buttons start a background task that
 * builds a JSON request from the entry and calls the web service off the UI thread. On a Success
 * status the task removes the entry from the list it shares with the caller and refreshes the
 * rows.
 */
package com.zenbetra.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each item is a MyAppointmentInfoBeen, and a row's item id is simply its position, so ids shift
 * whenever an entry is removed.
 */
public class MyAppointmentPendingAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * The constructor replaces this with the caller's own list, so the empty list made here is
     * never used. Entries the adapter removes also disappear from the caller's list, and changes
     * the caller makes appear only after notifyDataSetChanged.
     */
    private ArrayList<MyAppointmentInfoBeen> arrayListMyAppointmentInfoBeens = new ArrayList<MyAppointmentInfoBeen>();
    private LayoutInflater mInflater;
    private GeneralHelper generalHelper;
    private UsaerLoginPreferenceUtil loginPreferenceUtil;
    private ImageLoader imageLoader;
    private Bitmap letterTile;
    private Typeface typeface;
    private TextDrawable drawable;

    /**
     * The font is loaded once here and reused for every row, instead of being looked up on each
     * bind.
     */
    public MyAppointmentPendingAdapter(Activity mActivity, ArrayList<MyAppointmentInfoBeen> mArrayListMyAppointmentInfoBeens) {
        this.activity = mActivity;
        this.generalHelper = new GeneralHelper(activity);
        this.loginPreferenceUtil = new UsaerLoginPreferenceUtil(activity);
        this.mInflater = LayoutInflater.from(activity);
        imageLoader = new ImageLoader(activity);
        typeface = generalHelper.fontTypeFace(UtilityEventApp.Roboto);
        this.arrayListMyAppointmentInfoBeens = mArrayListMyAppointmentInfoBeens;
    }

    @Override
    public int getCount() {
        // The count is read from the shared list on each call, so it drops by one as soon as an
        // approve or decline task removes an entry.
        return arrayListMyAppointmentInfoBeens.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside 0 to count minus one makes ArrayList.get throw
        // IndexOutOfBoundsException.
        return arrayListMyAppointmentInfoBeens.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Because the id is the position, it does not stay attached to a meeting once earlier
        // entries are removed.
        return position;
    }

    /**
     * Inflates or reuses a row, then fills every view for one of two cases. Each visible view is
     * set or hidden in both branches, so a recycled row shows nothing left over from its previous
     * entry. Finally it attaches the profile-opening click handlers and the approve and decline
     * handlers for this position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // A new layout is inflated only when no recycled view is offered. The holder then caches
        // the child views, so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_appointment_pending_list, parent, false);

            holder.ivAppointPersonProfile = (ImageView) convertView.findViewById(R.id.ivAppointPersonProfile);
            holder.ivAppointPersonProfileNA = (ImageView) convertView.findViewById(R.id.ivAppointPersonProfileNA);
            holder.ivCancelAppointment = (ImageView) convertView.findViewById(R.id.ivCancelAppointment);
            holder.ivApprovedAppointment = (ImageView) convertView.findViewById(R.id.ivApprovedAppointment);
            holder.tvAppointmentTime = (TextView) convertView.findViewById(R.id.tvAppointmentTime);
            holder.tvAppointPersonName = (TextView) convertView.findViewById(R.id.tvAppointPersonName);
            holder.tvAppointPersonDesig = (TextView) convertView.findViewById(R.id.tvAppointPersonDesig);
            holder.tvAppointPersonMessage = (TextView)convertView. findViewById(R.id.tvAppointPersonMessage);
            holder.relPendingList = (RelativeLayout) convertView.findViewById(R.id.relPendingList);

            // Fonts and the time colour are set only when a row is first inflated. A recycled row
            // keeps them, which is correct because they do not depend on the entry.
            holder.tvAppointmentTime.setTypeface(typeface, Typeface.BOLD);
            holder.tvAppointPersonName.setTypeface(typeface, Typeface.BOLD);
            holder.tvAppointPersonDesig.setTypeface(typeface);
            holder.tvAppointPersonMessage.setTypeface(typeface);
            // The event colour is read from preferences as a colour string, for example "#FF0000",
            // and is applied once per inflated row.
            holder.tvAppointmentTime.setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));

            convertView.setTag(holder);
        } else {
            // A recycled row brings back the holder stored in its tag, so the same child view
            // references are reused.
            holder = (ViewHolder) convertView.getTag();
        }

        // The logged-in user received this request: show the sender's details
        if (generalHelper.loadPreferences("logged_in_user_id").equalsIgnoreCase(arrayListMyAppointmentInfoBeens.get(position).getRecevier_id())) {

            // A name is shown only when the first name is present, either with the last name or
            // alone. With an empty first name the view is hidden, so a recycled row shows
            // no earlier name.
            if ((!arrayListMyAppointmentInfoBeens.get(position).getSender_firstname().equalsIgnoreCase("")) && (!arrayListMyAppointmentInfoBeens.get(position).getSender_lastname().equalsIgnoreCase(""))) {
                holder.tvAppointPersonName.setVisibility(View.VISIBLE);
                holder.tvAppointPersonName.setText(arrayListMyAppointmentInfoBeens.get(position).getSender_firstname() + " " + arrayListMyAppointmentInfoBeens.get(position).getSender_lastname());
            } else if ((!arrayListMyAppointmentInfoBeens.get(position).getSender_firstname().equalsIgnoreCase("")) && (arrayListMyAppointmentInfoBeens.get(position).getSender_lastname().equalsIgnoreCase(""))) {
                holder.tvAppointPersonName.setVisibility(View.VISIBLE);
                holder.tvAppointPersonName.setText(arrayListMyAppointmentInfoBeens.get(position).getSender_firstname());
            } else {
                holder.tvAppointPersonName.setVisibility(View.GONE);
            }

            // An empty time clears the text instead of leaving the previous row's time on a
            // recycled view.
            if (!arrayListMyAppointmentInfoBeens.get(position).getTime().equalsIgnoreCase("")) {
                String stringTime = "";
                // Received requests are parsed with seconds, and kk reads the hour as 1 to 24. For
                // example "14:05:00" is parsed as 14:05.
                SimpleDateFormat re = new SimpleDateFormat("kk:mm:ss");

                try {
                    Date date_obj = re.parse(arrayListMyAppointmentInfoBeens.get(position).getTime());
                    // The time is reformatted as a 12-hour clock with a marker. For example 14:05
                    // becomes "02:05 PM", and any lowercase am or pm is then upper-cased.
                    String str = new SimpleDateFormat("hh:mm aa").format(date_obj);
                    stringTime =str.replace("am", "AM").replace("pm", "PM");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // If parsing fails, stringTime is still empty, so the time view is cleared rather
                // than showing raw text.
                holder.tvAppointmentTime.setText(stringTime);
            } else {
                holder.tvAppointmentTime.setText("");
            }

            // The designation view is hidden when the value is empty, so the layout closes the gap
            // and a recycled row shows no stale designation.
            if (!arrayListMyAppointmentInfoBeens.get(position).getSender_designation().equalsIgnoreCase("")) {
                holder.tvAppointPersonDesig.setVisibility(View.VISIBLE);
                holder.tvAppointPersonDesig.setText(arrayListMyAppointmentInfoBeens.get(position).getSender_designation());
            } else {
                holder.tvAppointPersonDesig.setVisibility(View.GONE);
            }
            // The meeting title is stored Base64-encoded and is decoded into UTF-8 text for
            // display.
            if (!arrayListMyAppointmentInfoBeens.get(position).getMeeting_title().equalsIgnoreCase("")) {
                holder.tvAppointPersonMessage.setVisibility(View.VISIBLE);

                String message = arrayListMyAppointmentInfoBeens.get(position).getMeeting_title();
                String messageDecoded = "";
                byte[] data = null;
                try {
                    // Base64.DEFAULT accepts standard-alphabet input, with padding and line breaks
                    // allowed.
                    data = Base64.decode(message, Base64.DEFAULT);
                    messageDecoded = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // UTF-8 is always supported by Java, so in practice messageDecoded holds the
                // decoded title.
                holder.tvAppointPersonMessage.setText(messageDecoded);
            } else {
                holder.tvAppointPersonMessage.setVisibility(View.GONE);
            }

            // With an image file name, the real profile image is shown and the initial tile is
            // hidden. Without one, the reverse happens, so only one avatar view is ever visible.
            if  (!arrayListMyAppointmentInfoBeens.get(position).getSender_profile_img().equalsIgnoreCase("")) {
                holder.ivAppointPersonProfileNA.setVisibility(View.GONE);
                holder.ivAppointPersonProfile.setVisibility(View.VISIBLE);
                // The file name is appended to the profile-image base URL. The loader fills the
                // view and falls back to default_profile_pic.
                imageLoader.DisplayImage(UtilityEventApp.URL_FOR_DOWNLOAD_PROFILE_IMAGE + arrayListMyAppointmentInfoBeens.get(position).getSender_profile_img(), holder.ivAppointPersonProfile, false, new ProgressBar(activity), false, R.drawable.default_profile_pic);
            } else {
                holder.ivAppointPersonProfileNA.setVisibility(View.VISIBLE);
                holder.ivAppointPersonProfile.setVisibility(View.GONE);
                // The initial's font size is 20 density-independent pixels turned into pixels and
                // truncated. For example a density of 1.5 gives 30 and a density of 2.0 gives 40.
                float desired = activity.getResources().getDisplayMetrics().density * 20;
                int desiredInt = (int)desired;
                // With no first name, the round tile is drawn with empty text, which leaves a
                // plain grey circle.
                if (arrayListMyAppointmentInfoBeens.get(position).getSender_firstname().equalsIgnoreCase("")) {
                    drawable = TextDrawable.builder()
                            .beginConfig()
                            .textColor(Color.WHITE)
                            .useFont(Typeface.SANS_SERIF)
                            .fontSize(desiredInt)
                            .toUpperCase()
                            .endConfig()
                            .buildRound("", Color.parseColor("#666666"));
                    Resources res =  activity.getResources();
                    int mLetterTileSize = res.getDimensionPixelSize(R.dimen.letter_tile_size);

                    LetterTileProvider mLetterTileProvider = new LetterTileProvider(activity);
                    letterTile = mLetterTileProvider.getLetterTile(arrayListMyAppointmentInfoBeens.get(position).getSender_firstname(), "key", mLetterTileSize, mLetterTileSize);
                    holder.ivAppointPersonProfileNA.setImageDrawable(drawable);
                } else {
                    // The tile shows the first character of the first name, upper-cased by the
                    // config, on a #666666 circle. For example "anna" gives "A".
                    drawable = TextDrawable.builder()
                            .beginConfig()
                            .textColor(Color.WHITE)
                            .useFont(Typeface.SANS_SERIF)
                            .fontSize(desiredInt)
                            .toUpperCase()
                            .endConfig()
                            .buildRound(arrayListMyAppointmentInfoBeens.get(position).getSender_firstname().substring(0, 1), Color.parseColor("#666666"));
                    Resources res =  activity.getResources();
                    int mLetterTileSize = res.getDimensionPixelSize(R.dimen.letter_tile_size);

                    LetterTileProvider mLetterTileProvider = new LetterTileProvider(activity);
                    letterTile = mLetterTileProvider.getLetterTile(arrayListMyAppointmentInfoBeens.get(position).getSender_firstname(), "key", mLetterTileSize, mLetterTileSize);
                    holder.ivAppointPersonProfileNA.setImageDrawable(drawable);
                }
            }
            // A received request can be declined or approved; a recycled sent-request row is set back.
            holder.ivCancelAppointment.setVisibility(View.VISIBLE);
            // Received rows get the approve icon and a clickable, enabled button, so the approve
            // listener below can fire.
            holder.ivApprovedAppointment.setImageDrawable(activity.getResources().getDrawable(R.drawable.appointment_approved));
            holder.ivApprovedAppointment.setClickable(true);
            holder.ivApprovedAppointment.setEnabled(true);
        } else {
            // Sent requests mirror the received branch but read the receiver's fields, because the
            // logged-in user wants to see whom they asked.
            if ((!arrayListMyAppointmentInfoBeens.get(position).getReceiver_firstname().equalsIgnoreCase("")) && (!arrayListMyAppointmentInfoBeens.get(position).getReceiver_lastname().equalsIgnoreCase(""))) {
                holder.tvAppointPersonName.setVisibility(View.VISIBLE);
                holder.tvAppointPersonName.setText(arrayListMyAppointmentInfoBeens.get(position).getReceiver_firstname() + " " + arrayListMyAppointmentInfoBeens.get(position).getReceiver_lastname());
            } else if ((!arrayListMyAppointmentInfoBeens.get(position).getReceiver_firstname().equalsIgnoreCase("")) && (arrayListMyAppointmentInfoBeens.get(position).getReceiver_lastname().equalsIgnoreCase(""))) {
                holder.tvAppointPersonName.setVisibility(View.VISIBLE);
                holder.tvAppointPersonName.setText(arrayListMyAppointmentInfoBeens.get(position).getReceiver_firstname());
            } else {
                holder.tvAppointPersonName.setVisibility(View.GONE);
            }

            // An empty time clears the text so a recycled row does not keep an earlier time.
            if (!arrayListMyAppointmentInfoBeens.get(position).getTime().equalsIgnoreCase("")) {
                String stringTime = "";
                // Sent requests are parsed as 24-hour hour and minute, and any text after the
                // minutes is ignored. For example "12:20:00" becomes "12:20 PM".
                SimpleDateFormat re = new SimpleDateFormat("kk:mm");

                try {
                    Date date_obj = re.parse(arrayListMyAppointmentInfoBeens.get(position).getTime());
                    String str = new SimpleDateFormat("hh:mm aa").format(date_obj);
                    stringTime = str.replace("am", "AM").replace("pm", "PM");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // On a parse failure stringTime stays empty, which blanks the view.
                holder.tvAppointmentTime.setText(stringTime);
            } else {
                holder.tvAppointmentTime.setText("");
            }

            // An empty receiver designation hides the view, as in the received branch.
            if (!arrayListMyAppointmentInfoBeens.get(position).getReceiver_designation().equalsIgnoreCase("")) {
                holder.tvAppointPersonDesig.setVisibility(View.VISIBLE);
                holder.tvAppointPersonDesig.setText(arrayListMyAppointmentInfoBeens.get(position).getReceiver_designation());
            } else {
                holder.tvAppointPersonDesig.setVisibility(View.GONE);
            }

            // The Base64 meeting title is decoded to UTF-8 text, the same way as for received
            // requests.
            if (!arrayListMyAppointmentInfoBeens.get(position).getMeeting_title().equalsIgnoreCase("")) {
                holder.tvAppointPersonMessage.setVisibility(View.VISIBLE);
                String message = arrayListMyAppointmentInfoBeens.get(position).getMeeting_title();
                String messageDecoded = "";
                byte[] data = null;
                try {
                    data = Base64.decode(message, Base64.DEFAULT);
                    messageDecoded = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                holder.tvAppointPersonMessage.setText(messageDecoded);
            } else {
                holder.tvAppointPersonMessage.setVisibility(View.GONE);
            }

            // The receiver's image file name chooses between the downloaded photo and the initial
            // tile.
            if (!arrayListMyAppointmentInfoBeens.get(position).getReceiver_profile_img().equalsIgnoreCase("")) {
                holder.ivAppointPersonProfileNA.setVisibility(View.GONE);
                holder.ivAppointPersonProfile.setVisibility(View.VISIBLE);
                imageLoader.DisplayImage(UtilityEventApp.URL_FOR_DOWNLOAD_PROFILE_IMAGE + arrayListMyAppointmentInfoBeens.get(position).getReceiver_profile_img(), holder.ivAppointPersonProfile, false, new ProgressBar(activity), false, R.drawable.default_profile_pic);
            } else {
                // Only the initial tile is shown here, sized at 20 density-independent pixels in
                // the same way as the sender's tile.
                holder.ivAppointPersonProfileNA.setVisibility(View.VISIBLE);
                holder.ivAppointPersonProfile.setVisibility(View.GONE);
                float desired = activity.getResources().getDisplayMetrics().density * 20;
                int desiredInt = (int)desired;

                // An empty receiver first name gives a blank grey circle, and otherwise the tile
                // shows its upper-cased first character.
                if (arrayListMyAppointmentInfoBeens.get(position).getReceiver_firstname().equalsIgnoreCase("")) {
                    drawable = TextDrawable.builder()
                            .beginConfig()
                            .textColor(Color.WHITE)
                            .useFont(Typeface.SANS_SERIF)
                            .fontSize(desiredInt)
                            .toUpperCase()
                            .endConfig()
                            .buildRound("", Color.parseColor("#666666"));
                    Resources res = activity.getResources();
                    int mLetterTileSize = res.getDimensionPixelSize(R.dimen.letter_tile_size);

                    LetterTileProvider mLetterTileProvider = new LetterTileProvider(activity);
                    letterTile = mLetterTileProvider.getLetterTile(arrayListMyAppointmentInfoBeens.get(position).getReceiver_firstname(), "key", mLetterTileSize, mLetterTileSize);
                    holder.ivAppointPersonProfileNA.setImageDrawable(drawable);
                } else {
                    drawable = TextDrawable.builder()
                            .beginConfig()
                            .textColor(Color.WHITE)
                            .useFont(Typeface.SANS_SERIF)
                            .fontSize(desiredInt)
                            .toUpperCase()
                            .endConfig()
                            .buildRound(arrayListMyAppointmentInfoBeens.get(position).getReceiver_firstname().substring(0, 1), Color.parseColor("#666666"));
                    Resources res = activity.getResources();
                    int mLetterTileSize = res.getDimensionPixelSize(R.dimen.letter_tile_size);

                    LetterTileProvider mLetterTileProvider = new LetterTileProvider(activity);
                    letterTile = mLetterTileProvider.getLetterTile(arrayListMyAppointmentInfoBeens.get(position).getReceiver_firstname(), "key", mLetterTileSize, mLetterTileSize);
                    holder.ivAppointPersonProfileNA.setImageDrawable(drawable);
                }
            }
            // Sent requests cannot be declined by their sender, so the decline button is hidden.
            holder.ivCancelAppointment.setVisibility(View.GONE);
            // The approve slot shows a pending icon instead, marking that the request waits on the
            // other person.
            holder.ivApprovedAppointment.setImageDrawable(activity.getResources().getDrawable(R.drawable.pedding_icon));
            // A disabled view does not deliver clicks, so the approve listener set below never
            // fires for a sent request.
            holder.ivApprovedAppointment.setClickable(false);
            holder.ivApprovedAppointment.setEnabled(false);
        }

        // The row and both avatar views open the same profile screen. The bean is passed as a
        // Parcelable extra.
        holder.relPendingList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The entry is read by index when the tap happens, not when the row was bound. The
                // profile screen gets whatever entry stands at this position in the list at that
                // moment.
                Intent intent = new Intent(activity, AttendeeProfile.class);
                intent.putExtra("attendee_approved_list_pref", arrayListMyAppointmentInfoBeens.get(position));
                activity.startActivity(intent);
            }
        });

        holder.ivAppointPersonProfile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AttendeeProfile.class);
                intent.putExtra("attendee_approved_list_pref", arrayListMyAppointmentInfoBeens.get(position));
                activity.startActivity(intent);
            }
        });

        holder.ivAppointPersonProfileNA.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AttendeeProfile.class);
                intent.putExtra("attendee_approved_list_pref", arrayListMyAppointmentInfoBeens.get(position));
                activity.startActivity(intent);
            }
        });

        ViewHolder viewFinal = holder;
        // Each bind overwrites the tag with the row's current position. The approve and decline
        // tasks remove the entry they were started for, not the one a recycled row shows.
        viewFinal.ivApprovedAppointment.setTag(position);
        viewFinal.ivCancelAppointment.setTag(position);

        // Every bind sets new listeners that capture this bind's position, replacing the ones a
        // recycled row had before.
        viewFinal.ivApprovedAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared list and the bound position are passed on, and the task takes the
                // entry at that index right away.
                approveMeetingRequest(viewFinal.ivApprovedAppointment, position, arrayListMyAppointmentInfoBeens);
            }
        });

        viewFinal.ivCancelAppointment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Decline uses the same position and list as approve, but sends its request to the
                // decline endpoint.
                declineMeetingRequest(viewFinal.ivCancelAppointment,position, arrayListMyAppointmentInfoBeens);
            }
        });

        return convertView;
    }

    /**
     * Holds the row's child views after a single lookup and is stored as the row's tag. It is
     * reused for the life of the inflated view.
     */
    public class ViewHolder {
        private ImageView ivAppointPersonProfile, ivCancelAppointment, ivApprovedAppointment, ivAppointPersonProfileNA;
        private TextView tvAppointmentTime, tvAppointPersonName, tvAppointPersonMessage, tvAppointPersonDesig;
        private RelativeLayout relPendingList;
    }

    /**
     * Starts an asynchronous approve request for the entry at position. The result arrives later
     * on the UI thread and may change the list.
     */
    private void approveMeetingRequest(ImageView ivApproved, int position, ArrayList<MyAppointmentInfoBeen> arrayList) {

        // The constructor runs on the calling thread, doInBackground runs on a worker thread, and
        // onPostExecute runs back on the UI thread. Only that last step touches the list and the
        // views.
        class ApprovedMeetingRequestAsync extends AsyncTask<Void, Void, String> {

            private String url;
            private Activity mActivity;
            private MyAppointmentInfoBeen meeting;

            /**
             * The entry is captured at construction time, so a later removal or shift of positions
             * does not change which meeting the result refers to.
             */
            public ApprovedMeetingRequestAsync(Activity activity, ArrayList<MyAppointmentInfoBeen> arrayList, int position) {
                mActivity = activity;
                meeting = arrayList.get(position);
                // The request carries the logged-in user id, the event id, the entry's user id as
                // the target, and the meeting id.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_id", generalHelper.loadPreferences("logged_in_user_id"));
                    jsonObject.put("event", UtilityEventApp.EVENT_ID);
                    jsonObject.put("target_id", arrayList.get(position).getUser_id());
                    jsonObject.put("meeting_id", arrayList.get(position).getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSON text is URI-encoded and appended to the approve endpoint, so the whole
                // request travels in the URL.
                url = UtilityEventApp.URL_MYAPPOINTMENT_APPROVE_MEETING + GeneralHelper.uriEncoding(jsonObject.toString());

            }

            @Override
            protected String doInBackground(Void... aVoid) {
                // The blocking web-service call runs on the worker thread, keeping the UI thread
                // responsive.
                return GeneralHelper.callWS(url);
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                // An empty response is ignored, so nothing is removed and no toast appears.
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only a status of "Success", in any letter case, counts as accepted. Any
                        // other status, or a missing one, leaves the list unchanged without
                        // telling the user.
                        if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("Success")) {
                            Toast.makeText(mActivity, "Successfully accepted", Toast.LENGTH_SHORT).show();
                            // The entry taken when the request was sent is removed, wherever it
                            // stands now. This list is the one the caller passed in, shared by
                            // reference, so the caller's list loses the entry too.
                            // notifyDataSetChanged then shifts later rows down by one.
                            arrayListMyAppointmentInfoBeens.remove(meeting);
                            notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The task starts at once, and each click starts another independent request for the same
        // entry.
        new ApprovedMeetingRequestAsync(activity, arrayList,position).execute();

    }

    /**
     * Works like approveMeetingRequest but sends the request to the decline endpoint and shows a
     * decline message.
     */
    private void declineMeetingRequest(ImageView ivApproved, int position, ArrayList<MyAppointmentInfoBeen> arrayList) {

        class DeclineMeetingRequest extends AsyncTask<Void, Void, String> {

            private String url;
            private Activity mActivity;
            private MyAppointmentInfoBeen meeting;

            public DeclineMeetingRequest(Activity activity, ArrayList<MyAppointmentInfoBeen> arrayList, int position) {
                mActivity = activity;
                // The entry is captured now, so the removal in onPostExecute targets this meeting
                // even if rows shift while the request is in flight.
                meeting = arrayList.get(position);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_id", generalHelper.loadPreferences("logged_in_user_id"));
                    jsonObject.put("event", UtilityEventApp.EVENT_ID);
                    jsonObject.put("target_id", arrayList.get(position).getUser_id());
                    jsonObject.put("meeting_id", arrayList.get(position).getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The same four fields are encoded as for approve, and only the endpoint differs.
                url = UtilityEventApp.URL_MYAPPOINTMENT_DECLINE_MEETING + GeneralHelper.uriEncoding(jsonObject.toString());

            }

            @Override
            protected String doInBackground(Void... aVoid) {
                return GeneralHelper.callWS(url);
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // An empty response leaves the row in place with no feedback.
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("Success")) {
                            Toast.makeText(mActivity, "Successfully declined", Toast.LENGTH_SHORT).show();
                            // List.remove uses the bean's equals to find the captured entry and
                            // removes the first match, then the rows are rebound.
                            arrayListMyAppointmentInfoBeens.remove(meeting);
                            notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The task runs asynchronously, so this method returns before the server answers.
        new DeclineMeetingRequest(activity, arrayList,position).execute();
    }
}
