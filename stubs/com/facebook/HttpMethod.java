package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x HttpMethod: the method of a Graph API request.
 */
public enum HttpMethod {
	GET, POST, DELETE
}
