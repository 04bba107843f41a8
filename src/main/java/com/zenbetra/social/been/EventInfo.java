/*
 * Plain in-memory holder for one event's details. A parser fills it through setters and screens
 * read it through getters, with no checks or conversion in between. Every text field starts as ""
 * and lat and lng start at 0.0, so an object with nothing set still returns non-null values.
 * Because flags and counts are kept as text, an unset field's "" equals neither "0" nor "1" and
 * does not parse as a number. The class implements neither Parcelable nor Serializable, so it
 * cannot be put into an Intent extra as it is.
 */
package com.zenbetra.social.been;

/**
 * The details of the event as the event detail service returns them. Dates are yyyy-MM-dd, times
 * epoch milliseconds, flags "0"/"1".
 */
public class EventInfo {

	private String ticketing = "";
	private String communityAccessCode = "";
	private String transactOnce = "";
	private String userCommunityExist = "";
	/**
	 * Holds the name of the venue map image. VenueMapFragment does not read it from here: it reads
	 * the saved preference event_venue_map and appends that to a URL base.
	 */
	private String venue_map = "";
	/**
	 * Both coordinates default to 0.0, which is itself a valid point, so an event with no location
	 * set cannot be told apart from one at latitude 0, longitude 0.
	 */
	private double lat;
	private double lng;
	private String website = "";
	/**
	 * Counts are Strings, so they can be shown as received, but any arithmetic on them needs a
	 * parse first.
	 */
	private String msg_count = "";
	private String noti_count = "";
	private String phoneEnquiry = "";
	private String emailEnquiry = "";
	private String eventName = "";
	private String eventDescription = "";
	/**
	 * Dates and millisecond times are stored side by side, and nothing here checks that they agree
	 * or that the end comes after the start.
	 */
	private String eventDate = "";
	private String eventEndDate = "";
	private String start_time_mili = "";
	private String end_time_mili = "";
	private String attendee_count = "";
	private String address = "";
	private String buttonName = "";
	private String coverImage = "";
	/**
	 * Set separately from eventDescription: no setter updates one from the other, so a non-empty
	 * description can sit beside false.
	 */
	private boolean descriptionAvailable;

	public String getTicketing() { return ticketing; }
	public void setTicketing(String ticketing) { this.ticketing = ticketing; }
	public String getCommunityAccessCode() { return communityAccessCode; }
	public void setCommunityAccessCode(String communityAccessCode) { this.communityAccessCode = communityAccessCode; }
	public String getTransactOnce() { return transactOnce; }
	public void setTransactOnce(String transactOnce) { this.transactOnce = transactOnce; }
	public String getUserCommunityExist() { return userCommunityExist; }
	public void setUserCommunityExist(String userCommunityExist) { this.userCommunityExist = userCommunityExist; }
	public String getVenue_map() { return venue_map; }
	public void setVenue_map(String venue_map) { this.venue_map = venue_map; }
	public double getLat() { return lat; }
	public void setLat(double lat) { this.lat = lat; }
	public double getLng() { return lng; }
	public void setLng(double lng) { this.lng = lng; }
	public String getWebsite() { return website; }
	public void setWebsite(String website) { this.website = website; }
	public String getMsg_count() { return msg_count; }
	public void setMsg_count(String msg_count) { this.msg_count = msg_count; }
	public String getNoti_count() { return noti_count; }
	public void setNoti_count(String noti_count) { this.noti_count = noti_count; }
	public String getPhoneEnquiry() { return phoneEnquiry; }
	public void setPhoneEnquiry(String phoneEnquiry) { this.phoneEnquiry = phoneEnquiry; }
	public String getEmailEnquiry() { return emailEnquiry; }
	public void setEmailEnquiry(String emailEnquiry) { this.emailEnquiry = emailEnquiry; }
	public String getEventName() { return eventName; }
	public void setEventName(String eventName) { this.eventName = eventName; }
	public String getEventDescription() { return eventDescription; }
	public void setEventDescription(String eventDescription) { this.eventDescription = eventDescription; }
	public String getEventDate() { return eventDate; }
	public void setEventDate(String eventDate) { this.eventDate = eventDate; }
	public String getEventEndDate() { return eventEndDate; }
	public void setEventEndDate(String eventEndDate) { this.eventEndDate = eventEndDate; }
	public String getStart_time_mili() { return start_time_mili; }
	public void setStart_time_mili(String start_time_mili) { this.start_time_mili = start_time_mili; }
	public String getEnd_time_mili() { return end_time_mili; }
	public void setEnd_time_mili(String end_time_mili) { this.end_time_mili = end_time_mili; }
	public String getAttendee_count() { return attendee_count; }
	public void setAttendee_count(String attendee_count) { this.attendee_count = attendee_count; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getButtonName() { return buttonName; }
	public void setButtonName(String buttonName) { this.buttonName = buttonName; }
	public String getCoverImage() { return coverImage; }
	public void setCoverImage(String coverImage) { this.coverImage = coverImage; }
	public boolean isDescriptionAvailable() { return descriptionAvailable; }
	public void setDescriptionAvailable(boolean descriptionAvailable) { this.descriptionAvailable = descriptionAvailable; }
}
