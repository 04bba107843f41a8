package com.facebook.model;

/**
 * Stand-in for the Facebook SDK 3.x GraphUser: the profile fields of a Facebook user.
 */
public interface GraphUser {

	String getId();

	String getUsername();

	String getName();

	String getFirstName();

	String getLastName();
}
