package com.zenbetra.social.helper;

import android.content.Context;

/** The Twitter store: it shares DBHelper's database and has no queries of its own yet. */
public class TwitterDBHelper extends DBHelper {

	public TwitterDBHelper(Context context) {
		super(context);
	}
}
