package com.zenbetra.social.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/** Tells whether the device has a network connection, and says so when it has none. */
public class InternetReachability {

	public static boolean hasConnection(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	public static void showConnectionErrorMessage(Context context) {
		Toast.makeText(context, "No internet connection. Please try again.", Toast.LENGTH_SHORT).show();
	}
}
