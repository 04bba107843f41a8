package com.zenbetra.social.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries the user id of the author of a poll (the user id arrives Base64-encoded) to the screens
 * that open with it (SetMeeting).
 */
public class PollInfo implements Parcelable {

	private String user_id = "";

	public static final Creator<PollInfo> CREATOR = new Creator<PollInfo>() {
		@Override
		public PollInfo createFromParcel(Parcel in) {
			return new PollInfo(in);
		}

		@Override
		public PollInfo[] newArray(int size) {
			return new PollInfo[size];
		}
	};

	public PollInfo() {
	}

	protected PollInfo(Parcel in) {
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
