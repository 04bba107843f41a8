package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK 3.x Session: holds the active session; there is no sign-in
 * service, so no session is ever opened from the cache.
 */
public class Session {

	private static Session activeSession;

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	/**
	 * Returns null: no cached token exists without a sign-in service.
	 */
	public static Session openActiveSessionFromCache(Context context) {
		return null;
	}

	/**
	 * Closes this session; if it is the active one, there is no active session afterwards.
	 */
	public void closeAndClearTokenInformation() {
		if (activeSession == this) {
			activeSession = null;
		}
	}
}
