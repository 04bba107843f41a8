package com.zenbetra.social.been;

import android.os.Parcel;

/**
 * Carries the user id of the author of a discussion forum topic to the screens that open with it
 * (SetMeeting).
 */
public class DiscussionForumInfo extends UserIdParcel {

	public static final Creator<DiscussionForumInfo> CREATOR = new Creator<DiscussionForumInfo>() {
		@Override
		public DiscussionForumInfo createFromParcel(Parcel in) {
			return new DiscussionForumInfo(in);
		}

		@Override
		public DiscussionForumInfo[] newArray(int size) {
			return new DiscussionForumInfo[size];
		}
	};

	public DiscussionForumInfo() {
	}

	protected DiscussionForumInfo(Parcel in) {
		super(in);
	}
}
