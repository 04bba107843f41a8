package com.zenbetra.social.helper;

import android.util.Log;

/** Writes the app's log lines under one tag. */
public class AppUtill {

	private static final String TAG = "EventApp";

	public static void showLog(String message) {
		Log.d(TAG, message);
	}

	public static void showLog(Exception exception) {
		Log.e(TAG, exception.toString(), exception);
	}

	public static void showErrorLog(String message) {
		Log.e(TAG, message);
	}
}
