package com.zenbetra.social.been;

import android.os.Parcel;

/**
 * Carries the user id of an attendee of the event to the screens that open with it (SetMeeting).
 */
public class AttendeeInfo extends UserIdParcel {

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
		super(in);
	}
}
