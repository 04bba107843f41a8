package com.zenbetra.social.been;

/**
 * The answer to a join-community OTP check: status ("Success").
 */
public class SendCommuntiyJoinOTP {

	private String status = "";

	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
}
