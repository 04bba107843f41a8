/*
 * Holds one attendee record as a bean that can be written into an Android Parcel and rebuilt from
 * it. The no-argument constructor and the setters build it from parsed data. writeToParcel and the
 * Parcel constructor, reached through CREATOR, copy all thirteen fields out and back in one fixed
 * order. Every String field starts as "", so a field that is never set reads as empty, not null.
 */
package com.zenbetra.social.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One attendee of the user's bookmark list, as the bookmark list service returns it.
 */
public class BookmarkListUser implements Parcelable {

	private String user_id = "";
	private String firstname = "";
	private String lastname = "";
	private String profile_img = "";
	private String designation = "";
	private String organization = "";
	/**
	 * is_bookmark (text) and bookmarked (boolean) are separate fields, and nothing in this class
	 * keeps the two in step.
	 */
	private String is_bookmark = "";
	private boolean bookmarked;
	private String aboutme = "";
	private String linkedin_public_url = "";
	private String fb_id = "";
	private String twitter_public_url = "";
	private String create_time_mili = "";

	/**
	 * Android finds this public static field by the exact name CREATOR to rebuild instances from a
	 * Parcel, so renaming it or making it non-static breaks unparcelling.
	 */
	public static final Creator<BookmarkListUser> CREATOR = new Creator<BookmarkListUser>() {
		@Override
		public BookmarkListUser createFromParcel(Parcel in) {
			return new BookmarkListUser(in);
		}

		@Override
		public BookmarkListUser[] newArray(int size) {
			return new BookmarkListUser[size];
		}
	};

	public BookmarkListUser() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field in
	 * one method but not the other shifts every later value into the wrong field.
	 */
	protected BookmarkListUser(Parcel in) {
		user_id = in.readString();
		firstname = in.readString();
		lastname = in.readString();
		profile_img = in.readString();
		designation = in.readString();
		organization = in.readString();
		is_bookmark = in.readString();
		// The boolean travels as an int, so any non-zero value reads back as true and 0 as false.
		bookmarked = in.readInt() != 0;
		aboutme = in.readString();
		linkedin_public_url = in.readString();
		fb_id = in.readString();
		twitter_public_url = in.readString();
		create_time_mili = in.readString();
	}

	public String getUser_id() { return user_id; }
	public void setUser_id(String user_id) { this.user_id = user_id; }
	public String getFirstname() { return firstname; }
	public void setFirstname(String firstname) { this.firstname = firstname; }
	public String getLastname() { return lastname; }
	public void setLastname(String lastname) { this.lastname = lastname; }
	public String getProfile_img() { return profile_img; }
	public void setProfile_img(String profile_img) { this.profile_img = profile_img; }
	public String getDesignation() { return designation; }
	public void setDesignation(String designation) { this.designation = designation; }
	public String getOrganization() { return organization; }
	public void setOrganization(String organization) { this.organization = organization; }
	public String getIs_bookmark() { return is_bookmark; }
	public void setIs_bookmark(String is_bookmark) { this.is_bookmark = is_bookmark; }
	public boolean isBookmarked() { return bookmarked; }
	public void setBookmarked(boolean bookmarked) { this.bookmarked = bookmarked; }
	public String getAboutme() { return aboutme; }
	public void setAboutme(String aboutme) { this.aboutme = aboutme; }
	public String getLinkedin_public_url() { return linkedin_public_url; }
	public void setLinkedin_public_url(String linkedin_public_url) { this.linkedin_public_url = linkedin_public_url; }
	public String getFb_id() { return fb_id; }
	public void setFb_id(String fb_id) { this.fb_id = fb_id; }
	public String getTwitter_public_url() { return twitter_public_url; }
	public void setTwitter_public_url(String twitter_public_url) { this.twitter_public_url = twitter_public_url; }
	public String getCreate_time_mili() { return create_time_mili; }
	public void setCreate_time_mili(String create_time_mili) { this.create_time_mili = create_time_mili; }

	@Override
	public int describeContents() {
		// 0 declares that the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(user_id);
		dest.writeString(firstname);
		dest.writeString(lastname);
		dest.writeString(profile_img);
		dest.writeString(designation);
		dest.writeString(organization);
		dest.writeString(is_bookmark);
		// Written as 1 or 0 because it must match the int read in the Parcel constructor.
		dest.writeInt(bookmarked ? 1 : 0);
		dest.writeString(aboutme);
		dest.writeString(linkedin_public_url);
		dest.writeString(fb_id);
		dest.writeString(twitter_public_url);
		dest.writeString(create_time_mili);
	}
}
