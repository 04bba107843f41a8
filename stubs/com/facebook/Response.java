package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x Response: the raw body of a Graph API answer.
 */
public class Response {

	private final String rawResponse;

	Response(String rawResponse) {
		this.rawResponse = rawResponse;
	}

	public String getRawResponse() {
		return rawResponse;
	}
}
