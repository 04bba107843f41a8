/*
 * Carries one meeting request between screens as a Parcelable bean. Setters or the no-argument
 * constructor build it, and writeToParcel flattens its fourteen String fields in one fixed order.
 * CREATOR rebuilds it through the protected Parcel constructor, which reads the fields back in
 * that same order. Compared with MyAppointmentInfo, it has no organization fields and no status,
 * and it keeps a single time where that class keeps request_time and accept_time.
 */
package com.zenbetra.social.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One meeting request shown by the approved and pending appointment lists: sender, receiver,
 * Base64 title, time and approval flag ("1" = approved).
 */
public class MyAppointmentInfoBeen implements Parcelable {

	private String id = "";
	/**
	 * user_id is the only id here besides recevier_id; this class has no sender_id field.
	 */
	private String user_id = "";
	private String recevier_id = "";
	private String sender_firstname = "";
	private String sender_lastname = "";
	private String sender_designation = "";
	private String sender_profile_img = "";
	private String receiver_firstname = "";
	private String receiver_lastname = "";
	private String receiver_designation = "";
	private String receiver_profile_img = "";
	/**
	 * Held as the Base64 text; nothing in this class encodes or decodes it, so setters take
	 * encoded text and the getter returns it still encoded.
	 */
	private String meeting_title = "";
	private String time = "";
	/**
	 * Compared as text, so wherever callers test for "1", the "" default and any other value count
	 * as not approved.
	 */
	private String is_approved = "";

	/**
	 * Android looks up this public static field by the exact name CREATOR when unparcelling, so it
	 * must keep that name.
	 */
	public static final Creator<MyAppointmentInfoBeen> CREATOR = new Creator<MyAppointmentInfoBeen>() {
		@Override
		public MyAppointmentInfoBeen createFromParcel(Parcel in) {
			return new MyAppointmentInfoBeen(in);
		}

		@Override
		public MyAppointmentInfoBeen[] newArray(int size) {
			return new MyAppointmentInfoBeen[size];
		}
	};

	public MyAppointmentInfoBeen() {
	}

	/**
	 * Reads the fourteen Strings in exactly writeToParcel's order. Since every field is a String,
	 * a mismatch throws nothing and only shifts values: moving time before meeting_title in one
	 * method, for example, would swap the title and the time of every rebuilt request.
	 */
	protected MyAppointmentInfoBeen(Parcel in) {
		id = in.readString();
		user_id = in.readString();
		recevier_id = in.readString();
		sender_firstname = in.readString();
		sender_lastname = in.readString();
		sender_designation = in.readString();
		sender_profile_img = in.readString();
		receiver_firstname = in.readString();
		receiver_lastname = in.readString();
		receiver_designation = in.readString();
		receiver_profile_img = in.readString();
		meeting_title = in.readString();
		time = in.readString();
		is_approved = in.readString();
	}

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getUser_id() { return user_id; }
	public void setUser_id(String user_id) { this.user_id = user_id; }
	public String getRecevier_id() { return recevier_id; }
	public void setRecevier_id(String recevier_id) { this.recevier_id = recevier_id; }
	public String getSender_firstname() { return sender_firstname; }
	public void setSender_firstname(String sender_firstname) { this.sender_firstname = sender_firstname; }
	public String getSender_lastname() { return sender_lastname; }
	public void setSender_lastname(String sender_lastname) { this.sender_lastname = sender_lastname; }
	public String getSender_designation() { return sender_designation; }
	public void setSender_designation(String sender_designation) { this.sender_designation = sender_designation; }
	public String getSender_profile_img() { return sender_profile_img; }
	public void setSender_profile_img(String sender_profile_img) { this.sender_profile_img = sender_profile_img; }
	public String getReceiver_firstname() { return receiver_firstname; }
	public void setReceiver_firstname(String receiver_firstname) { this.receiver_firstname = receiver_firstname; }
	public String getReceiver_lastname() { return receiver_lastname; }
	public void setReceiver_lastname(String receiver_lastname) { this.receiver_lastname = receiver_lastname; }
	public String getReceiver_designation() { return receiver_designation; }
	public void setReceiver_designation(String receiver_designation) { this.receiver_designation = receiver_designation; }
	public String getReceiver_profile_img() { return receiver_profile_img; }
	public void setReceiver_profile_img(String receiver_profile_img) { this.receiver_profile_img = receiver_profile_img; }
	public String getMeeting_title() { return meeting_title; }
	public void setMeeting_title(String meeting_title) { this.meeting_title = meeting_title; }
	public String getTime() { return time; }
	public void setTime(String time) { this.time = time; }
	public String getIs_approved() { return is_approved; }
	public void setIs_approved(String is_approved) { this.is_approved = is_approved; }

	@Override
	public int describeContents() {
		// 0 declares that the parcel holds no file descriptors.
		return 0;
	}

	/**
	 * flags is not consulted: the same fourteen writes happen whether or not the parcel is a
	 * return value.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(user_id);
		dest.writeString(recevier_id);
		dest.writeString(sender_firstname);
		dest.writeString(sender_lastname);
		dest.writeString(sender_designation);
		dest.writeString(sender_profile_img);
		dest.writeString(receiver_firstname);
		dest.writeString(receiver_lastname);
		dest.writeString(receiver_designation);
		dest.writeString(receiver_profile_img);
		dest.writeString(meeting_title);
		dest.writeString(time);
		dest.writeString(is_approved);
	}
}
