package com.zenbetra.social.been;

import android.os.Parcel;

/**
 * Carries the user id of a mutual friend to the screens that open with it (SetMeeting).
 */
public class MutualFriends extends UserIdParcel {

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
		super(in);
	}
}
