package com.zenbetra.social.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries the user id of the attendee a saved note is about to the screens that open with it
 * (SetMeeting).
 */
public class FetchAllNote implements Parcelable {

	private String user_id = "";

	public static final Creator<FetchAllNote> CREATOR = new Creator<FetchAllNote>() {
		@Override
		public FetchAllNote createFromParcel(Parcel in) {
			return new FetchAllNote(in);
		}

		@Override
		public FetchAllNote[] newArray(int size) {
			return new FetchAllNote[size];
		}
	};

	public FetchAllNote() {
	}

	protected FetchAllNote(Parcel in) {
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
