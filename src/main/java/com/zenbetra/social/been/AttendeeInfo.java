package com.zenbetra.social.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries the user id of an attendee of the event to the screens that open with it (SetMeeting).
 */
public class AttendeeInfo implements Parcelable {

	private String user_id = "";

	public static final Creator<AttendeeInfo> CREATOR = new Creator<AttendeeInfo>() {
		@Override
		public AttendeeInfo createFromParcel(Parcel in) {
			return new AttendeeInfo(in);
		}

		@Override
		public AttendeeInfo[] newArray(int size) {
			return new AttendeeInfo[size];
		}
	};

	public AttendeeInfo() {
	}

	protected AttendeeInfo(Parcel in) {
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
