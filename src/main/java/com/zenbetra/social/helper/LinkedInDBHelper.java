package com.zenbetra.social.helper;

import android.content.Context;

/** The LinkedIn store: it shares DBHelper's database and has no queries of its own yet. */
public class LinkedInDBHelper extends DBHelper {

	public LinkedInDBHelper(Context context) {
		super(context);
	}
}
