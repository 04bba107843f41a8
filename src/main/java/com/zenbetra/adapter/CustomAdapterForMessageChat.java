/*
 * getView inflates a row only when none is recycled, then sets the text and, by comparing the
 * sender id with the user id read once in the constructor, the row's gravity and the bubble
 * colour. The list is held by reference, so the caller can add messages and call
 * notifyDataSetChanged to show them.
 */
package com.zenbetra.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetra.social.been.UserChatHistoryBeen;
import com.zenbetra.social.helper.GeneralHelper;
import com.selsalio.social.R;

import java.util.ArrayList;

/**
 * Shows a chat conversation, one message per row: messages the logged-in user sent sit on the
 * right in a green bubble, received ones on the left in a grey bubble.
 */
public class CustomAdapterForMessageChat extends BaseAdapter {

	private Context context;
	private ArrayList<UserChatHistoryBeen> messages;
	private String loggedInUserId;

	public CustomAdapterForMessageChat(Context context, ArrayList<UserChatHistoryBeen> messages) {
		this.context = context;
		this.messages = messages;
		// Read once: a later change of logged-in user is not seen by this adapter.
		loggedInUserId = new GeneralHelper(context).loadPreferences("logged_in_user_id");
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.message_chat_row, parent, false);
		}
		LinearLayout linChatRow = (LinearLayout) convertView.findViewById(R.id.linChatRow);
		TextView tvChatMessage = (TextView) convertView.findViewById(R.id.tvChatMessage);
		UserChatHistoryBeen message = messages.get(position);
		tvChatMessage.setText(message.getMessage_text());
		// getUser_sender_id() must not be null, since equals is called on it.
		if (message.getUser_sender_id().equals(loggedInUserId)) {
			// Both branches set gravity and colour because a recycled row keeps the previous
			// message's values.
			linChatRow.setGravity(Gravity.RIGHT);
			tvChatMessage.setBackgroundColor(0xFFDCF8C6);
		} else {
			linChatRow.setGravity(Gravity.LEFT);
			tvChatMessage.setBackgroundColor(0xFFEEEEEE);
		}
		return convertView;
	}
}
