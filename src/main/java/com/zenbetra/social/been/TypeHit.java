package com.zenbetra.social.been;

/**
 * The kinds of user action that are reported to the hit log service; the name is sent as is.
 */
public enum TypeHit {
	event_website_click
}
