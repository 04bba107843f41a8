package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook SDK 3.x Request: with no Graph API to reach, executeAsync hands the
 * callback, on the main thread, a Response whose raw body is empty.
 */
public class Request {

	private final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.callback = callback;
	}

	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onCompleted(new Response(""));
				}
			}
		});
	}

	public interface Callback {
		void onCompleted(Response response);
	}
}
