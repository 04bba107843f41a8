package com.nectarbits.linkedinapiintigrationlib;

import android.content.Context;

/**
 * Stand-in for the nectarbits LinkedIn integration helper: the OAuth tokens live in the
 * "LIKEDIN_OAUTH" preferences, and clearTokens removes them.
 */
public class LinkedInHelper {

	private final Context context;

	public LinkedInHelper(Context context) {
		this.context = context;
	}

	public void clearTokens() {
		context.getSharedPreferences("LIKEDIN_OAUTH", Context.MODE_PRIVATE).edit()
				.remove("token").remove("tokenSecret").remove("requestTokenSecret").commit();
	}
}
