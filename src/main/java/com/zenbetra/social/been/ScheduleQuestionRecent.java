package com.zenbetra.social.been;

import android.os.Parcel;

/**
 * Carries the user id of the asker of a recent schedule question to the screens that open with it
 * (SetMeeting).
 */
public class ScheduleQuestionRecent extends UserIdParcel {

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
		super(in);
	}
}
