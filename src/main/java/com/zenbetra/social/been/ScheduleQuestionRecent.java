package com.zenbetra.social.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries the user id of the asker of a recent schedule question to the screens that open with it
 * (SetMeeting).
 */
public class ScheduleQuestionRecent implements Parcelable {

	private String user_id = "";

	public static final Creator<ScheduleQuestionRecent> CREATOR = new Creator<ScheduleQuestionRecent>() {
		@Override
		public ScheduleQuestionRecent createFromParcel(Parcel in) {
			return new ScheduleQuestionRecent(in);
		}

		@Override
		public ScheduleQuestionRecent[] newArray(int size) {
			return new ScheduleQuestionRecent[size];
		}
	};

	public ScheduleQuestionRecent() {
	}

	protected ScheduleQuestionRecent(Parcel in) {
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
