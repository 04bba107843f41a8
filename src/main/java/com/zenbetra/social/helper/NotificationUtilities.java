package com.zenbetra.social.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows the push service's status messages: in the log, and as a toast on the main thread. */
public class NotificationUtilities {

	public static void displayMessage(Context context, final String message) {
		AppUtill.showLog(message);
		final Context application = context.getApplicationContext();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(application, message, Toast.LENGTH_LONG).show();
			}
		});
	}
}
