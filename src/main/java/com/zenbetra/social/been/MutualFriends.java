package com.zenbetra.social.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries the user id of a mutual friend to the screens that open with it (SetMeeting).
 */
public class MutualFriends implements Parcelable {

	private String user_id = "";

	public static final Creator<MutualFriends> CREATOR = new Creator<MutualFriends>() {
		@Override
		public MutualFriends createFromParcel(Parcel in) {
			return new MutualFriends(in);
		}

		@Override
		public MutualFriends[] newArray(int size) {
			return new MutualFriends[size];
		}
	};

	public MutualFriends() {
	}

	protected MutualFriends(Parcel in) {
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
