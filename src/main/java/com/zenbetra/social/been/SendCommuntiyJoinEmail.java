package com.zenbetra.social.been;

/**
 * The answer to a join-community e-mail request: status ("Success") and message.
 */
public class SendCommuntiyJoinEmail {

	private String status = "";
	private String msg = "";

	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public String getMsg() { return msg; }
	public void setMsg(String msg) { this.msg = msg; }
}
