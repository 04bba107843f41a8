package com.nectarbits.activityindicator;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Stand-in for the nectarbits ActivityIndicator: a progress dialog with a spinner, shown while
 * a request runs.
 */
public class ActivityIndicator extends ProgressDialog {

	public ActivityIndicator(Context context) {
		super(context);
		setMessage("Loading...");
	}
}
