package com.zenbetra.social.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries the user id of the author of a discussion forum topic to the screens that open with it
 * (SetMeeting).
 */
public class DiscussionForumInfo implements Parcelable {

	private String user_id = "";

	public static final Creator<DiscussionForumInfo> CREATOR = new Creator<DiscussionForumInfo>() {
		@Override
		public DiscussionForumInfo createFromParcel(Parcel in) {
			return new DiscussionForumInfo(in);
		}

		@Override
		public DiscussionForumInfo[] newArray(int size) {
			return new DiscussionForumInfo[size];
		}
	};

	public DiscussionForumInfo() {
	}

	protected DiscussionForumInfo(Parcel in) {
		user_id = in.readString();
	}

	public String getUser_id() { return user_id; }
	public void setUser_id(String user_id) { this.user_id = user_id; }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(user_id);
	}
}
