package com.zenbetra.social.been;

/**
 * The side bar answer: status ("Success") and the event colour as #RRGGBB.
 */
public class SideBarInfo {

	private String status = "";
	private String color = "";

	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public String getColor() { return color; }
	public void setColor(String color) { this.color = color; }
}
