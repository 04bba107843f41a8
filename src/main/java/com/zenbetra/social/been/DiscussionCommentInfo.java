/*
 * Holds one discussion comment and its author as a Parcelable bean. Setters fill it, and
 * writeToParcel and the protected constructor, called through CREATOR, move its six String fields
 * out and back in one fixed order.
 */
package com.zenbetra.social.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One comment of a discussion forum topic with its author; create_time_mili holds epoch
 * milliseconds.
 */
public class DiscussionCommentInfo implements Parcelable {

	private String user_id = "";
	/**
	 * Kept as text, so a reader must parse it before doing time arithmetic and must handle the
	 * case where it was never set.
	 */
	private String create_time_mili = "";
	private String firstname = "";
	private String lastname = "";
	private String commentDiscussion = "";
	private String profile_img = "";

	public static final Creator<DiscussionCommentInfo> CREATOR = new Creator<DiscussionCommentInfo>() {
		@Override
		public DiscussionCommentInfo createFromParcel(Parcel in) {
			return new DiscussionCommentInfo(in);
		}

		@Override
		public DiscussionCommentInfo[] newArray(int size) {
			return new DiscussionCommentInfo[size];
		}
	};

	public DiscussionCommentInfo() {
	}

	/**
	 * The field order must match writeToParcel one for one. Because all six fields are Strings, a
	 * swap would raise no error and would quietly put, for example, the comment text into
	 * lastname.
	 */
	protected DiscussionCommentInfo(Parcel in) {
		user_id = in.readString();
		create_time_mili = in.readString();
		firstname = in.readString();
		lastname = in.readString();
		commentDiscussion = in.readString();
		profile_img = in.readString();
	}

	public String getUser_id() { return user_id; }
	public void setUser_id(String user_id) { this.user_id = user_id; }
	public String getCreate_time_mili() { return create_time_mili; }
	public void setCreate_time_mili(String create_time_mili) { this.create_time_mili = create_time_mili; }
	public String getFirstname() { return firstname; }
	public void setFirstname(String firstname) { this.firstname = firstname; }
	public String getLastname() { return lastname; }
	public void setLastname(String lastname) { this.lastname = lastname; }
	public String getCommentDiscussion() { return commentDiscussion; }
	public void setCommentDiscussion(String commentDiscussion) { this.commentDiscussion = commentDiscussion; }
	public String getProfile_img() { return profile_img; }
	public void setProfile_img(String profile_img) { this.profile_img = profile_img; }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(user_id);
		dest.writeString(create_time_mili);
		dest.writeString(firstname);
		dest.writeString(lastname);
		dest.writeString(commentDiscussion);
		dest.writeString(profile_img);
	}
}
