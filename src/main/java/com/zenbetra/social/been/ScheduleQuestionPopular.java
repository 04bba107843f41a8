package com.zenbetra.social.been;

import android.os.Parcel;

/**
 * Carries the user id of the asker of a popular schedule question to the screens that open with it
 * (SetMeeting).
 */
public class ScheduleQuestionPopular extends UserIdParcel {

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
		super(in);
	}
}
