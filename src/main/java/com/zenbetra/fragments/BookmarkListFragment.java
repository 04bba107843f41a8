/*
 * Shows the users the logged-in user has bookmarked, fetched from a web service each time the view
 * is created or resumed while a connection exists. GetBookmarkListAsync sends a URL carrying the
 * user id as encoded JSON, parses the reply into BookmarkListUser objects and sets a new
 * GetBookmarkListAdapter. Depending on the reply, it shows the list, an empty-list panel or a
 * login panel. The search field in the options menu filters that adapter as the user types.
 * Pressing back asks for confirmation before finishing the activity.
 */
package com.zenbetra.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.adapter.GetBookmarkListAdapter;
import com.zenbetra.social.been.BookmarkListUser;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.InternetReachability;
import com.zenbetra.social.helper.UsaerLoginPreferenceUtil;
import com.zenbetra.social.helper.UtilityEventApp;
import com.nectarbits.activityindicator.ActivityIndicator;
import com.selsalio.social.HomeActivity;
import com.selsalio.social.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for the search view's query changes itself, to filter the list live.
 */
public class BookmarkListFragment extends Fragment implements SearchView.OnQueryTextListener {

	private ListView listviewBookmark;
	private View viewNoConnection;
	private LinearLayout linearNotDataBookmark;
	private LinearLayout linearNotDataBookmarkLogin;
	private TextView tvBookmarkLogin;
	
	/**
	 * Null until a reply with a non-empty data array arrives, which is why onQueryTextChange
	 * checks it before filtering.
	 */
	private GetBookmarkListAdapter bookmarkAdapter;
	private GeneralHelper generalHelper;
	private SearchView searchView;
	private Typeface typeface;
	private UsaerLoginPreferenceUtil usaerLoginPrefrence;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(
				R.layout.fragment_event_bookmark_list, container, false);
		// Needed so that onCreateOptionsMenu is called and the search item appears.
		setHasOptionsMenu(true);
		generalHelper=new GeneralHelper(getActivity());
		((HomeActivity)getActivity()).getSupportActionBar().show();
		((HomeActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(generalHelper.loadPreferences("event_color"))));
		usaerLoginPrefrence=new UsaerLoginPreferenceUtil(getActivity());
		
		typeface=generalHelper.fontTypeFace(UtilityEventApp.Roboto);
		
		listviewBookmark=(ListView)view.findViewById(R.id.lvUserBookmark);
		linearNotDataBookmark=(LinearLayout)view.findViewById(R.id.linearNotDataBookmark);
		linearNotDataBookmarkLogin=(LinearLayout)view.findViewById(R.id.linearNotDataBookmarkLogin);
		tvBookmarkLogin=(TextView)view.findViewById(R.id.tvBokmarkLogin);
		viewNoConnection=view.findViewById(R.id.viewNoConnection);
		tvBookmarkLogin.setTypeface(typeface);
		
		// The view must be focusable in touch mode and focused to receive the back key through its
		// OnKeyListener.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		view.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Only ACTION_DOWN opens the dialog, so one press shows one dialog. Returning true
				// consumes the key, so the default back handling does not run as well.
				if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN )
				{
					AlertDialog.Builder builder1 = new AlertDialog.Builder(
							BookmarkListFragment.this.getActivity(),R.style.AppCompatAlertDialogStyle);
					builder1.setTitle("Confirmation");
					builder1.setMessage("Are you sure you want to exit");
					builder1.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog,
										int id) {
									getActivity().finish();
								}
							});
					// A null listener simply closes the dialog and leaves the fragment as it is.
					builder1.setNegativeButton("Cancel", null);
					builder1.show();
					return true;
				}
				return false;
			}
		} );
		
		// onResume, which runs after this whenever the fragment is shown, repeats the same
		// connection check and request.
		if(InternetReachability.hasConnection(getActivity())){
			viewNoConnection.setVisibility(View.GONE);
			new GetBookmarkListAsync(getBookmarkList(), getActivity()).execute();
		}else{
			viewNoConnection.setVisibility(View.VISIBLE);
			InternetReachability.showConnectionErrorMessage(getActivity());
		}
		
		
		return view;

	}
	
	@Override
	public void onResume() {
		super.onResume();
		HomeActivity.flag=1;
		if(InternetReachability.hasConnection(getActivity())){
			viewNoConnection.setVisibility(View.GONE);
			new GetBookmarkListAsync(getBookmarkList(), getActivity()).execute();
		}else{
			viewNoConnection.setVisibility(View.VISIBLE);
			InternetReachability.showConnectionErrorMessage(getActivity());
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first removes items already in the menu, so only note_menu's items remain.
		menu.clear();
		getActivity().getMenuInflater().inflate(R.menu.note_menu, menu);
		// The search item's action view is the SearchView, and this fragment receives its text
		// changes.
		searchView = (SearchView) MenuItemCompat.getActionView(menu
				.findItem(R.id.df_search));
		searchView.setOnQueryTextListener(this);

	}
	
	/**
	 * Keeps the field expanded, hides the submit button and sets the hint; it is called only from
	 * onOptionsItemSelected.
	 */
	private void setupSearchView() {

		searchView.setIconifiedByDefault(false);
		searchView.setOnQueryTextListener(this);
		searchView.setSubmitButtonEnabled(false);
		searchView.setQueryHint("Search");
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		if (item.getItemId() == R.id.df_search) {
			// The search view is set up only while the empty-list panel is hidden.
			if(linearNotDataBookmark.getVisibility()!=View.VISIBLE){
				setupSearchView();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
		 
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Filters only while the list is showing and an adapter exists; returning true marks the
		// change as handled.
		if(listviewBookmark.getVisibility()==View.VISIBLE && bookmarkAdapter!=null){
			bookmarkAdapter.getFilter().filter(newText);
		}
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submit handling to the SearchView's default behavior.
		return false;
	}
	
	/**
	 * Builds the request URL from the list base URL and the encoded JSON body; for stored user id
	 * "42", the body {"user_id":"42"} is encoded and appended.
	 */
	private String getBookmarkList(){
		String requestBody=null;
		
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.put("user_id", usaerLoginPrefrence.loadPreferences("logged_in_user_id"));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		requestBody=jsonObject.toString();
		return UtilityEventApp.URL_FOR_BOOKMARK_LIST+GeneralHelper.uriEncoding(requestBody);
	}
	
	/**
	 * The constructor runs on the caller's thread and shows the progress indicator at once.
	 * doInBackground makes the web call off the UI thread, and onPostExecute parses the reply and
	 * updates the views on the UI thread.
	 */
	class GetBookmarkListAsync extends AsyncTask<Void, Void, String>{
		
		private   Context mContext;
		private String mRequestBody;
		private ActivityIndicator activityIndicator;
		/**
		 * Each task starts with its own empty list, so repeated fetches do not add to earlier
		 * results.
		 */
		private List<BookmarkListUser> bookmarkListUsers=new ArrayList<BookmarkListUser>();
			
		
		public GetBookmarkListAsync(String requestBody,Context context) {
			mContext=context;
			mRequestBody=requestBody;
			activityIndicator=new ActivityIndicator(mContext);
			activityIndicator.show();
		}
		
		@Override
		protected String doInBackground(Void... params) {
			return GeneralHelper.callWS(mRequestBody);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A null or empty reply changes no views; the indicator is still dismissed below.
			if(result!=null && !result.isEmpty()){
				try {
					JSONObject jsonObject=new JSONObject(result);
					// One object is filled per array element and replaced by a new instance after
					// it is added, so each list entry is a separate object.
					BookmarkListUser bookmarkList=new BookmarkListUser();
					JSONObject jsonObj;
					if(jsonObject.has("msg"))
					{
						// Any "msg" other than "Success" shows the login panel. A "Success" reply
						// without "data" leaves the views unchanged.
						if(jsonObject.get("msg").equals("Success")){
							if(jsonObject.has("data")){
								JSONArray jsonArray=jsonObject.getJSONArray("data");
								if(jsonArray.length()!=0){
									for(int i=0;i<jsonArray.length();i++)
									{
										jsonObj=jsonArray.getJSONObject(i);
										
										if(jsonObj.has("user_id")){
											bookmarkList.setUser_id(jsonObj.getString("user_id"));
										}
										if(jsonObj.has("firstname")){
											bookmarkList.setFirstname(jsonObj.getString("firstname"));
										}
										if(jsonObj.has("lastname")){
											bookmarkList.setLastname(jsonObj.getString("lastname"));
										}
										if(jsonObj.has("profile_img")){
											bookmarkList.setProfile_img(jsonObj.getString("profile_img"));
										}
										if(jsonObj.has("designation")){
											bookmarkList.setDesignation(jsonObj.getString("designation"));
										}
										if(jsonObj.has("organization")){
											bookmarkList.setOrganization(jsonObj.getString("organization"));
										}
										if(jsonObj.has("is_bookmark")){
											// The raw is_bookmark string is always stored; only
											// "1", in any letter case, marks the user as
											// bookmarked, and every other value clears the mark.
											if(jsonObj.getString("is_bookmark").equalsIgnoreCase("1")){
												bookmarkList.setIs_bookmark(jsonObj.getString("is_bookmark"));
												bookmarkList.setBookmarked(true);
											}else{
												bookmarkList.setIs_bookmark(jsonObj.getString("is_bookmark"));
												bookmarkList.setBookmarked(false);
											}
										}
										if(jsonObj.has("organization")){
											bookmarkList.setOrganization(jsonObj.getString("organization"));
										}
										if(jsonObj.has("aboutme")){
											bookmarkList.setAboutme(jsonObj.getString("aboutme"));
										}
										if(jsonObj.has("linkedin_public_url")){
											bookmarkList.setLinkedin_public_url(jsonObj.getString("linkedin_public_url"));
										}
										if(jsonObj.has("fb_id")){
											bookmarkList.setFb_id(jsonObj.getString("fb_id"));
										}
										if(jsonObj.has("twitter_public_url")){
											bookmarkList.setTwitter_public_url(jsonObj.getString("twitter_public_url"));
										}
										if(jsonObj.has("create_time_mili")){
											bookmarkList.setCreate_time_mili(jsonObj.getString("create_time_mili"));
										}
										bookmarkListUsers.add(bookmarkList);
										
										bookmarkList=new BookmarkListUser();
									}
									
									// Every successful reply builds a new adapter, so the search
									// filter then works on the latest data.
									bookmarkAdapter=new GetBookmarkListAdapter(getActivity(),bookmarkListUsers);
									listviewBookmark.setAdapter(bookmarkAdapter);
									listviewBookmark.setVisibility(View.VISIBLE);
									linearNotDataBookmark.setVisibility(View.GONE);
									linearNotDataBookmarkLogin.setVisibility(View.GONE);
								}else{
									listviewBookmark.setVisibility(View.GONE);
									linearNotDataBookmark.setVisibility(View.VISIBLE);
									linearNotDataBookmarkLogin.setVisibility(View.GONE);
								}
							}
						}else{
							listviewBookmark.setVisibility(View.GONE);
							linearNotDataBookmark.setVisibility(View.GONE);
							linearNotDataBookmarkLogin.setVisibility(View.VISIBLE);
						}
					}
				} catch (JSONException e) {
					// On malformed JSON the views keep their previous state, and the indicator is
					// still dismissed because that step lies outside the try.
					e.printStackTrace();
				}
			}
			if(activityIndicator.isShowing())
			{
				activityIndicator.dismiss();
			}
		}
		
	}
}
