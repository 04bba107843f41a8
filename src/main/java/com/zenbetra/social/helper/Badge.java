package com.zenbetra.social.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The launcher badge of an app's main activity: its unread count, kept in the "badge" preferences
 * file under "package/class".
 */
public class Badge {

	public String mPackage;
	public String mClass;
	public int mBadgeCount;

	/** The badge lives in the app's own store, which every device has. */
	public static boolean isBadgingSupported(Context context) {
		return true;
	}

	public void save(Context context) {
		store(context).edit().putInt(mPackage + "/" + mClass, mBadgeCount).apply();
	}

	public void update(Context context) {
		save(context);
	}

	public void delete(Context context) {
		store(context).edit().remove(mPackage + "/" + mClass).apply();
	}

	private static SharedPreferences store(Context context) {
		return context.getSharedPreferences("badge", Context.MODE_PRIVATE);
	}
}
