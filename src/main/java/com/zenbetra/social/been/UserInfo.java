/*
 * Fields start as "" rather than null, so a name or image the caller never set can be shown or
 * joined into text without a null check.
 */
package com.zenbetra.social.been;

/**
 * The logged-in user's name and profile image file name.
 */
public class UserInfo {

	private String firstname = "";
	private String lastname = "";
	private String profile_img = "";

	public String getFirstname() { return firstname; }
	public void setFirstname(String firstname) { this.firstname = firstname; }
	public String getLastname() { return lastname; }
	public void setLastname(String lastname) { this.lastname = lastname; }
	public String getProfile_img() { return profile_img; }
	public void setProfile_img(String profile_img) { this.profile_img = profile_img; }
}
