/*
 * Holds one notification as strings, each starting as "" so a field left unset reads as "" rather
 * than null. MessageNotificationHelper fills it from the pushed JSON, and
 * DBHelperEventFestivalNotificationMessage copies each field into a column of the notification
 * table.
 */
package com.zenbetra.social.been;

/**
 * One pushed event notification; time holds epoch milliseconds.
 */
public class NotificationMessageBeen {

	/**
	 * This id is written to the notification_id column, not Id, because Id is the table's own row
	 * key.
	 */
	private String id = "";
	private String event_id = "";
	private String type = "";
	private String message = "";
	private String user_id = "";
	private String firstname = "";
	private String lastname = "";
	private String profile_img = "";
	private String time = "";

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getEvent_id() { return event_id; }
	public void setEvent_id(String event_id) { this.event_id = event_id; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public String getUser_id() { return user_id; }
	public void setUser_id(String user_id) { this.user_id = user_id; }
	public String getFirstname() { return firstname; }
	public void setFirstname(String firstname) { this.firstname = firstname; }
	public String getLastname() { return lastname; }
	public void setLastname(String lastname) { this.lastname = lastname; }
	public String getProfile_img() { return profile_img; }
	public void setProfile_img(String profile_img) { this.profile_img = profile_img; }
	public String getTime() { return time; }
	public void setTime(String time) { this.time = time; }
}
