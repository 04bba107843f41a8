/*
 * Shows one event's details and drives joining that event's community. onCreateView binds views,
 * checks connectivity and starts GetEventDetailAsync with the URL from getEventDetail. Its
 * callback, eventDetailInterface, fills the screen, map and badges, and writes flags and event
 * values into preferences through GeneralHelper. The Join button reads the flags "ticketing",
 * "community_access_once" and "user_community_exist" to choose between the email/OTP dialog, the
 * ticketing screen and the login screen. A floating action menu dims the content while open, and
 * each touch, back and resume path that closes it also undoes that dimming.
 */
package com.zenbetra.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.hubilo.floatingbutton.FloatingActionButton;
import com.hubilo.floatingbutton.FloatingActionMenu;
import com.zenbetra.social.been.ResuiltInfoItem;
import com.zenbetra.social.been.SendCommuntiyJoinEmail;
import com.zenbetra.social.been.SendCommuntiyJoinOTP;
import com.zenbetra.social.been.TypeHit;
import com.zenbetra.social.helper.AppUtill;
import com.zenbetra.social.helper.DBHelperEventFestivalNotificationMessage;
import com.zenbetra.social.helper.DBHelperUserChat;
import com.zenbetra.social.helper.DataBaseHelper;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.InternetReachability;
import com.zenbetra.social.helper.UsaerLoginPreferenceUtil;
import com.zenbetra.social.helper.UtilityEventApp;
import com.zenbetra.social.imageloader.ImageLoader;
import com.hubiloevetnapp.social.async.GetEventDetailAsync;
import com.hubiloevetnapp.social.async.SendJoinCommunityEmailAsync;
import com.hubiloevetnapp.social.async.SendJoinCommunityOTPAsync;
import com.hubiloevetnapp.social.async.UserHitOnAppAsync;
import com.selsalio.social.EventAppWebview;
import com.selsalio.social.EventMapActivity;
import com.selsalio.social.HomeActivity;
import com.selsalio.social.LoginSocial;
import com.selsalio.social.MaterialDialog;
import com.selsalio.social.MessageActivityFragment;
import com.selsalio.social.NotificationActivityFragment;
import com.selsalio.social.R;
import com.selsalio.social.TermsConditionWebView;
import com.selsalio.social.TicketingActivity;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen event page hosted by HomeActivity; onCreateView casts the host to that class and the
 * drawer icon opens HomeActivity's static drawer.
 */
@SuppressLint({"InlinedApi", "NewApi", "SimpleDateFormat"})
public class EventInfoFragment extends Fragment implements View.OnClickListener
{
	private ImageView ivDrawer,ivEventCover,ivWebsiteEvent,ivMessage,ivNotification;
	private TextView tvNameEvent,tvDetailEvent,tvTimeEvent,tvPeopleGoingEvent,tvDetailHead,tvLocationEvent,tvDateEvent,tvReadMore,
	tvTotalDays,tvMessageCount,tvNotificationCount;
	// Venue address from the last detail response, used as the map marker title and passed to
	// EventMapActivity; stays null if the response had no address.
	private String address;
	private RelativeLayout relEventInfo,relTopEvent,relNotificationBadge,relMessageBadge;
	private View viewNoConnection;
	private Typeface typeFace;
	private UsaerLoginPreferenceUtil usaerLoginPreferenceUtil;
	private GeneralHelper generalHelper;
	private DataBaseHelper dataBaseHelper;
	private ImageLoader imageLoader;
	private DBHelperEventFestivalNotificationMessage dbHelperEventFestivalNotificationMessage;
	private DBHelperUserChat dbHelperUserChat;
	private FloatingActionMenu float_menu;
	private FloatingActionButton fb_share,fb_checkin,fb_callcab,fb_callevent;
	private Button btnJoin;
	// These dialog views are fields rather than locals because sendJoinEmailInterface must switch
	// the panels of whichever dialog emailOTP built most recently.
	private TextView tvEnterEmail,tvOTPVerify,tvSendEmail,tvSendOTP,tvReceived,tvGetAnother,tvTermsEmail,tvTermsOTP;
	private EditText etEnterEmail,etEnterOtp;
	private LinearLayout linearEmailPop,linearOTPPop,linearShadow;
	private ImageView ivCloseEmail,ivCloseOTP;
	private SupportMapFragment mMapFragment;
	// Filled in the detail callback from mMapFragment.getMap(); null until then, or if the map is
	// not ready at that moment.
	private GoogleMap map;
	private LatLng mLatLang;
	// callEvent and emailEvent start as empty strings so callDialog hides both contact rows until
	// a detail response supplies values.
	private String eventName ="",callEvent="",emailEvent="";

	// Set only when the response has a non-empty website, so the website intent carries null
	// before that.
	private String website;
	// lat and lng stay 0.0 until the detail callback assigns them; the marker and the map screen
	// use whatever they hold.
	double lat;
	double lng;
	private ScrollView scrollInfo;
	private String gcmTokenId;
	MaterialDialog mMaterialDialog;
	private boolean dismiss=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		// Inflates without attaching, because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_event_information, container,false);
		((HomeActivity)getActivity()).getSupportActionBar().hide();
		// From Lollipop on, the status bar is made transparent and the layout extends behind it,
		// so the cover draws under the status bar; older versions keep the default bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			final Window window = getActivity().getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(Color.TRANSPARENT);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
		// The helpers are created before any listener that uses them, because the Join button, the
		// menu handlers and the detail callback all read preferences through generalHelper and
		// usaerLoginPreferenceUtil.
		imageLoader=new ImageLoader(getContext());
		usaerLoginPreferenceUtil=new UsaerLoginPreferenceUtil(getActivity());
		generalHelper=new GeneralHelper(getActivity());
		typeFace=generalHelper.fontTypeFace(UtilityEventApp.Roboto);
		dataBaseHelper=new DataBaseHelper(getActivity());
		
		ivDrawer = (ImageView) view.findViewById(R.id.ivDrawer);
		ivEventCover = (ImageView) view.findViewById(R.id.ivEventCover);
		tvNameEvent=(TextView) view.findViewById(R.id.tvEventName);
		tvDateEvent=(TextView) view.findViewById(R.id.tvDateEvent);
		tvPeopleGoingEvent=(TextView) view.findViewById(R.id.tvPeopleGoing);
		tvTimeEvent=(TextView) view.findViewById(R.id.tvTimeEvent);
		tvTotalDays=(TextView) view.findViewById(R.id.tvDaysRemaining);
		tvLocationEvent=(TextView) view.findViewById(R.id.tvLocation);
		tvDetailHead=(TextView) view.findViewById(R.id.tvDetailHead);
		tvDetailEvent=(TextView) view.findViewById(R.id.tvDetail);
		btnJoin=(Button) view.findViewById(R.id.btnJoin);
		ivNotification= (ImageView) view.findViewById(R.id.ivNotification);
		float_menu=(FloatingActionMenu) view.findViewById(R.id.float_menu);
		ivWebsiteEvent = (ImageView) view.findViewById(R.id.ivWebsiteEvent);
		ivMessage= (ImageView) view.findViewById(R.id.ivMessage);
		relTopEvent= (RelativeLayout) view.findViewById(R.id.relTopEvent);
		viewNoConnection=  view.findViewById(R.id.viewNoConnection);
		relNotificationBadge = (RelativeLayout) view.findViewById(R.id.relNotificationBadge);
		relMessageBadge= (RelativeLayout) view.findViewById(R.id.relMessageBadge);
		tvMessageCount= (TextView) view.findViewById(R.id.tvMessageCount);
		tvNotificationCount = (TextView) view.findViewById(R.id.tvNotificationCount);
		tvReadMore = (TextView) view.findViewById(R.id.tvReadMore);

		relEventInfo = (RelativeLayout) view.findViewById(R.id.relEventInfo);
		scrollInfo= (ScrollView) view.findViewById(R.id.scrollInfo);

		// The root view must be focusable in touch mode and focused to receive key events, which
		// is how this fragment intercepts the back key.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		view.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
				{
					// Only the key's press acts, so the release can't ask again. With the floating
					// menu open, back only closes it and restores the dimmed content. Otherwise
					// back asks for confirmation before finishing the activity.
					if(float_menu.isOpened())
					{
						float_menu.close(true);
						relEventInfo.setAlpha(1.0f);
						ivDrawer.setClickable(true);
						ivMessage.setClickable(true);
						ivWebsiteEvent.setClickable(true);
						ivNotification.setClickable(true);
						btnJoin.setClickable(true);
						float_menu.close(true);
					}else {

						AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppCompatAlertDialogStyle);
						builder.setTitle("Confirmation");
						builder.setMessage("Are you sure you want to exit");
						builder.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(	DialogInterface dialog, int id) {
										getActivity().finish();
									}
								});

						builder.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(	DialogInterface dialog,	int id) {
										dialog.dismiss();
									}
								});

						AlertDialog alertdialog = builder.create();
						alertdialog.show();
					}
					// Consuming the press stops the activity's own back handling from also
					// running; every other key and the release return false and pass on.
					return true;
				} else


				{
					return false;
				}

			}
		});



		// The cover, the content block and the scroll view each close an open floating menu on any
		// touch and undo the dimming from onMenuExpanded. Returning false leaves the touch free,
		// so scrolling and clicks still work on the same gesture.
		ivEventCover.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(float_menu.isOpened())
				{
					relEventInfo.setAlpha(1.0f);
					ivDrawer.setClickable(true);
					ivMessage.setClickable(true);
					ivWebsiteEvent.setClickable(true);
					ivNotification.setClickable(true);
					btnJoin.setClickable(true);
					float_menu.close(true);
				}
				return false;
			}
		});

		relEventInfo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(float_menu.isOpened())
				{
					relEventInfo.setAlpha(1.0f);
					ivDrawer.setClickable(true);
					ivMessage.setClickable(true);
					ivWebsiteEvent.setClickable(true);
					ivNotification.setClickable(true);
					btnJoin.setClickable(true);
					float_menu.close(true);
				}
				return false;
			}
		});

		scrollInfo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(float_menu.isOpened())
				{
					relEventInfo.setAlpha(1.0f);
					ivDrawer.setClickable(true);
					ivMessage.setClickable(true);
					ivWebsiteEvent.setClickable(true);
					ivNotification.setClickable(true);
					btnJoin.setClickable(true);
					float_menu.close(true);
				}
				return false;
			}
		});

		dbHelperEventFestivalNotificationMessage= new DBHelperEventFestivalNotificationMessage(getActivity());
		dbHelperUserChat = new DBHelperUserChat(getActivity());
		//initialize
		mMapFragment=SupportMapFragment.newInstance();
		FragmentTransaction fragmentTransaction= getChildFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.mapInfo, mMapFragment);
		fragmentTransaction.commit();

		
		fb_share = (FloatingActionButton) view.findViewById(R.id.fb_Share);
		fb_checkin = (FloatingActionButton) view.findViewById(R.id.fb_CheckIn);
		fb_callcab= (FloatingActionButton) view.findViewById(R.id.fb_callcab);
		fb_callevent=(FloatingActionButton) view.findViewById(R.id.fb_call);

		fb_share.setImageDrawable(getResources().getDrawable(R.drawable.share_icon_info));
		fb_checkin.setImageDrawable(getResources().getDrawable(R.drawable.checkedin_icon));
		fb_callcab.setImageDrawable(getResources().getDrawable(R.drawable.cab_icon));
		fb_callevent.setImageDrawable(getResources().getDrawable(R.drawable.call_icon_info));

		// With close-on-outside-touch set, taps outside the expanded menu collapse it, which then
		// runs onMenuCollapsed below.
		float_menu.setClosedOnTouchOutside(true);
		// Expanding dims the content to 40% opacity and makes the top icons and Join unclickable,
		// so taps reach only the menu; collapsing restores full opacity and clickability.
		float_menu.setOnFloatingActionsMenuUpdateListener(new FloatingActionMenu.OnFloatingActionsMenuUpdateListener() {
			@Override
			public void onMenuExpanded() {
				relEventInfo.setAlpha(0.4f);
				ivDrawer.setClickable(false);
				ivMessage.setClickable(false);
				ivWebsiteEvent.setClickable(false);
				ivNotification.setClickable(false);
				btnJoin.setClickable(false);
			}

			@Override
			public void onMenuCollapsed() {
				relEventInfo.setAlpha(1.0f);
				ivDrawer.setClickable(true);
				ivMessage.setClickable(true);
				ivWebsiteEvent.setClickable(true);
				ivNotification.setClickable(true);
				btnJoin.setClickable(true);
				float_menu.close(true);
			}
		});
		
		// Unregistered users always go to login. A registered user whose button reads exactly
		// "JOIN" gets the email/OTP dialog only when ticketing is "0", community_access_once is
		// "1" and user_community_exist is "0"; any other flag mix does nothing. Any other label,
		// such as "BUY MORE TICKETS" or the server's button name, opens TicketingActivity. Both
		// screen changes finish the host activity.
		btnJoin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(usaerLoginPreferenceUtil.isRegisterCompleately())
				{
					if(btnJoin.getText().equals("JOIN"))
					{

						if(generalHelper.loadPreferences("ticketing").equalsIgnoreCase("0")&&generalHelper.loadPreferences("community_access_once").equalsIgnoreCase("1")
								&& generalHelper.loadPreferences("user_community_exist").equalsIgnoreCase("0"))
						{
							emailOTP();
						}

					}else
					{
						startActivity(new Intent(getActivity(), TicketingActivity.class));
						getActivity().finish();
					}

				}else
				{
					startActivity(new Intent(getActivity(), LoginSocial.class));
					getActivity().finish();
				}

			}
		});
		
		//set font typeface
		tvNameEvent.setTypeface(typeFace,Typeface.BOLD);
		tvDateEvent.setTypeface(typeFace);
		tvPeopleGoingEvent.setTypeface(typeFace);
		tvTimeEvent.setTypeface(typeFace);
		tvLocationEvent.setTypeface(typeFace);
		tvTotalDays.setTypeface(typeFace);
		tvDetailHead.setTypeface(typeFace);
		tvDetailEvent.setTypeface(typeFace);
		tvReadMore.setTypeface(typeFace);
		tvReadMore.setOnClickListener(this);

		
		// fb_checkin and fb_callcab get no click listener here, so only share and call in the
		// floating menu react to taps.
		fb_share.setOnClickListener(this);
		ivWebsiteEvent.setOnClickListener(this);
		fb_callevent.setOnClickListener(this);
		
		ivDrawer.setOnClickListener(this);
		ivMessage.setOnClickListener(this);
		ivNotification.setOnClickListener(this);

		SharedPreferences preference = getActivity().getSharedPreferences("ShaPreferences",Context.MODE_PRIVATE);
		preference.edit();
		preference.getBoolean("first_event_detail", true);
		// When online, the content, menu and top icons are shown and the fetch starts. When
		// offline, the content, menu and icons are hidden behind the no-connection view, while
		// ivDrawer and relTopEvent keep their layout visibility.
		if (InternetReachability.hasConnection(getActivity()))
		{
			relEventInfo.setVisibility(View.VISIBLE);
			float_menu.setVisibility(View.VISIBLE);
			relTopEvent.setVisibility(View.VISIBLE);
			viewNoConnection.setVisibility(View.GONE);
			ivDrawer.setVisibility(View.VISIBLE);
			ivWebsiteEvent.setVisibility(View.VISIBLE);
			ivMessage.setVisibility(View.VISIBLE);
			ivNotification.setVisibility(View.VISIBLE);

			// Runs the fetch in the background; the parsed result comes back through
			// eventDetailInterface, which writes to this fragment's views.
			new GetEventDetailAsync(getContext(), eventDetailInterface, getEventDetail()).execute();
		}
		else
		{
			relEventInfo.setVisibility(View.GONE);
			float_menu.setVisibility(View.GONE);
			ivWebsiteEvent.setVisibility(View.GONE);
			ivMessage.setVisibility(View.GONE);
			ivNotification.setVisibility(View.GONE);
			viewNoConnection.setVisibility(View.VISIBLE);
			InternetReachability.showConnectionErrorMessage(getActivity());
		}
		return view;
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getActivity().getMenuInflater().inflate(R.menu.discussion_forum_menu, menu);
	}

	// df_search is consumed without action. df_add swaps its icon between plus and cancel, telling
	// which one is showing by comparing drawable constant states with the plus icon. The click is
	// then passed to the superclass.
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.df_search) {
			return true;
		} else if (id == R.id.df_add) {
			Drawable drawable = item.getIcon();
			Drawable drawable2 = getContext().getResources().getDrawable(R.drawable.plus_icon);
			if (drawable.getConstantState().equals(drawable2.getConstantState())) {
				item.setIcon(R.drawable.cancel_icon);
			} else {
				item.setIcon(R.drawable.plus_icon);
			}
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
	}
	@Override
	public void onDetach()
	{
		super.onDetach();
	}
	// Any time the fragment returns to the foreground, such as after a started screen closes, the
	// menu is closed and the content undimmed, because the menu may have been open when the user
	// left.
	@Override
	public void onResume() {
		super.onResume();
		relEventInfo.setAlpha(1.0f);
		ivDrawer.setClickable(true);
		ivMessage.setClickable(true);
		ivWebsiteEvent.setClickable(true);
		ivNotification.setClickable(true);
		btnJoin.setClickable(true);
		float_menu.close(true);

	}
	// Handles the views that registered this fragment as their click listener: the website icon,
	// Read More, drawer, message and notification icons, and the share and call menu buttons.
	@SuppressLint("RtlHardcoded")
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.ivWebsiteEvent:
				// Reports a website-click hit for the current event before opening the in-app web
				// view on the stored website.
				new UserHitOnAppAsync(getActivity(),UtilityEventApp.EVENT_ID,false,TypeHit.event_website_click).execute();
				Intent webviewIntent=new Intent(getActivity(), EventAppWebview.class);
				webviewIntent.putExtra("event_app_website_url_pref",website);
				webviewIntent.putExtra("title_webview","Event Website");
				startActivity(webviewIntent);
				break;

			case R.id.tvReadMore:
				// A max-lines value above 5 means the text is expanded. For example, a collapsed
				// description (5 lines) goes to Integer.MAX_VALUE and the label to "LESS";
				// pressing again goes back to 5 lines and "MORE".
				if(tvDetailEvent.getMaxLines() > 5)
				{
					tvDetailEvent.setMaxLines(5);
					tvReadMore.setText("MORE");
					tvReadMore.setTypeface(typeFace);
				}
				else
				{
					tvDetailEvent.setMaxLines(Integer.MAX_VALUE);
					tvReadMore.setText("LESS");
					tvReadMore.setFocusableInTouchMode(true);
					tvDetailEvent.setFocusableInTouchMode(true);
					tvReadMore.setTypeface(typeFace);

				}
				break;

			case R.id.ivDrawer:
				HomeActivity.drawer.openDrawer(Gravity.LEFT);
				break;
			case R.id.ivMessage:
				// Registered users open the message screen and the host activity finishes, and the
				// message badge is hidden. Everyone else is sent to login.
				if(usaerLoginPreferenceUtil.isRegisterCompleately())
				{

					startActivity(new Intent(getActivity(), MessageActivityFragment.class).putExtra("is_message",true));
					getActivity().finish();
					relMessageBadge.setVisibility(View.GONE);
				}else
				{

				  	startActivity(new Intent(getActivity(), LoginSocial.class));
					getActivity().finish();
					
				}
				break;
			case R.id.ivNotification:
				// Same pattern as messages, for the notification screen and its badge.
				if(usaerLoginPreferenceUtil.isRegisterCompleately())
				{
					startActivity(new Intent(getActivity(), NotificationActivityFragment.class).putExtra("is_message",true));
					getActivity().finish();
					relNotificationBadge.setVisibility(View.GONE);
				}else
				{
					startActivity(new Intent(getActivity(), LoginSocial.class));
					getActivity().finish();

				}
				break;


			case R.id.fb_Share:
				shareTextImage();
				break;

			case R.id.fb_call:
				callDialog();
				break;

		}
	}

	// Builds a transparent, full-screen dialog listing the enquiry phone and email. A row and its
	// icon are hidden when its value is still empty, and touching the note area dismisses the
	// dialog and restores the page's undimmed, clickable state.
	private void callDialog() {
		relEventInfo.setAlpha(1.0f);
		final Dialog dialogCall = new Dialog(getActivity());
		dialogCall.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialogCall.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogCall.setContentView(R.layout.dialog_layout_call);
		dialogCall.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		dialogCall.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		TextView tvCallEvent = (TextView) dialogCall.findViewById(R.id.tvCallEvent);
		TextView tvEmailEvent = (TextView) dialogCall.findViewById(R.id.tvEmailEvent);
		ImageView ivCallEvent = (ImageView) dialogCall.findViewById(R.id.ivCallEvent);
		ImageView ivEmailEvent= (ImageView) dialogCall.findViewById(R.id.ivEmailEvent);
		RelativeLayout relNoteLayout= (RelativeLayout) dialogCall.findViewById(R.id.relNoteLayout);

		relNoteLayout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(dialogCall.isShowing())
				{
					dialogCall.dismiss();
					relEventInfo.setAlpha(1.0f);
					ivDrawer.setClickable(true);
					ivMessage.setClickable(true);
					ivWebsiteEvent.setClickable(true);
					ivNotification.setClickable(true);
					btnJoin.setClickable(true);
					float_menu.close(true);
				}
				return false;
			}
		});

		tvCallEvent.setTypeface(typeFace);
		tvEmailEvent.setTypeface(typeFace);

		if(!callEvent.equalsIgnoreCase("")&&callEvent!=null)
		{
			tvCallEvent.setText(callEvent);
		}else
		{
			tvCallEvent.setVisibility(View.GONE);
			ivCallEvent.setVisibility(View.GONE);
		}
		
		if(!emailEvent.equalsIgnoreCase("")&&emailEvent!=null)
		{
			tvEmailEvent.setText(emailEvent);
		}else
		{
			tvEmailEvent.setVisibility(View.GONE);
			ivEmailEvent.setVisibility(View.GONE);
		}
		
		tvCallEvent.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View view)
			{
				// ACTION_CALL dials the shown number at once rather than opening the dialer, which
				// on Android needs the CALL_PHONE permission.
				Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+tvCallEvent.getText().toString()));
		        startActivity(call);
			}
		});

		tvEmailEvent.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The address shown in the row is the only recipient; the "message/rfc822" type
				// makes the chooser offer email apps.
				final Intent emailIntent = new Intent(Intent.ACTION_SEND);
			    emailIntent.setData(Uri.parse("mailto:"));
				String[] mailTo = { tvEmailEvent.getText().toString() };
			    emailIntent.putExtra(Intent.EXTRA_EMAIL, mailTo);
			    emailIntent.setType("message/rfc822");
			    startActivity(Intent.createChooser(emailIntent,"Send Email"));
			}
		});

		// After the dialog shows, the floating menu is closed behind it.
		dialogCall.show();
		ivDrawer.setClickable(true);
		float_menu.close(true);
	}


	@Override
	public void onPause() {
		super.onPause();
	}


	// Shares plain text built from the name, date and location labels as they are displayed, so
	// before the detail response arrives it sends the layout's default text.
	private void shareTextImage()
	{
		final Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		share.putExtra(Intent.EXTRA_SUBJECT, "Event Detail");
		share.putExtra(Intent.EXTRA_TEXT,"\nEvent Name: "+tvNameEvent.getText().toString()+"\nEvent Date: "+tvDateEvent.getText().toString()+"\nEvent Address: "+tvLocationEvent.getText().toString()+"\n\nJoin the event to network with geople coming to the event.\nhttps://play.google.com/store/apps/details?id=com.example.social");
		startActivity(Intent.createChooser(share,"Share!"));
		relEventInfo.setAlpha(1.0f);
		float_menu.close(true);
	}
	
	// Grows a view from 1 pixel to its measured height over an animation. The 1-pixel start makes
	// the view visible without jumping to full size, and the final frame sets WRAP_CONTENT so the
	// view can still resize later.
	public static void expand(final View v) {
	    v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    final int targetHeight = v.getMeasuredHeight();

	    v.getLayoutParams().height = 1;
	    v.setVisibility(View.VISIBLE);
	    Animation a = new Animation()
	    {
	        @Override
	        protected void applyTransformation(float interpolatedTime, Transformation t) {
	            v.getLayoutParams().height = interpolatedTime == 1
	                    ? ViewGroup.LayoutParams.WRAP_CONTENT
	                    : (int)(targetHeight * interpolatedTime);
	            v.requestLayout();
	        }

	        @Override
	        public boolean willChangeBounds() {
	            return true;
	        }
	    };

	    // 1dp/ms
	    a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
	    v.startAnimation(a);
	}

	// Gives the English ordinal suffix for a day of the month. 11 to 13 always take "th";
	// otherwise the last digit decides: 1→"st", 22→"nd", 23→"rd", 31→"st", 12→"th", 30→"th".
	private String getDayNumberSuffix(int day) {
		if (day >= 11 && day <= 13) {
			return "th";
		} else {

			switch (day % 10) {
				case 1:
					return "st";
				case 2:
					return "nd";
				case 3:
					return "rd";
				default:
					return "th";
			}
		}
	}


	// Builds the two-step join dialog. The email panel shows first and the OTP panel is revealed
	// only by a successful email response in sendJoinEmailInterface. Each call inflates a new
	// dialog and rebinds the panel fields to it.
	private void emailOTP() {
		final Dialog dialogEmailOtp = new Dialog(getActivity());
		dialogEmailOtp.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialogEmailOtp.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogEmailOtp.setContentView(R.layout.layout_dialog_otp_join);
		dialogEmailOtp.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		dialogEmailOtp.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		linearEmailPop = (LinearLayout) dialogEmailOtp.findViewById(R.id.linearEmailPop);
		linearOTPPop= (LinearLayout) dialogEmailOtp.findViewById(R.id.linearOTPPop);
		linearShadow= (LinearLayout) dialogEmailOtp.findViewById(R.id.linearShadow);
		tvSendEmail= (TextView) dialogEmailOtp.findViewById(R.id.tvSendEmail);
		tvSendOTP= (TextView) dialogEmailOtp.findViewById(R.id.tvSendOTP);
		tvEnterEmail= (TextView) dialogEmailOtp.findViewById(R.id.tvEnterEmail);
		tvOTPVerify= (TextView) dialogEmailOtp.findViewById(R.id.tvOTPVerify);
		tvTermsEmail= (TextView) dialogEmailOtp.findViewById(R.id.tvTermsEmail);
		tvReceived= (TextView) dialogEmailOtp.findViewById(R.id.tvReceived);
		tvGetAnother= (TextView) dialogEmailOtp.findViewById(R.id.tvGetAnother);
		tvTermsOTP= (TextView) dialogEmailOtp.findViewById(R.id.tvTermsOTP);
		ivCloseEmail= (ImageView) dialogEmailOtp.findViewById(R.id.ivCloseEmail);
		ivCloseOTP= (ImageView)dialogEmailOtp.findViewById(R.id.ivCloseOTP);
		etEnterEmail= (EditText) dialogEmailOtp.findViewById(R.id.etEnterEmail);
		etEnterOtp= (EditText) dialogEmailOtp.findViewById(R.id.etEnterOtp);

		// Prefills the address with the logged-in email from preferences; the user may edit it
		// before sending.
		etEnterEmail.setText(generalHelper.loadPreferences("logged_in_email_id"));

		linearEmailPop.setVisibility(View.VISIBLE);
		linearOTPPop.setVisibility(View.GONE);

		// Any touch on the shaded backdrop dismisses the whole dialog, discarding whatever was
		// typed.
		linearShadow.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(dialogEmailOtp.isShowing())
				{
					dialogEmailOtp.dismiss();
				}
				return false;
			}
		});

		// Switches back to the email panel so another code can be requested; the email field keeps
		// its text.
		tvGetAnother.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view)
			{
				linearEmailPop.setVisibility(View.VISIBLE);
				linearOTPPop.setVisibility(View.GONE);
			}
		});

		tvSendEmail.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				// A blank or whitespace-only address only shows a toast. Otherwise the trimmed
				// address is UTF-8 encoded and Base64 encoded before sending. Base64.DEFAULT ends
				// the output with a newline, which this step passes on unchanged.
				if(etEnterEmail.getText().toString().trim().length()==0)
				{
					Toast.makeText(getActivity(),"Please enter email id first",Toast.LENGTH_SHORT).show();
				}else
				{
					byte[] dataEmail = null;
					try {
						dataEmail = etEnterEmail.getText().toString().trim().getBytes("UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					String emailId = Base64.encodeToString(dataEmail, Base64.DEFAULT);
					new SendJoinCommunityEmailAsync(emailId, getActivity(), sendJoinEmailInterface).execute();
				}
			}
		});

		tvTermsEmail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				startActivity(new Intent(getActivity(), TermsConditionWebView.class));
			}
		});

		tvTermsOTP.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				startActivity(new Intent(getActivity(), TermsConditionWebView.class));
			}
		});

		tvSendOTP.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				// The email is encoded again from the current field, so an address edited between
				// the two steps is the one sent with the code. Here the encoded value is trimmed,
				// which removes the trailing newline, and the code itself is sent as plain text.
				if(etEnterOtp.getText().toString().trim().length()==0)
				{
					Toast.makeText(getActivity(),"Please enter OTP first",Toast.LENGTH_SHORT).show();
				}else
				{
				byte[] dataEmail = null;
				try {
					dataEmail = etEnterEmail.getText().toString().trim().getBytes("UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				String emailId = Base64.encodeToString(dataEmail, Base64.DEFAULT);
				String otpCode = etEnterOtp.getText().toString().trim();
				new SendJoinCommunityOTPAsync(emailId.trim(), getActivity(), sendJoinOTPInterface,otpCode).execute();
				}
			}
		});

		ivCloseEmail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogEmailOtp.dismiss();
			}
		});
		ivCloseOTP.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogEmailOtp.dismiss();
			}
		});
		dialogEmailOtp.show();
	}
	// Builds the detail request as the base URL plus the URL-encoded JSON {"event_id": ...,
	// "user_id": ...}. user_id is the stored logged-in id only when registration is complete, and
	// an empty string otherwise.
	private String getEventDetail()
	{
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.put("event_id", UtilityEventApp.EVENT_ID);
			if(usaerLoginPreferenceUtil.isRegisterCompleately()){
				jsonObject.put("user_id",generalHelper.loadPreferences("logged_in_user_id"));

			}else{
				jsonObject.put("user_id","");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.d("m_tag","requesyBody for getting upComing Events = "+jsonObject.toString());
		return UtilityEventApp.URL_FOR_EVENT_DETAIL+GeneralHelper.uriEncoding(jsonObject.toString());
	}

	// Handles the detail response. Flags and enquiry values overwrite stored preferences only when
	// non-empty, so an empty field keeps the value from an earlier response. It then sets labels,
	// badges, dates, the countdown, the Join button, the map, theme colours, the cover and the
	// description.
	private GetEventDetailAsync.EventDetailInterface eventDetailInterface= new GetEventDetailAsync.EventDetailInterface() {
		@Override
		public void onGettingDetail(ResuiltInfoItem resultInfo) {

			if(!resultInfo.getEventInfo().getTicketing().equalsIgnoreCase("")){
				generalHelper.savePreferences("ticketing",resultInfo.getEventInfo().getTicketing());
			}
			if(!resultInfo.getEventInfo().getCommunityAccessCode().equalsIgnoreCase("")){
				generalHelper.savePreferences("community_access_once",resultInfo.getEventInfo().getCommunityAccessCode());
			}
			if(!resultInfo.getEventInfo().getTransactOnce().equalsIgnoreCase("")){
				generalHelper.savePreferences("transact_once",resultInfo.getEventInfo().getTransactOnce());
			}
			if(!resultInfo.getEventInfo().getUserCommunityExist().equalsIgnoreCase("")){
				generalHelper.savePreferences("user_community_exist",resultInfo.getEventInfo().getUserCommunityExist());
			}
			if(!resultInfo.getEventInfo().getVenue_map().equalsIgnoreCase("")){
				generalHelper.savePreferences("event_venue_map",resultInfo.getEventInfo().getVenue_map());
			}
			lat = resultInfo.getEventInfo().getLat();
			lng = resultInfo.getEventInfo().getLng();

			if(!resultInfo.getEventInfo().getWebsite().equalsIgnoreCase(""))
			{
				website = resultInfo.getEventInfo().getWebsite().toString();
			}
			// Badges are hidden only for the exact string "0"; any other count, even an empty one,
			// shows the badge with that text.
			if(resultInfo.getEventInfo().getMsg_count().equalsIgnoreCase("0")){
				relMessageBadge.setVisibility(View.GONE);
			}else {
				relMessageBadge.setVisibility(View.VISIBLE);
				tvMessageCount.setText(resultInfo.getEventInfo().getMsg_count().toString());
			}
			if(resultInfo.getEventInfo().getNoti_count().equalsIgnoreCase("0")){
				relNotificationBadge.setVisibility(View.GONE);
			}else {
				relNotificationBadge.setVisibility(View.VISIBLE);
				tvNotificationCount.setText(resultInfo.getEventInfo().getNoti_count().toString());
			}

			if(!resultInfo.getEventInfo().getPhoneEnquiry().equalsIgnoreCase(""))
			{
				callEvent= resultInfo.getEventInfo().getPhoneEnquiry();
				generalHelper.savePreferences("event_inquiry_call",callEvent);
			}
			if(!resultInfo.getEventInfo().getEmailEnquiry().equalsIgnoreCase(""))
		 	{
				emailEvent = resultInfo.getEventInfo().getEmailEnquiry().toString();
			}

			if(!resultInfo.getEventInfo().getEventName().toString().equalsIgnoreCase(""))
			{
				tvNameEvent.setText(resultInfo.getEventInfo().getEventName());
				generalHelper.savePreferences("event_name", tvNameEvent.getText().toString());

			}
			if(!resultInfo.getEventInfo().getEventDescription().toString().equalsIgnoreCase(""))
			{
				String detail = resultInfo.getEventInfo().getEventDescription();
				tvDetailEvent.setText(Html.fromHtml(detail));
			}
			// Start and end dates are saved unconditionally, even when empty, unlike the guarded
			// values above.
			generalHelper.savePreferences("event_start_date",resultInfo.getEventInfo().getEventDate());
			generalHelper.savePreferences("event_end_date",resultInfo.getEventInfo().getEventEndDate());

			if(!resultInfo.getEventInfo().getStart_time_mili().toString().equalsIgnoreCase(""))
			{
				//milliseconds
				long date =Long.parseLong(resultInfo.getEventInfo().getStart_time_mili());
				generalHelper.savePreferences("event_start_date_milli",resultInfo.getEventInfo().getStart_time_mili());

				generalHelper.savePreferences("event_end_date_milli",resultInfo.getEventInfo().getEnd_time_mili());

				// The day of the month in the default time zone picks the suffix, which is quoted
				// into the pattern. For day 22 the pattern becomes " d'nd 'MMMM, yyyy", printing a
				// leading space, "22nd ", the month name, a comma and the year.
				String day          = (String) DateFormat.format("dd",   date);
				int dateDay=Integer.parseInt(day);

				String daySuffix = getDayNumberSuffix(dateDay);
				SimpleDateFormat formatter = new SimpleDateFormat(" d'"+daySuffix+" 'MMMM, yyyy");
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(date);
				String str_date =formatter.format(calendar.getTime() );
				tvDateEvent.setText(Html.fromHtml(str_date));
				generalHelper.savePreferences("event_date",tvDateEvent.getText().toString());
			}
			if(!resultInfo.getEventInfo().getAttendee_count().toString().equalsIgnoreCase("")){
				tvPeopleGoingEvent.setText(resultInfo.getEventInfo().getAttendee_count()+" "+"People Going");
			}
			if(!resultInfo.getEventInfo().getAddress().toString().equalsIgnoreCase(""))
			{
				tvLocationEvent.setText(resultInfo.getEventInfo().getAddress());
				address = resultInfo.getEventInfo().getAddress().toString();
				generalHelper.savePreferences("event_address", tvLocationEvent.getText().toString());
			}
			// Uses the saved flags (user_community_exist, transact_once, ticketing). 1,0,0 and
			// 1,1,1 hide the button; 1,0,1 shows "BUY MORE TICKETS"; 0,0,1, 0,0,0 and the same two
			// with an empty first flag use the server's button name. Any other mix leaves the
			// layout's text and visibility. The checks run after the saves above, so they see this
			// response's non-empty flags.
			if(generalHelper.loadPreferences("user_community_exist").equalsIgnoreCase("1") && generalHelper.loadPreferences("transact_once").equalsIgnoreCase("0") && generalHelper.loadPreferences("ticketing").equalsIgnoreCase("0"))
			{
				btnJoin.setVisibility(View.GONE);
			}
			if(generalHelper.loadPreferences("user_community_exist").equalsIgnoreCase("1") && generalHelper.loadPreferences("transact_once").equalsIgnoreCase("1") && generalHelper.loadPreferences("ticketing").equalsIgnoreCase("1"))
			{
				btnJoin.setVisibility(View.GONE);
			}
			if(generalHelper.loadPreferences("user_community_exist").equalsIgnoreCase("1") && generalHelper.loadPreferences("transact_once").equalsIgnoreCase("0") && generalHelper.loadPreferences("ticketing").equalsIgnoreCase("1"))
			{
				btnJoin.setText("BUY MORE TICKETS");
			}
			if(generalHelper.loadPreferences("user_community_exist").equalsIgnoreCase("0") && generalHelper.loadPreferences("transact_once").equalsIgnoreCase("0") && generalHelper.loadPreferences("ticketing").equalsIgnoreCase("1"))
			{
				btnJoin.setText(resultInfo.getEventInfo().getButtonName());
			}
			if(generalHelper.loadPreferences("user_community_exist").equalsIgnoreCase("0") && generalHelper.loadPreferences("transact_once").equalsIgnoreCase("0") && generalHelper.loadPreferences("ticketing").equalsIgnoreCase("0"))
			{
				btnJoin.setText(resultInfo.getEventInfo().getButtonName());
			}
			if(generalHelper.loadPreferences("user_community_exist").equalsIgnoreCase("") && generalHelper.loadPreferences("transact_once").equalsIgnoreCase("0") && generalHelper.loadPreferences("ticketing").equalsIgnoreCase("0"))
			{
				btnJoin.setText(resultInfo.getEventInfo().getButtonName());
			}
			if(generalHelper.loadPreferences("user_community_exist").equalsIgnoreCase("") && generalHelper.loadPreferences("transact_once").equalsIgnoreCase("0") && generalHelper.loadPreferences("ticketing").equalsIgnoreCase("1"))
			{
				btnJoin.setText(resultInfo.getEventInfo().getButtonName());
			}

			if(!resultInfo.getEventInfo().getStart_time_mili().toString().equalsIgnoreCase(""))
			{
				//milliseconds
				long date =Long .parseLong(resultInfo.getEventInfo().getStart_time_mili());


				// The time uses a US 12-hour format and the weekday the default locale, giving
				// text such as "Friday at 07:30 PM".
				SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a",Locale.US);
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(date);
				String st = formatter.format(calendar.getTime());

				long date2 =Long .parseLong(resultInfo.getEventInfo().getStart_time_mili());
				SimpleDateFormat dayNameFormatter=new SimpleDateFormat("EEEE");
				Calendar calendar2 = Calendar.getInstance();
				calendar2.setTimeInMillis(date2);
				String str_date2=dayNameFormatter.format(calendar2.getTime());


				tvTimeEvent.setText(str_date2 + " " + "at" + " " + st);
			}

			//Total days Remaing to Event
			if(!resultInfo.getEventInfo().getStart_time_mili().toString().equalsIgnoreCase("") && !resultInfo.getEventInfo().getEnd_time_mili().toString().equalsIgnoreCase(""))
			{
				final long now = System.currentTimeMillis();//get current in MS
				Long startTime =Long.parseLong(resultInfo.getEventInfo().getStart_time_mili());
				if (startTime > now)
				{
					long diff = startTime - now ;//difference of MS between current time and event start timer
					float floatDays = ((float) diff)/(24 * 60 * 60 * 1000);//convert just the days to a number

					String daysLeft = Integer.toString((int)floatDays);

					if(daysLeft.equalsIgnoreCase("0")||daysLeft.equalsIgnoreCase("1"))
						tvTotalDays.setText(daysLeft+" "+"Day");
					else
						tvTotalDays.setText(daysLeft+" "+"Days to go");
				}else
				{
					tvTotalDays.setText("");
				}

			}
			// With a ready map, places a marker titled with the address, jumps to zoom 15 and
			// animates the zoom over 2000 ms. A null map leaves the map without a marker or click
			// handler.
			map= mMapFragment.getMap();
			if(map!=null)
			{
				mLatLang=new LatLng(lat,lng);
				if(mLatLang!=null)
				{
					MarkerOptions markerOptions=new MarkerOptions().position(mLatLang);
					markerOptions.title(address);
					map.addMarker(markerOptions).showInfoWindow();
					map.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLang, 15));
					map.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);
				}
				map.getUiSettings().setZoomControlsEnabled(false);
				// A tap anywhere on the map opens EventMapActivity with the stored coordinates and
				// address.
				map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

					@Override
					public void onMapClick(LatLng arg0) {
						Double diLatituted =lat;
						Double diLongituted =lng;
						if(diLatituted!=null && diLongituted!=null)
						{
							Intent intentMap = new Intent(getActivity(), EventMapActivity.class);
							intentMap.putExtra("map_latituted_pref", diLatituted);
							intentMap.putExtra("map_longituted_pref", diLongituted);
							intentMap.putExtra("map_address_pref", address);
							startActivity(intentMap);
						}else {
							AppUtill.showLog("No lat long found");
						}
					}
				});
			}

			// "event_color" must be a string Color.parseColor accepts, such as "#RRGGBB";
			// otherwise it throws IllegalArgumentException and the rest of this callback does not
			// run.
			tvReadMore.setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
			btnJoin.setBackgroundColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
			float_menu.setMenuButtonColorNormal(Color.parseColor(generalHelper.loadPreferences("event_color")));
			float_menu.setMenuButtonColorPressed(Color.parseColor(generalHelper.loadPreferences("event_color")));
			tvDateEvent.setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
			tvTotalDays.setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));

			fb_callcab.setColorNormal(Color.parseColor(generalHelper.loadPreferences("event_color")));
			fb_callevent.setColorNormal(Color.parseColor(generalHelper.loadPreferences("event_color")));
			fb_checkin.setColorNormal(Color.parseColor(generalHelper.loadPreferences("event_color")));
			fb_share.setColorNormal(Color.parseColor(generalHelper.loadPreferences("event_color")));

			fb_callcab.setColorPressed(Color.parseColor(generalHelper.loadPreferences("event_color")));
			fb_callevent.setColorPressed(Color.parseColor(generalHelper.loadPreferences("event_color")));
			fb_checkin.setColorPressed(Color.parseColor(generalHelper.loadPreferences("event_color")));
			fb_share.setColorPressed(Color.parseColor(generalHelper.loadPreferences("event_color")));

			// Loads the cover from the thumbnail base URL plus the image name, showing a progress
			// bar while loading and the default cover image if none loads.
			imageLoader.DisplayImage(UtilityEventApp.URL_COVERIMAGE_EVENT_THUMB +resultInfo.getEventInfo().getCoverImage(), ivEventCover, false, new ProgressBar(ivEventCover.getContext()), false, R.drawable.cover_image_default);
			if(resultInfo.getEventInfo().isDescriptionAvailable())
			{
				tvDetailEvent.setText(Html.fromHtml(resultInfo.getEventInfo().getEventDescription()+""));
				// Posting waits until the text has been laid out, so getLineCount is valid. A
				// description over 5 lines is clamped to 5 and the MORE toggle shown; shorter ones
				// hide the toggle.
				tvDetailEvent.post(new Runnable() {
					@Override
					public void run() {
						if (tvDetailEvent.getLineCount() > 5) {
							tvDetailEvent.setMaxLines(5);
							tvReadMore.setVisibility(View.VISIBLE);
						} else {
							tvReadMore.setVisibility(View.GONE);
						}
					}
				});
			}
		}
	};

	// A "Success" status, compared without case, swaps the dialog to the OTP panel; any other
	// status shows the server's message as a long toast.
	private SendJoinCommunityEmailAsync.SendJoinEmailInterface sendJoinEmailInterface=new SendJoinCommunityEmailAsync.SendJoinEmailInterface() {
		@Override
		public void onCompleteSendEMail(SendCommuntiyJoinEmail sendCommuntiyJoinEmail) {
			if(sendCommuntiyJoinEmail.getStatus().equalsIgnoreCase("Success"))
			{
				linearEmailPop.setVisibility(View.GONE);
				linearOTPPop.setVisibility(View.VISIBLE);
			}else
			{

				Toast.makeText(getActivity(),sendCommuntiyJoinEmail.getMsg().toString().trim(), Toast.LENGTH_LONG).show();
			}
		}
	};

	// On success, records the user as a community member, so the next detail response's button
	// rules see "1", and restarts HomeActivity. Any other status leaves the dialog open with no
	// message.
	private SendJoinCommunityOTPAsync.SendJoinOTPInterface sendJoinOTPInterface=new SendJoinCommunityOTPAsync.SendJoinOTPInterface() {
		@Override
		public void onCompleteSendEMail(SendCommuntiyJoinOTP sendCommuntiyJoinOTP) {
			if(sendCommuntiyJoinOTP.getStatus().equalsIgnoreCase("Success"))
			{
				generalHelper.savePreferences("user_community_exist","1");
				getActivity().finish();
				startActivity(new Intent(getActivity(), HomeActivity.class));
			}
		}
	};


}
