/*
 * Holds one stored friend row as plain Strings filled by setters. Every field starts as "", so a
 * column that is never set comes back empty rather than null.
 */
package com.zenbetra.social.been;

/**
 * One Facebook friend as stored in the FacebookFriendList table.
 */
public class FacebookInfo {

	/**
	 * id is kept apart from facebookId, and the class does not tie one to the other.
	 */
	private String id = "";
	private String facebookId = "";
	private String name = "";
	private String firstName = "";
	private String lastName = "";

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getFacebookId() { return facebookId; }
	public void setFacebookId(String facebookId) { this.facebookId = facebookId; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getFirstName() { return firstName; }
	public void setFirstName(String firstName) { this.firstName = firstName; }
	public String getLastName() { return lastName; }
	public void setLastName(String lastName) { this.lastName = lastName; }
}
