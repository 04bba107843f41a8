/*
 * Collects the fields of one meeting request as a parser reads them, through one setter per field.
 * Each field starts as "", so a field the parser never sets stays empty rather than null. The
 * sender and the receiver each carry the same five details: first name, last name, profile image,
 * designation and organization. Each detail is set on its own.
 */
package com.zenbetra.social.been;

/**
 * One meeting request as parsed from the meeting list service by SetMeeting.
 */
public class MyAppointmentInfo {

	/**
	 * status is separate from is_approved, and nothing in this class derives one from the other.
	 */
	private String status = "";
	private String id = "";
	/**
	 * sender_id and recevier_id identify the two sides. The detail fields below are set
	 * separately, and nothing checks that they belong to these ids.
	 */
	private String sender_id = "";
	private String recevier_id = "";
	private String meeting_title = "";
	/**
	 * request_time and accept_time are both kept as text, with no check that acceptance comes
	 * after the request; accept_time stays "" until it is set.
	 */
	private String request_time = "";
	private String is_approved = "";
	private String accept_time = "";
	private String sender_firstname = "";
	private String sender_lastname = "";
	private String sender_profile_img = "";
	private String sender_designation = "";
	private String sender_organization = "";
	private String receiver_firstname = "";
	private String receiver_lastname = "";
	private String receiver_profile_img = "";
	private String receiver_designation = "";
	private String receiver_organization = "";

	public void setStatus(String status) { this.status = status; }
	public void setId(String id) { this.id = id; }
	public void setSender_id(String sender_id) { this.sender_id = sender_id; }
	public void setRecevier_id(String recevier_id) { this.recevier_id = recevier_id; }
	public void setMeeting_title(String meeting_title) { this.meeting_title = meeting_title; }
	public void setRequest_time(String request_time) { this.request_time = request_time; }
	public void setIs_approved(String is_approved) { this.is_approved = is_approved; }
	public void setAccept_time(String accept_time) { this.accept_time = accept_time; }
	public void setSender_firstname(String sender_firstname) { this.sender_firstname = sender_firstname; }
	public void setSender_lastname(String sender_lastname) { this.sender_lastname = sender_lastname; }
	public void setSender_profile_img(String sender_profile_img) { this.sender_profile_img = sender_profile_img; }
	public void setSender_designation(String sender_designation) { this.sender_designation = sender_designation; }
	public void setSender_organization(String sender_organization) { this.sender_organization = sender_organization; }
	public void setReceiver_firstname(String receiver_firstname) { this.receiver_firstname = receiver_firstname; }
	public void setReceiver_lastname(String receiver_lastname) { this.receiver_lastname = receiver_lastname; }
	public void setReceiver_profile_img(String receiver_profile_img) { this.receiver_profile_img = receiver_profile_img; }
	public void setReceiver_designation(String receiver_designation) { this.receiver_designation = receiver_designation; }
	public void setReceiver_organization(String receiver_organization) { this.receiver_organization = receiver_organization; }
}
