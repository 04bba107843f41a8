/*
 * Builds a navigation drawer with two menus, a main list and a profile list, under a header
 * showing the signed-in user's name, email and picture. onCreateView fills the header from stored
 * preferences and starts background requests for side-bar data and full user info. It also waits
 * up to three seconds for a published version, which may lead to an update dialog. The side-bar
 * callback fills both RecyclerViews and tints the header once the server answers Success. The
 * user-info callback replaces the picture with a downloaded image or an initials badge. Row taps
 * update HomeActivity.flag and the adapters' static selected indexes before reaching a
 * FragmentDrawerListener, so the host must call setDrawerListener and setUp before any row is
 * tapped.
 */
package com.zenbetra.fragments;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.zenbetra.adapter.NavigationDrawerAdapter;
import com.zenbetra.adapter.NavigationDrawerAdapter2;
import com.zenbetra.social.been.SideBarInfo;
import com.zenbetra.social.been.UserInfo;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.InternetReachability;
import com.zenbetra.social.helper.UsaerLoginPreferenceUtil;
import com.zenbetra.social.helper.UtilityEventApp;
import com.zenbetra.social.imageloader.ImageLoader;
import com.zenbetra.social.social_detail.CustomPreff;
import com.hubiloevetnapp.social.async.GetUserAllInfoAsync;
import com.hubiloevetnapp.social.async.SideBarDataAsync;
import com.selsalio.social.HomeActivity;
import com.selsalio.social.HubiloWebsite;
import com.selsalio.social.LoginSocial;
import com.selsalio.social.NavDrawerItem;
import com.selsalio.social.R;
import com.selsalio.social.TextDrawable;
import com.selsalio.social.VersionChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class FragmentDrawer extends Fragment implements View.OnClickListener {

    /**
     * Labels for the main list, read from a string resource only after the side-bar lookup
     * succeeds. Until then this is null and getData cannot run. Because it is static, every drawer
     * instance shares the last loaded array.
     */
    private static String[] titles = null;
    /**
     * Labels for the profile list, loaded in onCreate, so getData2 works only after that has run.
     */
    private static String[] titles2 = null;
    /**
     * Icons for the main list, matched to titles by index. getData and getIcon build separate
     * lists that the adapter receives together, so entry 5 here (the poll icon) belongs to the row
     * a poll notification selects.
     */
    private static int[] icon = {R.drawable.event_info_icon_nav,
            R.drawable.schedule_icon_nav,
            R.drawable.speaker_icon_nav,
            R.drawable.attendee_icon_nav,
            R.drawable.my_appointments_icon_nav,
            R.drawable.poll_icon_nav,
            R.drawable.twitter_icon_normal,
            R.drawable.discussioin_icon_nav,
            R.drawable.exhibitors_icon_nav,
            R.drawable.venue_icon_nav,
            R.drawable.sponsers_icon_nav,
            R.drawable.settings_icon,
            R.drawable.flash_icon
    };

    /**
     * Icons for the profile list, paired by index with titles2 in the same way.
     */
    private static int[] icon2 = {
            R.drawable.editprofile_icon,
            R.drawable.notelist_icon,
            R.drawable.bookmark_list_icon,
            R.drawable.logout_icon
    };

    private Typeface typeface;
    private GeneralHelper generalHelper;
    private ImageView ivUserProfileNav, ivUserProfileNavNA, ivArrowDownUP, ivFlashHubilo;
    private TextView tvNameNav, tvEmailNav, tvDiscover, tvPoweredByHubilo;
    private UsaerLoginPreferenceUtil usaerLoginPreferenceUtil;
    private ProgressBar progressBar;
    private RelativeLayout nav_header_container, nav_header_container2, relUserData;
    /**
     * Location of the cached profile photo: temp_photo.jpg on external storage when it is mounted,
     * otherwise in the app's private files directory.
     */
    private File mFileTemp;
    /**
     * Chooses how the header picture is loaded: from the stored URL when true, from the cached
     * file when false.
     */
    private boolean isFirstTimeSignUp = false;
    private ImageLoader imageLoader;
    /**
     * Picture URL written back to preferences when isFirstTimeSignUp holds.
     */
    private String profilepic = "";
    private Bitmap originalBitMap = null;
    private NavigationDrawerAdapter adapter;
    private NavigationDrawerAdapter2 adapter2;
    private View containerView;
    private View containerView2;
    private FragmentDrawerListener drawerListener;
    private DrawerLayout mDrawerLayout;
    private DrawerLayout mDrawerLayout2;
    private TextDrawable drawable;
    private RecyclerView recyclerView, recyclerView2;
    /**
     * Version string returned by VersionChecker; it stays null when the lookup fails or times out.
     */
    private String latestVersion;
    private ActionBarDrawerToggle mDrawerToggle;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public FragmentDrawer() {

    }

    /**
     * Must be called before any row is tapped, because both row click handlers call drawerListener
     * without a null check.
     */
    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    /**
     * Wraps each main label in a NavDrawerItem carrying only its title, in array order. It
     * requires titles to be loaded, which the side-bar callback does just before calling this.
     */
    public static List<NavDrawerItem> getData() {
        List<NavDrawerItem> data = new ArrayList<>();

        for (int i = 0; i < titles.length; i++) {
            NavDrawerItem navItem = new NavDrawerItem();
            navItem.setTitle(titles[i]);
            data.add(navItem);
        }
        return data;
    }

    /**
     * Same as getData, for the profile labels loaded in onCreate.
     */
    public static List<NavDrawerItem> getData2() {
        List<NavDrawerItem> data = new ArrayList<>();

        for (int i = 0; i < titles2.length; i++) {
            NavDrawerItem navItem = new NavDrawerItem();
            navItem.setTitle(titles2[i]);
            data.add(navItem);
        }
        return data;
    }

    /**
     * Wraps each main icon in a NavDrawerItem carrying only the icon, giving 13 entries in the
     * order of icon.
     */
    public static List<NavDrawerItem> getIcon() {
        List<NavDrawerItem> data = new ArrayList<>();

        for (int i = 0; i < icon.length; i++) {
            NavDrawerItem navItem = new NavDrawerItem();
            navItem.setIcons(icon[i]);
            data.add(navItem);
        }
        return data;
    }

    /**
     * Builds the 4 profile icon entries the same way.
     */
    public static List<NavDrawerItem> getIcon2() {
        List<NavDrawerItem> data = new ArrayList<>();

        for (int i = 0; i < icon2.length; i++) {
            NavDrawerItem navItem = new NavDrawerItem();
            navItem.setIcons(icon2[i]);
            data.add(navItem);
        }
        return data;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded here rather than in the side-bar callback, so titles2 is ready even while the
        // main labels wait for the server.
        titles2 = getActivity().getResources().getStringArray(R.array.nav_drawer_labels2);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        //setting preferences
        usaerLoginPreferenceUtil = new UsaerLoginPreferenceUtil(getActivity());
        generalHelper = new GeneralHelper(getActivity());
        imageLoader = new ImageLoader(getActivity());
        typeface = generalHelper.fontTypeFace(UtilityEventApp.Roboto);


        // The side-bar request is what fills both menus. Without a connection it is not started,
        // so the RecyclerViews get no adapters and the drawer shows only its header.
        if (InternetReachability.hasConnection(getActivity())) {
            new SideBarDataAsync(getActivity(), sideBarData).execute();
        }
        // Picks the photo location; the same choice is made again below just before the file is
        // decoded.
        String state = android.os.Environment.getExternalStorageState();
        if (android.os.Environment.MEDIA_MOUNTED.equals(state)) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            mFileTemp = new File(getActivity().getFilesDir(), "temp_photo.jpg");
        }

        recyclerView = (RecyclerView) layout.findViewById(R.id.drawerList);
        recyclerView2 = (RecyclerView) layout.findViewById(R.id.drawerList2);
        relUserData = (RelativeLayout) layout.findViewById(R.id.relUserDate);
        ivArrowDownUP = (ImageView) layout.findViewById(R.id.ivArrowDown);
        nav_header_container = (RelativeLayout) layout.findViewById(R.id.nav_header_container);
        nav_header_container2 = (RelativeLayout) layout.findViewById(R.id.nav_header_container2);
        tvNameNav = (TextView) layout.findViewById(R.id.tvNameNav);
        tvEmailNav = (TextView) layout.findViewById(R.id.tvEmailNav);
        tvDiscover = (TextView) layout.findViewById(R.id.tvDiscover);
        ivUserProfileNav = (ImageView) layout.findViewById(R.id.ivUserProfileNav);
        ivUserProfileNavNA = (ImageView) layout.findViewById(R.id.ivUserProfileNavNA);
        ivFlashHubilo = (ImageView) layout.findViewById(R.id.ivFlashHubilo);
        tvPoweredByHubilo = (TextView) layout.findViewById(R.id.tvPoweredByHubilo);

        // Starts with the signed-in header shown; the second header is revealed below only for
        // users who have not finished registering.
        nav_header_container.setVisibility(View.VISIBLE);
        nav_header_container2.setVisibility(View.GONE);

        // Full user info is fetched only for completed registrations, and its callback replaces
        // the header picture set below.
        if (usaerLoginPreferenceUtil.isRegisterCompleately()) {
            if (InternetReachability.hasConnection(getActivity())) {
                new GetUserAllInfoAsync(getActivity(), getRequestBodyForGetUserAllInfo(), iGetUserAllInfoLisener).execute();
            } else {
                InternetReachability.showConnectionErrorMessage(getActivity());
            }
        }


        // The header text comes from stored preferences, so it appears before any request returns.
        CustomPreff customPreff = new CustomPreff(getActivity());
        tvNameNav.setText(customPreff.getFirstName() + " " + customPreff.getLastName());
        tvEmailNav.setText(customPreff.getEmail());
        String profilePic = customPreff.getProfileImageFB();
        // For this login type the picture comes from the stored URL on first sign-up and otherwise
        // from the cached file. BitmapFactory.decodeFile returns null when the file is missing or
        // unreadable, which leaves the view without an image.
        if (usaerLoginPreferenceUtil.isFaceBookLogin()) {
            if (isFirstTimeSignUp) {
                imageLoader.DisplayImage(profilePic, ivUserProfileNav, false,
                        progressBar, false, R.drawable.default_profile_pic);
            } else {
                String state2 = Environment.getExternalStorageState();
                if (Environment.MEDIA_MOUNTED.equals(state2)) {
                    mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
                } else {
                    mFileTemp = new File(getActivity().getFilesDir(), "temp_photo.jpg");
                }
                originalBitMap = BitmapFactory.decodeFile(mFileTemp.getPath());
                ivUserProfileNav.setImageBitmap(originalBitMap);
            }
        }
        // Mirrors the branch above for isLinkedInLogin, but loads the URL from getProfileImage1.
        if (usaerLoginPreferenceUtil.isLinkedInLogin()) {
            if (isFirstTimeSignUp) {
                imageLoader.DisplayImage(customPreff.getProfileImage1(), ivUserProfileNav, false,
                        progressBar, false, R.drawable.default_profile_pic);
            } else {
                String state2 = Environment.getExternalStorageState();
                if (Environment.MEDIA_MOUNTED.equals(state2)) {
                    mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
                } else {
                    mFileTemp = new File(getActivity().getFilesDir(), "temp_photo.jpg");
                }
                originalBitMap = BitmapFactory.decodeFile(mFileTemp.getPath());
                ivUserProfileNav.setImageBitmap(originalBitMap);
            }
        }
        // Writes the chosen picture back to preferences: the URL on first sign-up, otherwise the
        // decoded bitmap, which is null when neither login branch ran.
        if (isFirstTimeSignUp) {
            customPreff.setProfileImage1(profilepic);
        } else {
            customPreff.setProfileImage(originalBitMap);
        }


        // Both headers can end up visible: the first was made visible above and stays so, while
        // the second also appears for an unfinished registration.
        if (usaerLoginPreferenceUtil.isRegisterCompleately()) {
            nav_header_container.setVisibility(View.VISIBLE);
        } else {
            nav_header_container2.setVisibility(View.VISIBLE);
        }

        if (!usaerLoginPreferenceUtil.isRegisterCompleately()) {
            // Tapping the second header opens LoginSocial and finishes the host activity, so Back
            // does not return to it.
            nav_header_container2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), LoginSocial.class));
                    getActivity().finish();
                }
            });
        }


        tvNameNav.setTypeface(typeface);
        tvEmailNav.setTypeface(typeface);
        tvDiscover.setTypeface(typeface);
        recyclerView.setVisibility(View.VISIBLE);

        // Header taps go to onClick below. relUserData switches between the two lists, and the
        // powered-by text and flash icon open a separate website activity.
        relUserData.setOnClickListener(this);
        nav_header_container.setOnClickListener(this);
        tvPoweredByHubilo.setOnClickListener(this);
        ivFlashHubilo.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));

        // A tap stores the position in the adapter's static selected_item, reports it, closes the
        // drawer and redraws the list so the highlight moves. HomeActivity.flag is set to 0 first
        // because the listener receives only a position, which on its own does not tell the two
        // lists apart.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                HomeActivity.flag = 0;
                NavigationDrawerAdapter.selected_item = position;
                drawerListener.onDrawerItemSelected(view, position);
                // mDrawerLayout and containerView are assigned in setUp, which must run before the
                // first tap.
                mDrawerLayout.closeDrawer(containerView);
                recyclerView.getAdapter().notifyDataSetChanged();
                HomeActivity.drawer.closeDrawers();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Same sequence for the profile list, marking the tap with flag 1 and storing the index in
        // selected_item2.
        recyclerView2.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView2, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                HomeActivity.flag = 1;
                NavigationDrawerAdapter2.selected_item2 = position;
                drawerListener.onDrawerItemSelected(view, position);
                mDrawerLayout.closeDrawer(containerView2);
                recyclerView2.getAdapter().notifyDataSetChanged();
                HomeActivity.drawer.closeDrawers();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        try {

            // get() waits at most three seconds for the version lookup, so a slow or unreachable
            // store can't freeze the screen; the lookup runs beside the app's other requests, not
            // ahead of them. If it is interrupted, fails or times out, latestVersion keeps its
            // previous value.
            latestVersion = new VersionChecker().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get(3, TimeUnit.SECONDS);

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }

        // Offer a store update when the installed version differs from the published one
        if (InternetReachability.hasConnection(getActivity())) {
            // If the package lookup fails, currentVersion stays empty, so any non-empty published
            // version differs from it and the dialog appears.
            String currentVersion = "";
            try {
                currentVersion = getActivity().getPackageManager()
                        .getPackageInfo(getActivity().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // This is a plain string comparison, not an ordering. For example, installed "1.2" and
            // published "1.3" show the dialog, and "1.3" and "1.3" do not. An installed version
            // newer than the published one also shows it. A lookup that gave no version offers nothing.
            if (latestVersion != null && !latestVersion.isEmpty() && !latestVersion.equalsIgnoreCase(currentVersion)) {

                // The transparent window background and MATCH_PARENT size let layout_app_update
                // fill the screen with its own styling.
                final Dialog dialogUpdate = new Dialog(getActivity());
                dialogUpdate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogUpdate.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogUpdate.setContentView(R.layout.layout_app_update);
                dialogUpdate.getWindow().setLayout(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                dialogUpdate.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

                TextView tvUpdateContent, tvCancelUpdate, tvUpdate;
                tvUpdateContent = (TextView) dialogUpdate.findViewById(R.id.tvUpdateContent);
                tvCancelUpdate = (TextView) dialogUpdate.findViewById(R.id.tvCancelUpdate);
                tvUpdate = (TextView) dialogUpdate.findViewById(R.id.tvUpdate);

                tvUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the store listing through a market: URI; the dialog is not
                        // dismissed here.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.selsalio.social")));
                    }
                });
                tvCancelUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogUpdate.dismiss();
                    }
                });

                dialogUpdate.show();
            }
        }
        return layout;
    }


    /**
     * Callback of SideBarDataAsync, run when the side-bar request finishes. On Success it loads
     * the main labels, saves the event color, builds both adapters, picks the selected row from
     * the launching intent and tints the header. Any other status shows a toast.
     */
    private SideBarDataAsync.SideBarData sideBarData = new SideBarDataAsync.SideBarData() {
        @Override
        public void getSideBarData(SideBarInfo object) {
            // A drawer that was left before the answer came has no activity to build its lists in.
            if (getActivity() == null) {
                return;
            }
            if (object.getStatus().equalsIgnoreCase("Success")) {

                titles = getActivity().getResources().getStringArray(R.array.nav_drawer_labels);
                //save color preferences
                generalHelper.savePreferences("event_color", object.getColor());
                adapter = new NavigationDrawerAdapter(getActivity(), getData(), getIcon());
                adapter2 = new NavigationDrawerAdapter2(getContext(), getData2(), getIcon2());
                // A notification that launched the activity selects its row. For example,
                // notification_poll selects 5 (the row with the poll icon) and notification_agenda
                // selects 1. With no extras the previous selection is kept; with extras but none
                // of these keys it becomes 0.
                if (getActivity().getIntent().getExtras() != null) {
                    if (getActivity().getIntent().getExtras().containsKey("notification_poll")) {
                        NavigationDrawerAdapter.selected_item = 5;
                    } else if (getActivity().getIntent().getExtras().containsKey("notification_df")) {
                        NavigationDrawerAdapter.selected_item = 7;
                    } else if (getActivity().getIntent().getExtras().containsKey("notification_meeting")) {
                        NavigationDrawerAdapter.selected_item = 4;
                    } else if (getActivity().getIntent().getExtras().containsKey("notification_agenda")) {
                        NavigationDrawerAdapter.selected_item = 1;
                    } else {
                        NavigationDrawerAdapter.selected_item = 0;
                    }
                }
                tvPoweredByHubilo.setTextColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
                ivFlashHubilo.setColorFilter(Color.parseColor(generalHelper.loadPreferences("event_color")));
                // Adapters are attached only here, after titles is loaded, because getData reads
                // it.
                recyclerView.setAdapter(adapter);
                recyclerView2.setAdapter(adapter2);

                nav_header_container.setBackgroundColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
                nav_header_container2.setBackgroundColor(Color.parseColor(generalHelper.loadPreferences("event_color")));
            } else {
                Toast.makeText(getActivity(), "adasdasd", Toast.LENGTH_LONG).show();

            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Each resume marks the main list as active and resets the highlighted row of both lists
        // to position 0.
        HomeActivity.flag = 0;
        NavigationDrawerAdapter.selected_item = 0;
        NavigationDrawerAdapter2.selected_item2 = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Row gesture callbacks from RecyclerTouchListener, each given the row's view and its position
     * in the list.
     */
    public static interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }

    /**
     * Turns raw touches on a RecyclerView into row taps and long presses, using a GestureDetector
     * to tell them apart.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // Because onSingleTapUp returns true, gestureDetector.onTouchEvent returns true on the
            // up event of a tap, and that triggers onClick below. Drags and flings return false
            // and pass through.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // Every event is fed to the detector so it sees the full down and up sequence. The row
            // under the finger is found first, and a tap outside any row reports nothing.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never claims the gesture, so the RecyclerView keeps scrolling and
            // child views still receive their touches.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * Implemented by the host to act on a selected row; the position is within whichever list was
     * tapped.
     */
    public static interface FragmentDrawerListener {
        public void onDrawerItemSelected(View view, int position);

    }

    /**
     * Builds the user-info request URL. A JSON object {"user_id": stored id} is serialized,
     * URI-encoded by GeneralHelper and appended to the base URL. If building the JSON throws, the
     * error is printed and the empty body is encoded instead.
     */
    private String getRequestBodyForGetUserAllInfo() {
        String requestBody = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", generalHelper.loadPreferences("logged_in_user_id"));
            requestBody = jsonObject.toString();
        } catch (Exception e) {
            System.err.println("ERROR In Building requestBody for getAll UserInfo");
            e.printStackTrace();
        }
        return (UtilityEventApp.URL_FOR_GET_ALL_USER_INFO_EVENTAPP + GeneralHelper.uriEncoding(requestBody));
    }

    /**
     * Callback of GetUserAllInfoAsync; it does nothing for a null result or a detached fragment.
     * Otherwise it builds an initials badge, then either shows the badge when there is no profile
     * image or downloads the image. Without a connection it hides both picture views and shows the
     * connection error.
     */
    private GetUserAllInfoAsync.IGetUserAllInfoLisener iGetUserAllInfoLisener = new GetUserAllInfoAsync.IGetUserAllInfoLisener() {
        @Override
        public void onGetUserALlInfoCompleted(UserInfo userInfo) {
            if (userInfo != null && getActivity() != null) {
                if (InternetReachability.hasConnection(getActivity())) {
                    // The font size is 20 dp converted to pixels: on a screen of density 2.0, 20 *
                    // 2.0 gives 40.
                    final float scale = getActivity().getResources().getDisplayMetrics().density;
                    int pixels = (int) (20 * scale);

                    // Initials are the first letter of each non-empty name part, upper-cased by
                    // toUpperCase. For example, "ana" and "lee" give "AL", "ana" and "" give "A",
                    // and two empty names give a blank grey circle. The emptiness checks keep
                    // substring(0, 1) from running on an empty string.
                    if (userInfo.getFirstname().equalsIgnoreCase("") && userInfo.getLastname().equalsIgnoreCase("")) {
                        drawable = com.selsalio.social.TextDrawable.builder()
                                .beginConfig()
                                .textColor(Color.WHITE)
                                .useFont(typeface)
                                .fontSize(pixels)
                                .toUpperCase()
                                .endConfig().buildRound("", Color.parseColor("#666666"));
                    } else if (userInfo.getFirstname().equalsIgnoreCase("") && !userInfo.getLastname().equalsIgnoreCase("")) {
                        drawable = com.selsalio.social.TextDrawable.builder()
                                .beginConfig()
                                .textColor(Color.WHITE)
                                .useFont(typeface)
                                .fontSize(pixels)
                                .toUpperCase()
                                .endConfig().buildRound(userInfo.getLastname().substring(0, 1), Color.parseColor("#666666"));
                    } else if (!userInfo.getFirstname().equalsIgnoreCase("") && userInfo.getLastname().equalsIgnoreCase("")) {
                        drawable = com.selsalio.social.TextDrawable.builder()
                                .beginConfig()
                                .textColor(Color.WHITE)
                                .useFont(typeface)
                                .fontSize(pixels)
                                .toUpperCase()
                                .endConfig().buildRound(userInfo.getFirstname().substring(0, 1), Color.parseColor("#666666"));
                    } else {
                        drawable = com.selsalio.social.TextDrawable.builder()
                                .beginConfig()
                                .textColor(Color.WHITE)
                                .useFont(typeface)
                                .fontSize(pixels)
                                .toUpperCase()
                                .endConfig().buildRound(userInfo.getFirstname().substring(0, 1) + userInfo.getLastname().substring(0, 1), Color.parseColor("#666666"));
                    }

                    // An empty image name shows the initials view in place of the picture view.
                    // Otherwise the picture is loaded from the download URL followed by the image
                    // name, falling back to the default picture.
                    if (userInfo.getProfile_img().toString().equalsIgnoreCase("")) {
                        ivUserProfileNav.setVisibility(View.GONE);
                        ivUserProfileNavNA.setVisibility(View.VISIBLE);
                        ivUserProfileNavNA.setImageDrawable(drawable);
                    } else {
                        // Clears any background resource so only the loaded or default image
                        // shows.
                        ivUserProfileNav.setBackgroundResource(0);
                        imageLoader.DisplayImage(UtilityEventApp.URL_FOR_DOWNLOAD_PROFILE_IMAGE + userInfo.getProfile_img(),
                                ivUserProfileNav, false,
                                new ProgressBar(getActivity()), false, R.drawable.default_profile_pic);
                    }
                } else {
                    ivUserProfileNav.setVisibility(View.GONE);
                    ivUserProfileNavNA.setVisibility(View.GONE);
                    InternetReachability.showConnectionErrorMessage(getActivity());
                }
            }
        }
    };

    /**
     * Connects the drawer to the toolbar's toggle. It must be called while attached to the
     * activity and before any row tap, since the tap handlers use mDrawerLayout and containerView.
     * Both container fields come from the same fragmentId, and both layout fields from the same
     * drawerLayout.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        containerView2 = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        mDrawerLayout2 = drawerLayout;
        // Opening or closing the drawer invalidates the options menu so the activity rebuilds it
        // for the new state.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

            }
        };

        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // syncState is posted so it runs after layout, once the drawer's open or closed state has
        // been restored, giving the toggle icon the matching state.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });

        // This registers the same toggle on the same DrawerLayout again, replacing the listener
        // set above.
        mDrawerLayout2.setDrawerListener(mDrawerToggle);
        mDrawerLayout2.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Handles the header clicks registered in onCreateView.
        switch (view.getId()) {
            case R.id.relUserDate:
                // Swaps which list is shown and flips the arrow. If the main list is visible, the
                // profile list appears with the up arrow and flag 1; if it is gone, the main list
                // returns with the down arrow and flag 0. Before switching, each child row
                // currently laid out in the list about to be shown is disabled.
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < recyclerView2.getChildCount(); i++) {
                        View child = recyclerView2.getChildAt(i);
                        child.setEnabled(false);
                    }
                    recyclerView.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.VISIBLE);
                    ivArrowDownUP.setImageResource(R.drawable.up_icon);
                    HomeActivity.flag = 1;
                } else if (recyclerView.getVisibility() == View.GONE) {
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        View child = recyclerView.getChildAt(i);
                        child.setEnabled(false);
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.GONE);
                    ivArrowDownUP.setImageResource(R.drawable.down_icon);
                    HomeActivity.flag = 0;
                }
                break;
            case R.id.ivFlashHubilo:
            // Both the flash icon and the powered-by text open the website activity and finish the
            // host activity.
            case R.id.tvPoweredByHubilo:
                startActivity(new Intent(getActivity(), HubiloWebsite.class));
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Requests /me/friends from the Facebook Graph API using the cached session, asking for
     * picture, name and email. It prints the returned data array, and parse errors are printed and
     * otherwise ignored.
     */
    private void getFacebookFriends() {
        Bundle params = new Bundle();
        params.putString("fields", "picture,name,email");
        new Request(Session.openActiveSessionFromCache(getActivity()),
                "/me/friends",
                params,
                HttpMethod.GET,
                new Request.Callback() {
                    public void onCompleted(Response response) {
                        try {
                            JSONArray dataArray = new JSONObject(response.getRawResponse()).getJSONArray("data");
                            System.out.println(dataArray.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        ).executeAsync();

    }


}
