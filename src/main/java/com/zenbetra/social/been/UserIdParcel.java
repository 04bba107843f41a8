package com.zenbetra.social.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person that a screen hands on by user id alone (SetMeeting reads the id); each subclass names
 * where the person was picked and has its own CREATOR.
 */
public abstract class UserIdParcel implements Parcelable {

	private String user_id = "";

	protected UserIdParcel() {
	}

	protected UserIdParcel(Parcel in) {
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
