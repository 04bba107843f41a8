package com.zenbetra.social.been;

import android.os.Parcel;

/**
 * Carries the user id of the attendee a saved note is about to the screens that open with it
 * (SetMeeting).
 */
public class FetchAllNote extends UserIdParcel {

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
		super(in);
	}
}
