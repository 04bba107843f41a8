package com.zenbetra.social.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries the user id of the asker of a popular schedule question to the screens that open with it
 * (SetMeeting).
 */
public class ScheduleQuestionPopular implements Parcelable {

	private String user_id = "";

	public static final Creator<ScheduleQuestionPopular> CREATOR = new Creator<ScheduleQuestionPopular>() {
		@Override
		public ScheduleQuestionPopular createFromParcel(Parcel in) {
			return new ScheduleQuestionPopular(in);
		}

		@Override
		public ScheduleQuestionPopular[] newArray(int size) {
			return new ScheduleQuestionPopular[size];
		}
	};

	public ScheduleQuestionPopular() {
	}

	protected ScheduleQuestionPopular(Parcel in) {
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
