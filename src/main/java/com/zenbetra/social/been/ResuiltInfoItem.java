package com.zenbetra.social.been;

/**
 * The event detail answer; it holds the event's information.
 */
public class ResuiltInfoItem {

	private EventInfo eventInfo = new EventInfo();

	public EventInfo getEventInfo() { return eventInfo; }
	public void setEventInfo(EventInfo eventInfo) { this.eventInfo = eventInfo; }
}
