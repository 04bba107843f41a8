package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the legacy GCM client's GCMRegistrar: unregistering clears the stored
 * registration id and reports it to the app's GCMIntentService.
 */
public final class GCMRegistrar {

	private static final String PREFS = "com.google.android.gcm";
	private static final String KEY_REG_ID = "regId";

	private GCMRegistrar() {
	}

	public static void unregister(Context context) {
		String regId = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REG_ID, "");
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_REG_ID).commit();
		startService(context, new Intent(GCMBaseIntentService.ACTION_REGISTRATION).putExtra("unregistered", regId));
	}

	/**
	 * Delivers the intent to <package>.GCMIntentService.
	 */
	static void startService(Context context, Intent intent) {
		intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
		context.startService(intent);
	}
}
