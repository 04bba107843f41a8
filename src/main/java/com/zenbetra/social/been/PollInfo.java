package com.zenbetra.social.been;

import android.os.Parcel;

/**
 * Carries the user id of the author of a poll (the user id arrives Base64-encoded) to the screens
 * that open with it (SetMeeting).
 */
public class PollInfo extends UserIdParcel {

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
		super(in);
	}
}
