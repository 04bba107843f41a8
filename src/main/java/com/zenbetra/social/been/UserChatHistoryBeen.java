/*
 * Holds one chat message as DBHelperUserChat reads and writes it, and can be passed between
 * components as a Parcelable. The message id is kept twice: as text in message_id and as a long in
 * messageIdInNumber, which getUserChatDetail fills from the same column. Only the long is used by
 * compareTo, so sorting a list puts messages in ascending numeric id order: id 9 comes before id
 * 10, where string order would put "10" first.
 */
package com.zenbetra.social.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One chat message between two users; messages sort by their numeric message id.
 */
public class UserChatHistoryBeen implements Parcelable, Comparable<UserChatHistoryBeen> {

	private String message_id = "";
	private String message_text = "";
	private String user_sender_id = "";
	private String user_receiver_id = "";
	private String firstName = "";
	private String lastName = "";
	private String profileImage = "";
	/**
	 * DBHelperUserChat writes "0" here when it marks a person's messages as read.
	 */
	private String readUnread = "";
	private int pageNo;
	/**
	 * Set this together with message_id; a bean given only setMessage_id keeps 0 here and sorts
	 * before every message with a positive id.
	 */
	private long messageIdInNumber;
	private String create_time_mili = "";

	public static final Creator<UserChatHistoryBeen> CREATOR = new Creator<UserChatHistoryBeen>() {
		@Override
		public UserChatHistoryBeen createFromParcel(Parcel in) {
			return new UserChatHistoryBeen(in);
		}

		@Override
		public UserChatHistoryBeen[] newArray(int size) {
			return new UserChatHistoryBeen[size];
		}
	};

	public UserChatHistoryBeen() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; adding or moving a field on
	 * one side only shifts every later value.
	 */
	protected UserChatHistoryBeen(Parcel in) {
		message_id = in.readString();
		message_text = in.readString();
		user_sender_id = in.readString();
		user_receiver_id = in.readString();
		firstName = in.readString();
		lastName = in.readString();
		profileImage = in.readString();
		readUnread = in.readString();
		pageNo = in.readInt();
		messageIdInNumber = in.readLong();
		create_time_mili = in.readString();
	}

	public String getMessage_id() { return message_id; }
	public void setMessage_id(String message_id) { this.message_id = message_id; }
	public String getMessage_text() { return message_text; }
	public void setMessage_text(String message_text) { this.message_text = message_text; }
	public String getUser_sender_id() { return user_sender_id; }
	public void setUser_sender_id(String user_sender_id) { this.user_sender_id = user_sender_id; }
	public String getUser_receiver_id() { return user_receiver_id; }
	public void setUser_receiver_id(String user_receiver_id) { this.user_receiver_id = user_receiver_id; }
	public String getFirstName() { return firstName; }
	public void setFirstName(String firstName) { this.firstName = firstName; }
	public String getLastName() { return lastName; }
	public void setLastName(String lastName) { this.lastName = lastName; }
	public String getProfileImage() { return profileImage; }
	public void setProfileImage(String profileImage) { this.profileImage = profileImage; }
	public String getReadUnread() { return readUnread; }
	public void setReadUnread(String readUnread) { this.readUnread = readUnread; }
	public int getPageNo() { return pageNo; }
	public void setPageNo(int pageNo) { this.pageNo = pageNo; }
	public long getMessageIdInNumber() { return messageIdInNumber; }
	public void setMessageIdInNumber(long messageIdInNumber) { this.messageIdInNumber = messageIdInNumber; }
	public String getCreate_time_mili() { return create_time_mili; }
	public void setCreate_time_mili(String create_time_mili) { this.create_time_mili = create_time_mili; }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(message_id);
		dest.writeString(message_text);
		dest.writeString(user_sender_id);
		dest.writeString(user_receiver_id);
		dest.writeString(firstName);
		dest.writeString(lastName);
		dest.writeString(profileImage);
		dest.writeString(readUnread);
		dest.writeInt(pageNo);
		dest.writeLong(messageIdInNumber);
		dest.writeString(create_time_mili);
	}

	@Override
	public int compareTo(UserChatHistoryBeen other) {
		// Long.compare gives -1, 0 or 1 without the overflow that subtracting two longs and
		// casting to int could cause; equal ids compare as 0.
		return Long.compare(messageIdInNumber, other.messageIdInNumber);
	}
}
