/*
 * Holds one row of the recent chat list as a plain bean filled through setters. Nothing here
 * computes or checks a value; each String field starts as "" and the two ints start at 0.
 */
package com.zenbetra.social.been;

/**
 * One conversation of the recent chat list: the other user, the last message, its chat row id and
 * the unread count, and whether the partner is blocked ("1").
 */
public class MessageChatUserBeen {

	private int lastChatId;
	/**
	 * An int count, so at its default 0 the row shows no unread messages.
	 */
	private int readUnRead;
	private String userFirstName = "";
	private String userLastName = "";
	private String userId = "";
	private String userImg = "";
	private String userLastMsg = "";
	/**
	 * Held as text, so only an equality test with "1" marks a blocked partner; the "" default
	 * fails that test.
	 */
	private String isBlocked = "";

	public int getLastChatId() { return lastChatId; }
	public void setLastChatId(int lastChatId) { this.lastChatId = lastChatId; }
	public int getReadUnRead() { return readUnRead; }
	public void setReadUnRead(int readUnRead) { this.readUnRead = readUnRead; }
	public String getUserFirstName() { return userFirstName; }
	public void setUserFirstName(String userFirstName) { this.userFirstName = userFirstName; }
	public String getUserLastName() { return userLastName; }
	public void setUserLastName(String userLastName) { this.userLastName = userLastName; }
	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public String getUserImg() { return userImg; }
	public void setUserImg(String userImg) { this.userImg = userImg; }
	public String getUserLastMsg() { return userLastMsg; }
	public void setUserLastMsg(String userLastMsg) { this.userLastMsg = userLastMsg; }
	public String getIsBlocked() { return isBlocked; }
	public void setIsBlocked(String isBlocked) { this.isBlocked = isBlocked; }
}
