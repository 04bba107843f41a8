/*
 * onCreate sets the static alive flag, wires the toolbar's up arrow to onBackPressed, attaches the
 * anonymous adapter and the row click, then calls loadRecentChats, which onActivityResult reruns.
 * Each load ends in showUsers, which swaps the users field and notifies the adapter, so the
 * adapter, the click handler and the empty-state text all read one list. loadRecentChats calls
 * showUsers twice: first with the database list, then with the service list after writing it back
 * to the database. onDestroy clears the flag that onCreate set.
 */
package com.selsalio.social;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hubiloevetnapp.social.async.GetRecentMessageListAsync;
import com.zenbetra.social.been.MessageChatUserBeen;
import com.zenbetra.social.helper.DBHelperUserChat;
import com.zenbetra.social.helper.UtilityEventApp;
import com.zenbetra.social.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * The logged-in user's recent chats: the stored ones at once, then the service's, which are stored
 * too. A row opens the chat with that person; the list reloads when the chat closes.
 */
public class MessageActivityFragment extends AppCompatActivity {

	/** True while the message list is alive; a chat screen then returns to it on back instead of starting a new one. */
	public static boolean NOTI_MESSAGE_BOATH_ALIVE;
	private ListView lvMessageList;
	private TextView tvNoMessage;
	private DBHelperUserChat dbHelperUserChat;
	private ImageLoader imageLoader;
	/**
	 * Starts empty rather than null so getCount has a list before the first showUsers; showUsers
	 * replaces it and never edits it.
	 */
	private ArrayList<MessageChatUserBeen> users = new ArrayList<MessageChatUserBeen>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_message_list);
		NOTI_MESSAGE_BOATH_ALIVE = true;
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Messages");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		dbHelperUserChat = new DBHelperUserChat(this);
		imageLoader = new ImageLoader(this);
		tvNoMessage = (TextView) findViewById(R.id.tvNoMessage);
		lvMessageList = (ListView) findViewById(R.id.lvMessageList);
		// adapter is a field initializer, so it already exists here although it is declared below
		// onCreate.
		lvMessageList.setAdapter(adapter);
		lvMessageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the list last passed to showUsers, since that call notifies the
				// adapter right after replacing users.
				MessageChatUserBeen user = users.get(position);
				// The request code lets onActivityResult recognise the return from this chat; the
				// name extra joins first and last name with one space.
				startActivityForResult(new Intent(MessageActivityFragment.this, MessageChatActivity.class)
						.putExtra(MessageChatActivity.PERSON_NAME, user.getUserFirstName() + " " + user.getUserLastName())
						.putExtra(MessageChatActivity.PERSON_ID, user.getUserId())
						.putExtra(MessageChatActivity.PEROSN_IMAGE, user.getUserImg())
						.putExtra(MessageChatActivity.IS_BLOCKED, user.getIsBlocked()), MessageChatActivity.MESSAGE_ACTIVITY_RESULT);
			}
		});
		loadRecentChats();
	}

	private void loadRecentChats() {
		// Stored rows are shown at once so the screen is not empty while the service call runs.
		showUsers(dbHelperUserChat.getRecentChatUserRecentList());
		new GetRecentMessageListAsync(this, new GetRecentMessageListAsync.OnLoadRecentMessageListener() {

			@Override
			public void onLoadRecentMessageList(ArrayList<MessageChatUserBeen> list) {
				for (MessageChatUserBeen user : list) {
					// a stored partner keeps its unread count: pushes raise it, opening the chat clears it
					if (dbHelperUserChat.isChatHistoryuserAvailable(user.getUserId())) {
						dbHelperUserChat.updateOnlyLastChatIdOrBageCount("" + user.getLastChatId(), user.getUserId(), user.getUserLastMsg(), "0");
					} else {
						// A partner not yet stored is inserted whole, so the stored list shown
						// first on the next load includes it.
						dbHelperUserChat.insertChatHistoryUser(user);
					}
				}
				// The service list replaces the shown rows outright; stored rows it lacks leave
				// the screen though they remain stored.
				showUsers(list);
			}
		}).execute();
	}

	private void showUsers(ArrayList<MessageChatUserBeen> list) {
		users = list;
		adapter.notifyDataSetChanged();
		// Exactly one of the two views is visible: with 0 users only tvNoMessage shows, with 1 or
		// more only the list.
		tvNoMessage.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
		lvMessageList.setVisibility(users.isEmpty() ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// any result code: the chat may have changed the last messages and unread counts
		if (requestCode == MessageChatActivity.MESSAGE_ACTIVITY_RESULT) {
			loadRecentChats();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only on destroy, so the flag stays true while this screen sits stopped under a
		// chat.
		NOTI_MESSAGE_BOATH_ALIVE = false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Home was finished when this screen opened: back and up start it anew.
		startActivity(new Intent(MessageActivityFragment.this, HomeActivity.class));
	}

	private final BaseAdapter adapter = new BaseAdapter() {

		@Override
		public int getCount() {
			return users.size();
		}

		@Override
		public Object getItem(int position) {
			return users.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are positions, not user ids.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so every view below is set on each call, or a row would keep
			// another user's data.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.message_list_row, parent, false);
			}
			MessageChatUserBeen user = users.get(position);
			((TextView) convertView.findViewById(R.id.tvMessageUserName)).setText(user.getUserFirstName() + " " + user.getUserLastName());
			((TextView) convertView.findViewById(R.id.tvMessageLastMsg)).setText(user.getUserLastMsg());
			TextView tvMessageUnreadCount = (TextView) convertView.findViewById(R.id.tvMessageUnreadCount);
			tvMessageUnreadCount.setText("" + user.getReadUnRead());
			// A count of 3 shows "3"; 0 or less hides the badge.
			tvMessageUnreadCount.setVisibility(user.getReadUnRead() > 0 ? View.VISIBLE : View.GONE);
			// The image URL is the profile-image base URL followed by the user's image name.
			imageLoader.DisplayImage(UtilityEventApp.URL_FOR_DOWNLOAD_PROFILE_IMAGE + user.getUserImg(),
					(ImageView) convertView.findViewById(R.id.ivMessageUser), false, null, false, R.drawable.default_profile_pic);
			return convertView;
		}
	};
}
