package com.zenbetra.social.been;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The messages of one notification record. msg, user_ids and time (epoch milliseconds) run in
 * parallel by position; the maps give each sender's data by user id. The collections start empty
 * and are filled in place.
 */
public class NotificationListInfo {

	private List<String> msg = new ArrayList<String>();
	private List<String> user_ids = new ArrayList<String>();
	private List<String> time = new ArrayList<String>();
	private Map<String, String> userData = new HashMap<String, String>();
	private Map<String, String> firstname = new HashMap<String, String>();
	private Map<String, String> lastname = new HashMap<String, String>();
	private Map<String, String> profile_img = new HashMap<String, String>();

	public List<String> getMsg() { return msg; }
	public List<String> getUser_ids() { return user_ids; }
	public List<String> getTime() { return time; }
	public Map<String, String> getUserData() { return userData; }
	public Map<String, String> getFirstname() { return firstname; }
	public Map<String, String> getLastname() { return lastname; }
	public Map<String, String> getProfile_img() { return profile_img; }
}
